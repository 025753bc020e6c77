/*
 * Runs a password-plus-captcha login screen with three inputs: the account number, a six-digit
 * service password typed on a PasswordDialog keypad instead of the system keyboard, and a
 * four-digit captcha. queryRandomCode fetches the captcha image and stores its preauth code in
 * mPreauthCode. It runs when the account field loses focus holding 11 characters, when the captcha
 * image is tapped, and after every failed login. The login button calls initRxNormalLogin only
 * while mPreauthCode is non-null. A successful login starts SplashSyncService, navigates to a
 * WEB_URL extra or the home route, and finishes the activity. getExtraAct fills ivExtra with a
 * tappable link image.
 */
package com.belvazo.hyh.fragment.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.i;
import com.bumptech.glide.load.b.e;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvazo.hyh.R;
import com.belvazo.hyh.activity.login.LoginActivity;
import com.belvazo.hyh.listener.KeypadListener;
import com.belvazo.hyh.service.SplashSyncService;
import com.belvazo.hyh.ui.PasswordDialog;
import com.belvazo.hyhcore.application.HyhApplication;
import com.belvazo.hyhcore.router.Router;
import com.belvazo.hyhcore.observer.ResultObserver;
import com.belvazo.hyhcore.entity.HyhMenuGroup;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhcore.entity.JsonResponse.PreAuthResponse;
import com.belvazo.hyhcore.fragment.CustomFragment;
import com.belvazo.hyhcore.model.AccountDataModel;
import com.belvazo.hyhcore.model.AccountRepository;
import com.belvazo.hyhcore.utils.CommonUtils;
import com.belvazo.hyhcore.utils.UrlUtils;
import com.belvazo.hyhlibrary.customView.LoadingDialog;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the click listener for the captcha image and the login button (registered in initViews),
 * and as the KeypadListener that receives the text typed on the PasswordDialog.
 */
public class NormalLoginFragment extends CustomFragment implements View.OnClickListener, KeypadListener {

    private static final String TAG = "NormalLoginFragment";

    /**
     * Root view inflated in onCreateView; the ButterKnife-bound fields below are looked up inside
     * it.
     */
    private View mView;

    @BindView(R.id.normal_account)
    EditText mAccountEditView;
    @BindView(R.id.normal_password)
    EditText mPasswordEditText;
    @BindView(R.id.normal_login_captcha)
    EditText mCaptchaEditView;
    @BindView(R.id.normal_login_captch_image)
    ImageView mCaptchaImageView;
    @BindView(R.id.normal_login)
    TextView mNormalLoginTextView;

    @BindView(R.id.phone_icon_image)
    ImageView mAccountIconImageView;
    @BindView(R.id.password_icon_image)
    ImageView mPasswordIconImageView;
    @BindView(R.id.captcha_icon)
    ImageView mCaptchaIconImageView;

    @BindView(R.id.normal_login_clear_phonenumber)
    ImageView mClearPhonenumberImageView;

    /**
     * Created in initViews, so clearAllTexts and the password listeners depend on initViews having
     * run first.
     */
    private PasswordDialog mDialogRoundPassword;

    /**
     * Set in the captcha query's onSubscribe and reset in its onFinally; while it is true, a new
     * query only shows a "please wait" toast instead of clearing the captcha field and code.
     */
    private boolean isQueryPreauth = false;

    /**
     * Preauth code from the latest captcha response. It is set to null at the start of each query
     * and sent with the login request; while it is null, the login button only shows a toast.
     */
    private String mPreauthCode;

    @BindView(R.id.login_extra_image)
    ImageView ivExtra;
    private static final String extraUrl = "https://activate.example:20106/activate/index.html";

    /**
     * 密码重置路由调用
     */
    @OnClick(R.id.reset_pwd)
    public void startPwdResetActivity() {
        Router.navigate("/security_module/reset_srv_pwd");
    }

