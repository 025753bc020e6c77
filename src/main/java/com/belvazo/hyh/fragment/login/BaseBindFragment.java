/*
 * Collects a phone number and an SMS code, requests a pre-authorization code for that number, and
 * then submits a third-party account login request that a subclass builds. Tapping the code button
 * validates the number, calls getRandomCode, starts a 30-second countdown that disables the
 * button, and asks for SMS read permission. An SmsCodeHelper registered in onCreate writes
 * received codes into the code field. Tapping confirm checks the inputs and the stored
 * mPreauthCode, and then doBindAction sends the request while a loading dialog is shown.
 * Subclasses supply the request, the hint text and the success handling, and may override
 * initVariable, setFixNumber and getButtonText.
 */
package com.belvazo.hyh.fragment.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvazo.hyh.R;
import com.belvazo.hyh.activity.login.LoginActivity;
import com.belvazo.hyh.fragment.login.listener.BindListener;
import com.belvazo.hyhcore.application.HyhApplication;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhcore.entity.JsonRequest.ThirdAccountLoginRequest;
import com.belvazo.hyhcore.entity.JsonResponse.ThirdAccountLoginResponse;
import com.belvazo.hyhcore.fragment.CustomFragment;
import com.belvazo.hyhcore.model.AccountDataModel;
import com.belvazo.hyhcore.model.AccountRepository;
import com.belvazo.hyhcore.utils.SmsCodeHelper;
import com.belvazo.hyhcore.utils.ContextTransformers;
import com.belvazo.hyhcore.utils.CommonUtils;
import com.belvazo.hyhlibrary.customView.LoadingDialog;
import com.belvazo.hyhlibrary.util.ToastUtils;
import com.belvazo.hyhlibrary.util.Logger;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.observers.DisposableSingleObserver;

public abstract class BaseBindFragment extends CustomFragment {

    /**
     * Counts down 30 seconds and ticks once per second. Each tick shows the whole seconds left and
     * keeps the button disabled; integer division floors the value, so 29,500 ms left shows 29.
     * onFinish restores the label, the colour and the enabled state. The null checks skip work
     * when a tick arrives after the view fields have been cleared.
     */
    public CountDownTimer mTimeCounter = new CountDownTimer(30 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (mTVGetSMSCode != null) {
                mTVGetSMSCode.setEnabled(false);
                mTVGetSMSCode.setText(millisUntilFinished / 1000 + "秒");
                mTVGetSMSCode.setTextColor(ContextCompat.getColor(HyhApplication.getAppContext(), R.color.color_999999));
            }
        }

