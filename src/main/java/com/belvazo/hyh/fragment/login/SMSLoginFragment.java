/*
 * Runs the two-step SMS login page. Tapping the dynamic-password button checks the phone number,
 * requests a pre-auth code and starts a 30-second countdown on the button. Tapping login needs
 * that code, a valid number and a 6-character SMS code, then calls smsLogin with all three.
 * Success starts SplashSyncService, routes to "/home/home" and finishes the host activity; failure
 * shows the server message. An SmsCodeHelper registered in onCreateView and unregistered in
 * onDestroy can fill the code field from a received SMS.
 */
package com.belvazo.hyh.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvazo.hyh.R;
import com.belvazo.hyh.activity.login.LoginActivity;
import com.belvazo.hyh.service.SplashSyncService;
import com.belvazo.hyhcore.application.HyhApplication;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhcore.fragment.CustomFragment;
import com.belvazo.hyhcore.model.AccountDataModel;
import com.belvazo.hyhcore.model.NicknameModel;
import com.belvazo.hyhcore.observer.ResultObserver;
import com.belvazo.hyhcore.router.Router;
import com.belvazo.hyhcore.utils.CommonUtils;
import com.belvazo.hyhcore.utils.ContextTransformers;
import com.belvazo.hyhcore.utils.SmsCodeHelper;
import com.belvazo.hyhlibrary.customView.LoadingDialog;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.lang.reflect.Method;

public class SMSLoginFragment extends CustomFragment implements View.OnClickListener {
    private static final String TAG = "SMSLoginFragment";
    private TextView mSMSLoginTextView;
    private TextView mGetSMSPasswordTextView;
    private TextView mSMSPasswordCounterTextView;
    private TextView mBackTextView;
    private EditText mPhoneNumberEditView;
    private EditText mSMSPasswordEditView;
    private ImageView mSMSPasswordImageView;
    private ImageView mSMSPhoneIconImageView;
    private ImageView mBackButton;
    private View mView;


    /**
     * Holds the value returned by requestRandomCode, to be sent with smsLogin. It is null until a
     * request succeeds, and is cleared again when a new request starts or handleErrorResponse
     * runs. The login button refuses to proceed while it is null.
     */
    private String mPreauthCode;
    /**
     * Created in onCreateView and passed to both register and unregister, so the same instance
     * must be kept for the two calls.
     */
    SmsCodeHelper mGetCodeUtils;

    /**
     * Runs for 30 s with a tick each second; while running it keeps the dynamic-password button
     * disabled and grey, showing the seconds left.
     */
    public CountDownTimer mTimeCounter = new CountDownTimer(30000, 1000) {
        public void onTick(long millisUntilFinished) {
            mGetSMSPasswordTextView.setEnabled(false);
            // Integer division truncates, e.g. 29500 ms left shows "29秒"; the first tick shows 29
            // or 30 depending on timing.
            mGetSMSPasswordTextView.setText(millisUntilFinished / 1000 + "秒");
            mGetSMSPasswordTextView.setTextColor(ContextCompat.getColor(HyhApplication.getAppContext(), R.color.color_999999));
        }

        public void onFinish() {
            // Restores the original label, theme colour and enabled state. getRandomCode's failure
            // path calls this method directly to unlock the button early.
            mGetSMSPasswordTextView.setText("动态密码");
            mGetSMSPasswordTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_blue));
            mGetSMSPasswordTextView.setEnabled(true);
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mView must be assigned before initViews, which looks up every child view through it.
        mView = inflater.inflate(R.layout.fragment_sms_login, container, false);
        initViews(savedInstanceState);