    /**
     * 切换到短信登陆页面
     */
    @OnClick(R.id.switch_sms_password_login_textview)
    public void switchToSmsLogin() {
        ((LoginActivity) getActivity()).switchPager(1);
    }

    /**
     * 正常登录的时候直接finish登录页面
     */
    @OnClick(R.id.close_login_button)
    public void finishAct() {
        // Navigating home before finishing means closing the login screen lands on the home route
        // rather than on whatever was below it.
        Router.navigate("/home/home");
        getActivity().finish();
    }

    /**
     * 清除所有文本框的输入
     */
    @OnClick(R.id.normal_login_clear_phonenumber)
    public void clearAllTexts() {
        mAccountEditView.setText("");
        mPasswordEditText.setText("");
        mCaptchaEditView.setText("");
        // Puts back the flush placeholder so no stale captcha image stays visible after the fields
        // are emptied.
        mCaptchaImageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.flush));
        mDialogRoundPassword.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_normal_login, container, false);
        // Binding must come before initViews, because every listener registered there dereferences
        // the bound fields.
        ButterKnife.bind(this, mView);
        initViews(savedInstanceState);
        getExtraAct();
        return mView;
    }

    private void initViews(Bundle savedInstanceState) {
        // 实例化随机代码
        mDialogRoundPassword = new PasswordDialog(getContext(), R.style.Dialog);
        mDialogRoundPassword.setListener(this);

        // Places the cursor after any restored text; the same is done for the password and captcha
        // fields below.
        mAccountEditView.setSelection(mAccountEditView.getText().length());
        mAccountEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Turns the clear button and the highlighted account icon on for any non-empty
                // text and off when the field becomes empty.
                int length = s.length();
                if (length > 0) {
                    mClearPhonenumberImageView.setVisibility(View.VISIBLE);
                    mAccountIconImageView.setImageResource(R.drawable.login_account_icon_blue);
                } else {
                    mClearPhonenumberImageView.setVisibility(View.GONE);
                    mAccountIconImageView.setImageResource(R.drawable.login_account_icon);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mAccountEditView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The captcha is requested only when focus leaves and the text is exactly 11
                // characters long. For example, 11 digits trigger queryRandomCode, while 10 digits
                // do nothing.
                if (!hasFocus && mAccountEditView.getText().toString() != null && mAccountEditView.getText().toString().length() == 11) {
                    queryRandomCode();
                }
            }
        });

        mPasswordEditText.setSelection(mPasswordEditText.getText().length());
        mPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                if (length > 0) {
                    mPasswordIconImageView.setImageResource(R.drawable.login_password_icon_blue);
                } else {
                    mPasswordIconImageView.setImageResource(R.drawable.login_password_icon);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the field gains focus, the system keyboard is hidden and the keypad dialog
                // opens, so the password is only typed through the dialog.
                if (hasFocus) {
                    disableShowSoftInput(mPasswordEditText);
                    mDialogRoundPassword.show();
                }
            }
        });

        mCaptchaEditView.setSelection(mCaptchaEditView.getText().length());
        mCaptchaEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                if (length > 0) {
                    mCaptchaIconImageView.setImageResource(R.drawable.captcha_blue);
                } else {
                    mCaptchaIconImageView.setImageResource(R.drawable.login_captcha_64);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mCaptchaImageView.setOnClickListener(this);
        mNormalLoginTextView.setOnClickListener(this);

        mPasswordEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On every finger-up the keypad is cleared and reopened, so each tap restarts
                // password entry from empty. Returning false lets the EditText still handle the
                // touch itself, for example to take focus.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    try {
                        mDialogRoundPassword.clear();
                        mDialogRoundPassword.show();
                    } catch (Exception e) {
                    }
                }
                return false;
            }
        });
    }

    /*
     * 活动链接
     */
    private void getExtraAct() {
        // Requests the menu group tagged WINDOW_TAG. The observer gets the fragment's disposables
        // and is chained with AndroidSchedulers.mainThread(), so its callbacks can update views.
        AccountDataModel.UserInfoModel.getMenuGroup("WINDOW_TAG", 0).a(AndroidSchedulers.mainThread())
                .a(new ResultObserver<HyhMenuGroup>(disposables) {
                    @Override
                    public void onSuccess(final HyhMenuGroup menuGroup) {
                        // Only the first menutuple entry is used. A null or empty list leaves
                        // ivExtra as the layout defines it, with no click handler.
                        if (null != menuGroup.getMenutuple() && menuGroup.getMenutuple().size() > 0) {
                            // The first entry's image path is appended to a fixed host prefix, and
                            // the result is loaded into ivExtra with disk caching of the result.
                            i.b(getContext())
                                    .a("https://account.example".concat(menuGroup.getMenutuple().get(0).getImg()))
                                    .j()
                                    .c()
                                    .a(DiskCacheStrategy.RESULT)
                                    .a(ivExtra);
                            ivExtra.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // resolveLink is tried first. If it returns null, the raw link
                                    // string is parsed as the intent URI instead.
                                    String link = UrlUtils.resolveLink(menuGroup.getMenutuple().get(0).getLink());
                                    Logger.debug(TAG, "link = " + link);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    if (link != null) {
                                        intent.setData(Uri.parse(link));
                                    } else {
                                        intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(menuGroup.getMenutuple().get(0).getLink()));
                                    }
                                    startActivity(intent);
                                }
                            });
                        }
                    }

                    // Failures and errors are ignored, so the extra image simply stays without
                    // content or click action.
                    @Override
                    public void onFailure(HyhResult hyhResult) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                });
    }

    /**
     * <p>清除验证码输入框
     */
    public void clearVerifyCode() {
        // Emptying the field alone is not enough; a new captcha is also requested, which replaces
        // mPreauthCode.
        mCaptchaEditView.setText("");
        queryRandomCode();
    }

    /**
     * <p>清除服务密码输入框和验证码输入框
     */
    public void clearPasswordAndVerifyCode() {
        //  new random code
        clearVerifyCode();
        // The password is emptied after clearVerifyCode has already started the new captcha query.
        mPasswordEditText.setText("");
    }

    @Override
    public void onClick(View v) {
        // All three inputs are read at click time, so both branches below validate the current
        // text.
        String phoneNumber = mAccountEditView.getText().toString();
        String password = mPasswordEditText.getText().toString();
        String token = mCaptchaEditView.getText().toString();
        switch (v.getId()) {
            // Refreshing the captcha needs a valid phone number and a six-character password. For
            // example, a five-character password shows the service-password toast and no query is
            // made.
            case R.id.normal_login_captch_image:
                // 刷新验证码
                if (CommonUtils.isPhoneNumber(phoneNumber)) {
                    if (password.length() == 6) {
                        queryRandomCode();
                    } else {
                        ToastUtils.show(HyhApplication.getAppContext(), "请输入6位数字服务密码!");
                        return;
                    }
                } else {
                    ToastUtils.show(getContext(), "请输入示例运营商手机号码");
                    return;
                }
                break;
            // Validation goes in this order: phone number, password length 6, captcha length 4,
            // then a preauth code present. Only lengths are checked here, not whether the
            // characters are digits.
            case R.id.normal_login:
                // 提交登录
                if (CommonUtils.isPhoneNumber(phoneNumber)) {
                    if (password.length() == 6) {
                        if (token.length() == 4) {
                            if(mPreauthCode != null) {
                                initRxNormalLogin();
                            }else{
                                ToastUtils.show(getContext(), "请先获取验证码");
                            }
                        } else {
                            ToastUtils.show(getContext().getApplicationContext(), "请输入4位数字验证码!");
                            return;
                        }
                    } else {
                        ToastUtils.show(getContext().getApplicationContext(), "请输入6位数字服务密码!");
                        return;
                    }
                } else {
                    ToastUtils.show(getContext().getApplicationContext(), "请输入示例运营商手机号");
                    return;
                }

                break;
        }
    }

    /**
     * <p>刷新验证码
     */
    public void queryRandomCode() {
        // The current account text is sent with the request. The observer shares the fragment's
        // disposables and gets its callbacks on the main thread.
        AccountRepository.NicknameModel.queryPreAuth(3, 1002, mAccountEditView.getText().toString()).a(AndroidSchedulers.mainThread())
                .a(new ResultObserver<PreAuthResponse>(disposables) {
                    @Override
                    public void onFinally(boolean hasError) {
                        // Clears the in-progress flag, whether the request succeeded or failed.
                        isQueryPreauth = false;
                    }

                    @Override
                    public void onSubscribe() {
                        // The first subscriber clears the captcha field and drops the old preauth
                        // code, so a login cannot be sent with a code from a previous captcha.
                        if (!isQueryPreauth) {
                            Logger.debug(TAG, "queryCaptcha -> onSubscribe");
                            isQueryPreauth = true;
                            mCaptchaEditView.setText("");
                            mPreauthCode = null;
                        } else {
                            ToastUtils.show(getContext(), "正在获取验证码，请稍候");
                            Logger.debug(TAG, "previous query is still ongoing...");
                        }
                    }

                    @Override
                    public void onSuccess(final PreAuthResponse response) {
                        Logger.debug(TAG, "queryCaptcha -> onSuccess");
                        // The code is stored before the image path is checked.
                        mPreauthCode = response.getPreAuthCode();
                        if (response.getImgUrl() == null || response.getImgUrl().equals("")) {
                            onError(new Throwable("ERROR_CAPTCHA_RELOAD"));
                        }
                        // The captcha image address is the fixed host prefix plus the returned
                        // relative path.
                        String url = "https://account.example" + response.getImgUrl();
                        com.bumptech.glide.load.b.d glideUrl = new com.bumptech.glide.load.b.d(url, new e() {
                            @Override
                            public Map<String, String> a() {
                                // Builds the headers sent with the image request. The response's
                                // sid goes out as the CALLSID cookie, tying the image to the same
                                // session as the preauth code; the other two headers are fixed
                                // protocol values.
                                HashMap<String, String> headers = new HashMap<>();
                                headers.put("cookie", "CALLSID=" + response.getSid());
                                headers.put("Custom-Protocol-Type", "plain");
                                headers.put("Custom-Protocol-Version", "v2");
                                return headers;
                            }
                        });
                        i.b(HyhApplication.getAppContext()).a(glideUrl).a(R.drawable.flush).a(true).a(mCaptchaImageView);
                    }

                    @Override
                    public void onFailure(HyhResult hyhResult) {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // IOExceptions get the string resource's network message; any other error
                        // asks the user to fetch the captcha again.
                        Logger.error(TAG, Log.getStackTraceString(throwable));
                        if (throwable instanceof IOException) {
                            ToastUtils.show(getContext(), getResources().getString(R.string.default_io_exception_text));
                        } else {
                            ToastUtils.show(HyhApplication.getAppContext(), "请重新获取验证码");
                        }
                    }
                });
    }

    /**
     * <p>隐藏密码框的系统软键盘
     *
     * @param editText 传入进行交互的密码框控件
     */
    private void disableShowSoftInput(EditText editText) {
        // Hides the system keyboard attached to the password field's window, so only the keypad
        // dialog stays on screen.
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(mPasswordEditText.getWindowToken(),0);
    }

    @Override
    public void onRoundPassCallback(String result) {
        // The keypad's whole result replaces the field text, and the cursor moves to its end. For
        // example, "123456" gives selection 6.
        mPasswordEditText.setText(result);
        mPasswordEditText.setSelection(result.length());
    }

    @Override
    public void onConfirmClick() {
        // do nothing
    }

    @Override
    public void onKeypadDismiss() {
        // do nothing
    }

    /**
     * 登录操作流程
     */
    private void initRxNormalLogin() {
        // The fields are read again here, and mPreauthCode from the last successful captcha query
        // is sent with them.
        String phoneNumber = mAccountEditView.getText().toString();
        String password = mPasswordEditText.getText().toString();
        String token = mCaptchaEditView.getText().toString();
        AccountDataModel.UserInfoModel.login(phoneNumber, password, token, mPreauthCode).a(AndroidSchedulers.mainThread())
                .a(new ResultObserver<String>(disposables) {
                    // A new loading dialog is created for each login attempt along with its
                    // observer, and shown in onSubscribe.
                    LoadingDialog loadingDialog = new LoadingDialog(getContext());

                    @Override
                    public void onSubscribe() {
                        // 显示进度条组件，发起登录请求
                        Logger.debug(TAG, "Init normal login");
                        // Disabling the button blocks duplicate submissions. Failure and error
                        // turn it back on; success leaves it off, since the activity is finished.
                        mNormalLoginTextView.setEnabled(false);
                        loadingDialog.show();
                    }

                    @Override
                    public void onSuccess(String s) {
                        Logger.debug(TAG, "login success on fragment");
                        // 登陆请求成功
                        if (s.length() > 0) {
                            ToastUtils.show(getContext(), s);
                        }
                        // 开启splash同步服务
                        getContext().startService(new Intent(getContext().getApplicationContext(), SplashSyncService.class));
                        String mWebLink = null;
                        // Both the activity and its intent are null-checked. Without a WEB_URL
                        // extra, mWebLink stays null and the home route is used.
                        if (getActivity() != null && getActivity().getIntent() != null) {
                            mWebLink = getActivity().getIntent().getStringExtra("WEB_URL");
                        }
                        if (mWebLink != null) {
                            Logger.debug(TAG, "webUrl: " + mWebLink);
                            Router.navigate(mWebLink, "fromOutside", false, null);
                        } else {
                            Router.navigate("/home/home");
                        }
                        getActivity().finish();
                    }

                    @Override
                    public void onFailure(HyhResult result) {
                        // On a rejected login, the password and captcha are emptied and a new
                        // captcha is requested before the error is reported.
                        mNormalLoginTextView.setEnabled(true);
                        mCaptchaEditView.setText("");
                        mPasswordEditText.setText("");
                        queryRandomCode();
                        Logger.debug(TAG, result.getErrorMessage());
                        handleErrorResponse(result.getErrorCode(), result.getErrorMessage(), null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request errors reset the form the same way as onFailure, but show a
                        // generic retry toast instead of the server message.
                        mNormalLoginTextView.setEnabled(true);
                        mCaptchaEditView.setText("");
                        mPasswordEditText.setText("");
                        queryRandomCode();
                        ToastUtils.show(getContext(), "登录失败，请稍后重试");
                        Logger.error(TAG, e.getMessage());
                    }

                    @Override
                    public void onFinally(boolean hasError) {
                        // Dismisses the dialog shown in onSubscribe when the request ends,
                        // whatever its outcome.
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Every branch toasts errorMessage: the listed codes use the application context, and any
     * other code uses the fragment's context. nextStep is only logged.
     */
    private void handleErrorResponse(int errorCode, String errorMessage, String nextStep) {
        Logger.error("hk", "errorcode: " + errorCode + "  errormsg: " + errorMessage + "  next: " + nextStep);
        if (errorCode == 10001) {
            ToastUtils.show(HyhApplication.getAppContext(), errorMessage);
        } else if (errorCode == 10002) {
            ToastUtils.show(HyhApplication.getAppContext(), errorMessage);
        } else if (errorCode == 10003) {
            ToastUtils.show(HyhApplication.getAppContext(), errorMessage);
        } else if (errorCode == 10005) {
            ToastUtils.show(HyhApplication.getAppContext(), errorMessage);
        } else {
            ToastUtils.show(getContext(), errorMessage);
        }
    }
}