        @Override
        public void onFinish() {
            if (mTVGetSMSCode != null) {
                mTVGetSMSCode.setText("动态密码");
                mTVGetSMSCode.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_blue));
                mTVGetSMSCode.setEnabled(true);
            }
        }
    };

    /**
     * Created and registered in onCreate and unregistered in onDestroy with the same instance. Its
     * listener is attached in onCreateView, where received codes are written into the code field.
     */
    private SmsCodeHelper mGetCodeUtils;

    @OnClick(R.id.third_sms_password)
    public void onClickGetSMSPassword() {
        // The code request and the countdown start only for a number that passes
        // CommonUtils.isValidPhoneNumber. Otherwise the button label is reset and a validation
        // toast is shown.
        if (CommonUtils.isValidPhoneNumber(mETPhoneNumber.getText().toString())) {
            getRandomCode();
            mTVGetSMSCode.setPressed(true);
            // The countdown starts at once, without waiting for the request result. When the
            // server reports failure, getRandomCode's onError calls onFinish to restore the
            // button.
            mTimeCounter.start();
            mETPSMSCode.requestFocus();
            tryGetReadSMSPermission();
        } else {
            mTVGetSMSCode.setText("动态密码");
            ToastUtils.show(getActivity().getApplicationContext(), "请输入湖北移动手机号");
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onClickDoLogin() {
        // Checks run in this order: the number format, then that a pre-authorization code has
        // arrived, then a code length of exactly six characters. The first failing check shows its
        // toast and stops.
        if (!CommonUtils.isValidPhoneNumber(mETPhoneNumber.getText().toString())) {
            ToastUtils.show(getActivity().getApplicationContext(), "请输入11位湖北移动手机号码!");
            return;
        }

        // mPreauthCode is cleared when a code request starts and set when that request succeeds.
        // Null here means no code request has completed yet, or a new one is still pending.
        if (mPreauthCode == null) {
            ToastUtils.show(HyhApplication.getAppContext(), "请先获取验证码");
            return;
        }

        if (mETPSMSCode.getText().toString().length() != 6) {
            ToastUtils.show(getActivity().getApplicationContext(), "请输入6位数字动态密码!");
            return;
        }

        hideKeyboard();
        // Confirm is disabled for 2 seconds to absorb repeated taps. The posted Runnable checks
        // the field again because the views may have been unbound by the time it runs.
        mTVConfirm.setEnabled(false);
        mTVConfirm.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mTVConfirm != null) {
                    mTVConfirm.setEnabled(true);
                }
            }
        }, 2000);

        doBindAction();
    }


    private LoadingDialog mLoadingDialog;
    public static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
    @BindView(R.id.tv_top_hint)
    TextView mTVTopHint;
    @BindView(R.id.et_third_login_phonenumber)
    EditText mETPhoneNumber;
    @BindView(R.id.third_sms_password)
    TextView mTVGetSMSCode;
    @BindView(R.id.et_third_login_password)
    EditText mETPSMSCode;
    @BindView(R.id.tv_confirm)
    TextView mTVConfirm;
    @BindView(R.id.third_phone_icon)
    ImageView mIVPhoneIcon;
    @BindView(R.id.third_password_icon)
    ImageView mIVPswIcon;
    /**
     * Holds the pre-authorization code from the latest successful getRandomCode. It is sent with
     * the login request in doBindAction.
     */
    private String mPreauthCode;
    /**
     * Set in onAttach only when the host implements BindListener. getRandomCode and the subclasses
     * use it directly, so hosts are expected to implement that interface.
     */
    protected BindListener mActivityListener;
    public static final int FIVE_MINUTE_IN_MISECONDS = 300000;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BindListener leaves mActivityListener null.
        if (context instanceof BindListener) {
            Logger.debug("bind", "instanceof");
            mActivityListener = ((BindListener) context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Subclass hook that runs before the SMS helper is created. The bundle is null when no
        // arguments were set.
        initVariable(bundle);

        mGetCodeUtils = new SmsCodeHelper(getContext());
        SmsCodeHelper.register(getContext(), mGetCodeUtils);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug("weixin", "bindaccountFragment oncreateView");
        View view = inflater.inflate(R.layout.fragment_bind_account, container, false);
        // ButterKnife.bind uses BaseBindFragment_ViewBinding to fill the @BindView fields and wire
        // both click handlers. It must run before anything below touches those fields.
        unBinder = ButterKnife.bind(this, view);

        mGetCodeUtils.setCodeListener(new SmsCodeHelper.SmsCodeListener() {
            @Override
            public void onCodeReceived(final String code) {
                if (mETPSMSCode != null && code != null) {
                    // The text is set through post so the EditText is updated from its own message
                    // queue. setSelection then puts the cursor after the code, for example at
                    // position 6 for a six-digit code.
                    mETPSMSCode.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mETPSMSCode != null) {
                                mETPSMSCode.setText(code);
                                mETPSMSCode.setSelection(code.length());
                            }
                        }
                    });
                }
            }
        });

        // All four calls read the bound views, so they come after binding. setFixNumber runs last,
        // so a subclass can preset the number field.
        initIconView();
        setTopHint();
        setButtonText();
        setFixNumber();

        return view;
    }
    private void setButtonText() {
        if (mTVConfirm != null) {
            mTVConfirm.setText(getButtonText());
        }
    }
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's visibility, so it is called only when the code
        // field is the active input target.
        if (inputMethodManager.isActive(mETPSMSCode)) {
            inputMethodManager.toggleSoftInput(0,0);
        }
    }


    /**
     * Switches each field's icon to its blue form while the field has any text, and back to the
     * plain icon when the field is emptied.
     */
    private void initIconView() {
        mETPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mIVPhoneIcon.setImageResource(R.drawable.login_account_icon_blue);
                } else {
                    mIVPhoneIcon.setImageResource(R.drawable.login_account_icon);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mETPSMSCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mIVPswIcon.setImageResource(R.drawable.login_sms_password_icon_blue);
                } else {
                    mIVPswIcon.setImageResource(R.drawable.login_sms_password_icon);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * method starts as 10010. It becomes 10012 when the host reports page index 6 and 10011 for
     * index 7; any other index keeps 10010.
     */
    protected void getRandomCode() {
        // the code request type depends on the page currently shown
        int method = 10010;
        switch (mActivityListener.getCurrentPageIndex()) {
            case 6:
                method = 10012;
                break;
            case 7:
                method = 10011;
                break;
        }

        // The request uses the phone text as it stands when the button is tapped. The observer
        // below stores the returned code or reports the error.
        disposables.a(AccountRepository.NicknameModel.requestRandomCode(method, mETPhoneNumber.getText().toString())
                .a(AndroidSchedulers.mainThread())
                .b(ContextTransformers.withContext(getContext()))
                .c(new DisposableSingleObserver() {
                    @Override
                    public void onSuccess(Object s) {
                        setPreauthCode((String) s);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        mPreauthCode = null;
                    }

                    public void setPreauthCode(String preauthCode) {
                        mPreauthCode = preauthCode;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug("bind", Log.getStackTraceString(e));
                        // A toast and a countdown reset happen only for a non-null HyhResult that
                        // is not successful. Every other error is only logged.
                        HyhResult hyhResult = HyhResult.Companion.fromException(e);
                        if (hyhResult != null) {
                            if (!hyhResult.isSuccessful()) {
                                ToastUtils.show(HyhApplication.getAppContext(), hyhResult.getErrorMessage());
                                if (mTimeCounter != null) {
                                    // Calling onFinish directly restores the button label, colour
                                    // and enabled state.
                                    mTimeCounter.onFinish();
                                }
                            }
                        }
                    }
                })
        );
    }

    /**
     * These checks are stricter than onClickDoLogin's: the number must be exactly 11 characters
     * and the code exactly 6. The subclass's request then gets the pre-authorization code, the
     * verification code and the username.
     */
    protected void doBindAction() {

        Logger.debug("bind", "doLoginAndBindAccount");
        if (mETPhoneNumber == null || mETPhoneNumber.getText().toString().length() != 11) {
            ToastUtils.show(getContext(), "请输入正确的湖北移动手机号码");
            return;
        }

        if (mETPSMSCode == null || mETPSMSCode.getText().toString().length() != 6) {
            ToastUtils.show(getContext(), "请输入6位短信验证码");
            return;
        }

        ThirdAccountLoginRequest request = fragmentGetRequest();
        // The setters are chained, so each one returns the request object.
        request.setPREAUTHCODE(mPreauthCode)
                .setVERIFYCODE(mETPSMSCode.getText().toString())
                .setUsername(mETPhoneNumber.getText().toString());
        AccountDataModel.UserInfoModel.thirdAccountLogin(request)
                .a(AndroidSchedulers.mainThread())
                .a(new Action() {
                    @Override
                    public void run() {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                        }
                    }
                })
                .a(new SingleObserver<ThirdAccountLoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.a(d);
                        // The dialog is created once and reused on later attempts. It is shown as
                        // soon as the request is subscribed.
                        if (mLoadingDialog == null) {
                            mLoadingDialog = new LoadingDialog(getContext());
                        }
                        mLoadingDialog.show();

                    }

                    @Override
                    public void onSuccess(ThirdAccountLoginResponse thirdAccountLoginResponse) {
                        handleResponse(thirdAccountLoginResponse);
                    }

                    public void handleResponse(ThirdAccountLoginResponse thirdAccountLoginResponse) {
                        //处理登陆成功,绑定成功
                        try {
                            // A server alert message replaces the default success toast when one
                            // is present. In both cases doOnConfirmSuccess receives the response's
                            // isupdate flag.
                            if (thirdAccountLoginResponse.getAlertmsg() != null) {
                                ToastUtils.show(getContext(), thirdAccountLoginResponse.getAlertmsg());
                            } else {
                                ToastUtils.show(getContext(), "登录成功!");
                            }
                            doOnConfirmSuccess(thirdAccountLoginResponse.isupdate());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug("bind", "onError: " + Log.getStackTraceString(e));
                        // Branches on the HyhResult built from the error. Null gives a generic
                        // toast. Code 20013 returns to LoginActivity and finishes the host. Code
                        // 20000 with a message only shows that message. A successful result is
                        // handled as a success with isUpdate false. Any other result with a
                        // message shows it and returns to LoginActivity; one without a message
                        // does nothing.
                        if (e != null) {
                            HyhResult hyhResult = HyhResult.Companion.fromException(e);
                            if (hyhResult == null) {
                                ToastUtils.show(getContext(), "系统异常，请稍后再试");
                            } else if (hyhResult.getErrorCode() == 20013) {
                                //跳转登录页并关闭activity
                                if(getActivity() != null)
                                {
                                    // The getActivity() check skips navigation when the fragment
                                    // is detached, because there is then no activity to start from
                                    // or to finish.
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                    getActivity().finish();
                                }
                                ToastUtils.show(getContext(), "授权已过期，请重新申请微信或QQ授权");
                            } else if(hyhResult.getErrorCode() == 20000 && hyhResult.getErrorMessage()!= null){
                                ToastUtils.show(getContext(),hyhResult.getErrorMessage());
                            } else if (hyhResult.isSuccessful()){
                                doOnConfirmSuccess(false);
                            }
                            else {
                                //error message
                                if (hyhResult.getErrorMessage() != null) {
                                    ToastUtils.show(getContext(), hyhResult.getErrorMessage());
                                    if(getActivity() != null)
                                    {
                                        startActivity(new Intent(getActivity(), LoginActivity.class));
                                        getActivity().finish();
                                    }
                                }
                            }
                        } else {
                            // A null throwable is handled like a system error: generic toast, then
                            // back to LoginActivity.
                            ToastUtils.show(getContext(), "系统异常，请稍后再试");
                            if(getActivity() != null)
                            {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                getActivity().finish();
                            }
                        }
                    }
                })
        ;
    }

    /**
     * Called after a successful login, with the server's isupdate flag or with false when an error
     * result reports success.
     */
    public abstract void doOnConfirmSuccess(boolean isUpdate);


    /**
     * Must return a request object; doBindAction adds the codes and the username to it before
     * sending.
     */
    public abstract ThirdAccountLoginRequest fragmentGetRequest();

    private void setTopHint() {
        if (mTVTopHint != null) {
            mTVTopHint.setText(getTopHintText());
        }
    }

    /**
     * Text placed in the top hint view once the views are bound.
     */
    public abstract String getTopHintText();

    /**
     * Empty hook that runs last in onCreateView, after the views are bound.
     */
    protected void setFixNumber() {

    }

    protected void initVariable(Bundle bundle) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling stops further ticks. Unregistering pairs with the register call in onCreate.
        mTimeCounter.cancel();
        SmsCodeHelper.unregister(getContext(), mGetCodeUtils);
    }

    private void tryGetReadSMSPermission() {
        Logger.debug("bind", "tryGetReadSMSPermission");
        // On API 23 and above, READ_SMS is requested at runtime with request code 1 when it is not
        // yet granted, and the request goes through the host activity. Below 23 there is no
        // runtime request: the newest inbox row, sorted by date descending, is read only for
        // logging.
        if (Build.VERSION.SDK_INT >= 23) {
            Logger.debug("bind", ">23");
            // 请求授权
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_SMS)
                    != PackageManager.PERMISSION_GRANTED) {
                // 未授权，申请授权(从系统弹出授权对话框)
                Logger.debug("bind", "request permissions");

                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.READ_SMS},
                        1);
            } else {
                // 已授权
                Logger.debug("bind", "permission granted");
            }
        } else {
            Uri SMS_INBOX = Uri.parse("content://sms/inbox");
            Cursor cur = getContext().getContentResolver().query(SMS_INBOX, null, null, null, "date desc");

            if (cur != null) {
                if (cur.moveToFirst()) {
                    String strAddress = cur.getString(cur.getColumnIndex("address"));
                    String strDate = cur.getString(cur.getColumnIndex("date"));

                    Logger.debug("bind", "address: " + strAddress
                            + " date: " + strDate
                    );
                }

                // The cursor is closed whether or not it had a row.
                cur.close();
            }
        }
    }

    /**
     * Default confirm button label. Subclasses may override it; setButtonText applies it in
     * onCreateView.
     */
    public String getButtonText() {
        return "登录";
    }
}