        mGetCodeUtils = new SmsCodeHelper(getContext());
        mGetCodeUtils.setOnCodeListener(new SmsCodeHelper.SmsCodeListener() {
            @Override
            public void onCodeReceived(final String code) {
                if (mSMSPasswordEditView != null) {
                    // View.post runs the update on the UI thread, whatever thread delivered the
                    // code.
                    mSMSPasswordEditView.post(new Runnable() {
                        public void run() {
                            // Checked again inside the Runnable because the field and code are
                            // read when it runs, not when it was posted.
                            if (null != mSMSPasswordEditView && null != code) {
                                mSMSPasswordEditView.setText(code);
                                // Puts the cursor after the filled code so further typing appends.
                                mSMSPasswordEditView.setSelection(mSMSPasswordEditView.getText().length());
                            }
                        }
                    });
                }
            }
        });
        // Paired with unregister in onDestroy; without it the helper would stay registered after
        // the fragment is gone.
        SmsCodeHelper.register(getContext(), mGetCodeUtils);
        return mView;
    }

    // 初始化相关view
    public void initViews(Bundle savedInstanceState){
        mBackButton = mView.findViewById(R.id.sms_login_back);
        mBackTextView = mView.findViewById(R.id.back_normal_login_textview);
        mGetSMSPasswordTextView = mView.findViewById(R.id.get_sms_password);
        mSMSPasswordCounterTextView = mView.findViewById(R.id.sms_password_counter);
        mPhoneNumberEditView = mView.findViewById(R.id.sms_login_phonenumber);
        mSMSPasswordEditView = mView.findViewById(R.id.sms_login_password);
        mSMSLoginTextView = mView.findViewById(R.id.sms_login_button);
        mSMSPhoneIconImageView = mView.findViewById(R.id.sms_phone_icon);
        mSMSPasswordImageView = mView.findViewById(R.id.sms_password_icon);

        // Moves the cursor to the end of any text already in the field.
        mPhoneNumberEditView.setSelection(mPhoneNumberEditView.getText().length());
        mBackButton.setOnClickListener(this);
        mBackTextView.setOnClickListener(this);
        mGetSMSPasswordTextView.setOnClickListener(this);
        mSMSPasswordCounterTextView.setOnClickListener(this);
        mSMSLoginTextView.setOnClickListener(this);

        mPhoneNumberEditView.setSelection(mPhoneNumberEditView.getText().length());
        // Each field's icon turns to its blue variant while the field has text and back to the
        // plain one when emptied, e.g. deleting the last digit.
        mPhoneNumberEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mSMSPhoneIconImageView.setImageResource(R.drawable.login_account_icon_blue);
                } else {
                    mSMSPhoneIconImageView.setImageResource(R.drawable.login_account_icon);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mSMSPasswordEditView.setSelection(mSMSPasswordEditView.getText().length());
        mSMSPasswordEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mSMSPasswordImageView.setImageResource(R.drawable.login_sms_password_icon_blue);
                } else {
                    mSMSPasswordImageView.setImageResource(R.drawable.login_sms_password_icon);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // 按钮点击事件处理
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.sms_login_back:
            case R.id.back_normal_login_textview:
                ((LoginActivity) getActivity()).switchPager(0);
                break;

            case R.id.get_sms_password:
                // 动态密码按钮
                if (CommonUtils.isValidPhoneNumber(mPhoneNumberEditView.getText().toString())) {
                    // The pre-auth request and the countdown start together, so the button locks
                    // before the server replies.
                    getRandomCode();
                    mGetSMSPasswordTextView.setPressed(true);
                    mTimeCounter.start();
                } else {
                    // An invalid number starts no request and no countdown; only the label is
                    // reset and a toast shown.
                    mGetSMSPasswordTextView.setText("动态密码");
                    ToastUtils.show(getActivity().getApplicationContext(), "请输入湖北移动手机号");
                }
                break;

            case R.id.sms_login_button:
                String phoneNumber = mPhoneNumberEditView.getText().toString();
                String randomCode = mSMSPasswordEditView.getText().toString();
                // Checked before the number is validated, so without a pre-auth code the user sees
                // this toast even if the number is also wrong.
                if (mPreauthCode == null) {
                    ToastUtils.show(HyhApplication.getAppContext(), "请先获取验证码");
                    return;
                }
                if (CommonUtils.isValidPhoneNumber(phoneNumber)) {
                    // Only the length is checked here; e.g. "12345" shows the 6-digit toast and
                    // nothing is sent.
                    if (randomCode.length() == 6) {
                        initRxSmsLogin();
                    } else {
                        ToastUtils.show(getActivity().getApplicationContext(), "请输入6位数字动态密码!");
                    }
                } else {
                    ToastUtils.show(getActivity().getApplicationContext(), "请输入11位湖北移动手机号码!");
                }
                break;
            default:
                break;
        }
    }

    // 获取随机数
    private void getRandomCode() {
        // The phone number is read again at request time rather than passed in from onClick. The
        // observer is built with the inherited disposables.
        NicknameModel.INSTANCE.requestRandomCode(1003, mPhoneNumberEditView.getText().toString())
                .a(AndroidSchedulers.mainThread()).b(ContextTransformers.forContext(getContext()))
                .a(new ResultObserver<String>(disposables) {
                    @Override
                    public void onStart() {
                        // Clearing first stops a login from using the previous code while the new
                        // request is in flight.
                        mPreauthCode = null;
                    }

                    @Override
                    public void onSuccess(String s) {
                        mPreauthCode = s;
                    }

                    @Override
                    public void onFailure(HyhResult result) {
                        if (!result.isSuccessful()) {
                            ToastUtils.show(HyhApplication.getAppContext(), result.getErrorMessage());
                            // 获取验证码失败，倒计时归零
                            if (mTimeCounter != null) {
                                // Calls onFinish directly to put the button back to its clickable
                                // "动态密码" state after a failed request.
                                mTimeCounter.onFinish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(TAG, Log.getStackTraceString(e));
                        // Every error is logged; only IOExceptions also show the default
                        // network-error text to the user.
                        if (e instanceof IOException) {
                            ToastUtils.show(getContext(), getResources().getString(R.string.default_io_exception_text));
                        }
                    }
                });
    }

    // 用短信登录
    private void initRxSmsLogin() {
        // The error path below casts getActivity() to LoginActivity, so any other host is rejected
        // here with just a log line.
        if (!(getActivity() instanceof LoginActivity)) {
            Logger.e(TAG, "Cannot invoke login method");
            return;
        }
        // Both fields are read once, when login starts; edits made while the request runs do not
        // affect it.
        final String username = mPhoneNumberEditView.getText().toString();
        final String password = mSMSPasswordEditView.getText().toString();
        disposables.a(
                AccountDataModel.UserInfoModel.smsLogin(username, password, mPreauthCode)
                        .a(AndroidSchedulers.mainThread())
                        .c(new io.reactivex.observers.d() {
                            // Created in a() and dismissed in both onError and handleLoginSuccess.
                            private LoadingDialog loadingDialog;

                            @Override
                            protected void a() {
                                Logger.d(TAG, "Init sms login");
                                // Disabling the button while the dialog shows keeps a second tap
                                // from sending another login request.
                                mSMSLoginTextView.setEnabled(false);
                                loadingDialog = new LoadingDialog(getContext());
                                loadingDialog.show();
                            }

                            @Override
                            public void onSuccess(Object o) {
                                handleLoginSuccess((String) o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                loadingDialog.dismiss();
                                // The button is enabled again only on error; on success the
                                // activity finishes instead.
                                mSMSLoginTextView.setEnabled(true);
                                HyhResult result = HyhResult.Companion.fromException(e);
                                // A null result (the exception could not be turned into a
                                // HyhResult) is only printed. Otherwise the toast shows unless the
                                // result hasNext and LoginActivity's userWeakPswOrNotRealName
                                // returns true.
                                if (result == null) {
                                    e.printStackTrace();
                                } else if (!result.hasNext() ||
                                        !((LoginActivity) getActivity()).userWeakPswOrNotRealName(result)) {
                                    ToastUtils.show(getContext(), result.getErrorMessage());
                                }
                            }

                            public void handleLoginSuccess(String s) {
                                loadingDialog.dismiss();

                                // The intent is built with the application context and started
                                // before the activity finishes, so the sync is not tied to this
                                // screen.
                                getContext().startService(new Intent(getContext().getApplicationContext(), SplashSyncService.class));

                                Router.navigate("/home/home");
                                // Finishing the host removes the login screen from the back stack
                                // once the home route is opened.
                                getActivity().finish();
                            }
                        })
        );
    }

    // 禁止EditText获取焦点时弹出软键盘
    private void disableShowSoftInput(EditText editText) {
        // API level 10 and below use TYPE_NULL input. Newer levels try two method names by
        // reflection, each in its own try block so that a failure of the first still lets the
        // second run.
        if (android.os.Build.VERSION.SDK_INT <= 10) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus",
                        boolean.class);
                method.setAccessible(true);
                method.invoke(editText, false);
            } catch (Exception e) {
                // ignore
            }
            try {
                Method method = EditText.class.getMethod("setSoftInputShownOnFocus",
                        boolean.class);
                method.setAccessible(true);
                method.invoke(editText, false);
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * 短信登录错误处理
     */
    public void handleErrorResponse(int recode, String semessage, String message) {
        ToastUtils.show(HyhApplication.getAppContext(), semessage);
        // The toast always shows, but the code field and pre-auth code are reset only while the
        // host activity is alive, so a new random code must be fetched before the next login.
        if (getActivity() != null && !getActivity().isFinishing()) {
            mSMSPasswordEditView.setText("");
            // 更新preauthcode要留到重新获取随机数之后再更新
            mPreauthCode = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the button after the fragment is destroyed.
        mTimeCounter.cancel();
        SmsCodeHelper.unregister(getContext(), mGetCodeUtils);
    }
}
