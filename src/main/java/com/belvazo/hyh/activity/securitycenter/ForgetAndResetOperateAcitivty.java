/*
 * Drives a screen that resets a six-digit operation password after SMS verification. The user
 * fills the new and confirm fields through a custom keypad dialog, which reports each entry
 * through onRoundPassCallback into the field that mCurrentView names. Both fields must match and
 * be six characters long before an SMS code can be requested. A successful SMS request stores a
 * preauth code in mPreauthCode, and the reset request sends that code with the new password and
 * the typed SMS code. An SmsCodeHelper listener can fill the SMS field automatically, and a
 * 60-second CountDownTimer locks the request button between requests; the reset outcome opens a
 * result page through Router and closes this screen.
 */
package com.belvazo.hyh.activity.securitycenter;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvazo.hyh.R;
import com.belvazo.hyh.listener.KeypadListener;
import com.belvazo.hyh.ui.PasswordDialog;
import com.belvazo.hyhcore.User;
import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhcore.entity.ResultInfo;
import com.belvazo.hyhcore.model.AccountRepository;
import com.belvazo.hyhcore.observer.BaseObserver;
import com.belvazo.hyhcore.router.Router;
import com.belvazo.hyhcore.utils.CommonUtils;
import com.belvazo.hyhcore.utils.ContextTransformers;
import com.belvazo.hyhcore.utils.SmsCodeHelper;
import com.belvazo.hyhlibrary.customView.LoadingDialog;
import com.belvazo.hyhlibrary.util.ToastUtils;
import com.jude.swipbackhelper.SwipeBackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.d;

import java.io.IOException;

/**
 * 修改操作密码-重置界面
 */
public class ForgetAndResetOperateAcitivty extends CustomActivity implements KeypadListener {

    /**
     * Records which password field the shared keypad dialog writes into; touching a field switches
     * it, and onRoundPassCallback reads it.
     */
    enum CURRENT_VIEW {NEW_CODE, CONFIRM_CODE}

    @BindView(R.id.reset_operate_code_new_code_edit)
    EditText mNewCodeEditView;

    @BindView(R.id.reset_operate_code_confirm_editview)
    EditText mConfirmCodeEditView;

    @BindView(R.id.reset_operate_set_code_visible_imageview)
    ImageView mSetCodeVisibleImageView;

    @BindView(R.id.reset_operate_sms_password_editview)
    EditText mSMSPwdEditView;

    @BindView(R.id.reset_operate_get_sms_password)
    TextView mGetSMSPwdTextView;

    @BindView(R.id.reset_operate_sms_password_counter)
    TextView mSMSCounterTextView;

    @BindView(R.id.reset_operate_code_apply)
    TextView mApplyTextView;

    @BindView(R.id.title_back)
    ImageView mCloseImageView;

    @BindView(R.id.reset_operate_code_phonenumber)
    TextView tvPhoneNumber;


    /**
     * True while the new-password field shows masked text; only onClickSetCodeVisibie flips it.
     */
    private boolean mCodeInvisible = true;
    private PasswordDialog mPasswordDialog;
    private SmsCodeHelper mGetCodeUtils;
    private LoadingDialog mLoadingDialog;
    /**
     * Preauth code from the last successful SMS request. It is null until a request succeeds and
     * is cleared when a new request starts. doRequestResetCode checks it before sending a reset.
     */
    private String mPreauthCode;
    //60 seconds,前台60秒倒计时
    private final int COUNTER_TIME = 60 * 1000;
    //1 seconds
    private final int COUNTER_INTERNAL = 1 * 1000;
    //倒计时器
    private CountDownTimer mTimer = new CountDownTimer(COUNTER_TIME, COUNTER_INTERNAL) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left by integer division: for example, 59400 ms shows "59秒".
            // Disabling the button on every tick keeps it locked for the full countdown.
            mGetSMSPwdTextView.setText(millisUntilFinished / 1000 + "秒");
            mGetSMSPwdTextView.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores the label, the enabled state and the theme colour, undoing the hint colour
            // that onClickGetSMSBtn set.
            mGetSMSPwdTextView.setText("获取验证码");
            mGetSMSPwdTextView.setEnabled(true);
            mGetSMSPwdTextView.setTextColor(ContextCompat
                    .getColor(getApplicationContext(), R.color.theme_blue));
        }
    };

    private CURRENT_VIEW mCurrentView = CURRENT_VIEW.NEW_CODE;


    /**
     * Requests a code only when checkPsdInput passes. It then clears any earlier SMS input, greys
     * the button and starts the countdown. The timer starts as soon as the request is made,
     * whatever its result.
     */
    @OnClick
    public void onClickGetSMSBtn() {
        if (checkPsdInput()) {
            doGetSMSProveCode();
            mSMSPwdEditView.setText("");
            mGetSMSPwdTextView.setTextColor(ContextCompat
                    .getColor(getApplicationContext(), R.color.hint_text_color));
            mTimer.start();
        }
    }

    @OnClick
    public void onClickResetApply() {
        // Accepts only a six-character new password equal to the confirm field, and then also
        // needs a six-character SMS code before doRequestResetCode runs.
        if ((mNewCodeEditView.getText().toString().length() == 6) &&
                (mNewCodeEditView.getText().toString().equals(mConfirmCodeEditView.getText().toString()))) {
            if (mSMSPwdEditView.getText().toString().length() != 6) {
                ToastUtils.show(getApplicationContext(), "请输入6位短信验证码");
                return;
            } else {
                doRequestResetCode();
            }
        } else {
            ToastUtils.show(getApplicationContext(), "请确认两次输入的密码相同并格式正确");
        }
    }


    @OnClick
    public void onClickBack() {
        finish();
    }


    @OnClick
    public void onClickSetCodeVisibie() {
        // Toggles masking on the new-password field only; the confirm field keeps its own
        // transformation.
        if (mCodeInvisible) {
            mCodeInvisible = false;
            mSetCodeVisibleImageView.setImageResource(R.drawable.change_password_cleartext);
            //设置文本框为可见
            mNewCodeEditView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else if (!mCodeInvisible) {
            mCodeInvisible = true;
            mSetCodeVisibleImageView.setImageResource(R.drawable.change_password_ciphertext);
            //设置文本框为密文
            mNewCodeEditView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    protected void initVariables() {
        try {
            // Swipe-back setup failures are printed and ignored, so the screen still opens.
            SwipeBackHelper.b(this);
            SwipeBackHelper.a(this).a(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void loadData() {
        // Builds the prompt from the login name held in User.INSTANCE, formatted by CommonUtils.
        tvPhoneNumber.setText("对" + CommonUtils.formatPhoneNumber(User.INSTANCE.getLoginName()) + "进行操作密码设置");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTranslucentStatus();
        getTaskbarHeight();
        setContentView(R.layout.activity_forget_and_reset_operate_code);
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        unbinder = ButterKnife.bind(this);
        // When the inherited status flag is true, the title bar is padded down by mTaskbarHeight
        // so it sits below the translucent status bar.
        if (status) {
            RelativeLayout mLayoutTitle = (RelativeLayout) findViewById(R.id.layout_title_bar);
            mLayoutTitle.setPadding(0, mTaskbarHeight, 0, 0);
        }

        // The helper's listener receives SMS codes and copies them into the SMS field.
        mGetCodeUtils = new SmsCodeHelper(this);
        mGetCodeUtils.setListener(new SmsCodeHelper.SmsCodeListener() {
            @Override
            public void onCodeReceived(final String code) {
                if (mSMSPwdEditView != null) {
                    // The update is posted to the field's thread and checks for null again,
                    // because unbind can clear the field before the runnable runs.
                    mSMSPwdEditView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mSMSPwdEditView != null && code != null) {
                                mSMSPwdEditView.setText(code);
                                mSMSPwdEditView.setSelection(mSMSPwdEditView.getText().toString().length());
                            }
                        }
                    });
                }
            }
        });
        // This registration is paired with the unregister call in onDestroy.
        SmsCodeHelper.register(this, mGetCodeUtils);

        TextView headTextView = (TextView) findViewById(R.id.title_name);
        headTextView.setText("重置操作密码");

        // One keypad dialog serves both password fields, and this activity receives its callbacks.
        mPasswordDialog = new PasswordDialog(this, R.style.Dialog);
        mPasswordDialog.setKeypadListener(this);

        initNewCodeEditView();
        initConfirmCodeEditView();

        mSMSPwdEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reacts only when six SMS characters are entered. Without a preauth code it shows
                // a toast and stops. Otherwise it enables the apply button if checkPsdInput
                // passes, and that check shows its own toast when it fails.
                if (s.toString().trim().length() == 6) {
                    if (mPreauthCode == null) {
                        ToastUtils.show(getApplicationContext(), "请先获取短信验证码");
                        return;
                    }
                    if (checkPsdInput()) {
                        mApplyTextView.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Starts with no preauth code, so a reset attempt before any successful SMS request
        // triggers an SMS request instead.
        mPreauthCode = null;
    }

    private void initConfirmCodeEditView() {
        // Returning true consumes the touch. Focus is forced onto the confirm field, the keypad
        // target is switched, and the dialog is cleared and shown in place of normal input.
        mConfirmCodeEditView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mConfirmCodeEditView.requestFocus(); //让确认密码编辑框强制获得焦点
                mCurrentView = CURRENT_VIEW.CONFIRM_CODE;
                mPasswordDialog.reset();
                mPasswordDialog.showKeypad();
                return true;
            }
        });

        mConfirmCodeEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the caret at the end after each change.
                mConfirmCodeEditView.setSelection(mConfirmCodeEditView.getText().toString().length());
            }
        });
    }

    //初始化新密码编辑框
    private void initNewCodeEditView() {
        // Mirrors the confirm field's touch handling but sets the keypad target to NEW_CODE.
        mNewCodeEditView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mNewCodeEditView.requestFocus(); //让新密码编辑框等强制获得焦点
                mCurrentView = CURRENT_VIEW.NEW_CODE;
                mPasswordDialog.reset();
                mPasswordDialog.showKeypad();
                return true;
            }
        });

        mNewCodeEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                mNewCodeEditView.setSelection(mNewCodeEditView.getText().toString().length());
            }
        });
    }

    /**
     * Returns true only when the new password is exactly six characters and equals the confirm
     * field. For example, "123456" with "123456" passes, while "12345" or a mismatch fails. Blank
     * fields after trimming and failed checks both show the same toast. The length check uses the
     * untrimmed text.
     */
    private boolean checkPsdInput() {
        boolean isPass = false;
        if (mNewCodeEditView.getText().toString() == null || mConfirmCodeEditView.getText().toString() == null
                || mNewCodeEditView.getText().toString().trim().equals("") || mConfirmCodeEditView.getText().toString().trim().equals("")) {
            ToastUtils.show(getApplicationContext(), "请确认两次输入的密码相同并格式正确");
        } else {
            if (mNewCodeEditView.getText().toString().length() == 6 &&
                    (mNewCodeEditView.getText().toString().equals(mConfirmCodeEditView.getText().toString()))) {
                isPass = true;
            } else {
                ToastUtils.show(getApplicationContext(), "请确认两次输入的密码相同并格式正确");
            }
        }

        return isPass;
    }

    //==============重置操作密码前获取短信验证码====================

    private void doGetSMSProveCode() {
        // Requests an SMS code and handles the result on the main thread. The subscription is kept
        // in disposables.
        disposables.a(AccountRepository.NicknameModel.requestSmsCode(10004, null)
                .a(AndroidSchedulers.mainThread())
                .b(ContextTransformers.forContext((Context) this))
                .c(new d<String>() {

                    // Clears mPreauthCode so the older code is dropped; onSuccess later stores the
                    // new one.
                    @Override
                    protected void a() {
                        super.a();
                        mPreauthCode = null;
                    }

                    @Override
                    public void onSuccess(String s) {
                        savePreauthCode(s);
                    }

                    public void savePreauthCode(String code) {
                        mPreauthCode = code;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An expired login leads back to login; other recognised errors show their
                        // message. A timeout toast is shown when the exception cannot be mapped.
                        HyhResult error = HyhResult.Companion.fromException(e);
                        if (error != null) {
                            if (error.isLoginExpired()) {
                                logoutAndjumpToLogin();
                            } else {
                                ToastUtils.show(getApplicationContext(), error.getErrorMessage());
                            }
                        } else {
                            ToastUtils.show(getApplicationContext(), "请求超时，请稍后重试");
                        }
                    }
                }));
    }

    //=========请求重置操作密码=============================
    private void doRequestResetCode() {
        // Without a preauth code, no reset is sent; a fresh SMS request is made instead, and the
        // user must apply again after entering the new code.
        if (mPreauthCode == null) {
            doGetSMSProveCode();
        } else {
            // Sends the new password, the typed SMS code and the stored preauth code, passing the
            // constant 3 through unchanged.
            AccountRepository.NicknameModel.resetPassword(mNewCodeEditView.getText().toString(), 3,
                    mSMSPwdEditView.getText().toString(), mPreauthCode)
                    .a(AndroidSchedulers.mainThread())
                    .a(new BaseObserver(disposables) {
                        // This dialog belongs to the observer: onStart shows it and onFinish
                        // dismisses it.
                        LoadingDialog loadingDialog = new LoadingDialog(ForgetAndResetOperateAcitivty.this);

                        @Override
                        public void onSuccess() {
                            // Success opens a result page that leads on to the security centre and
                            // closes this screen. Failure does the same with the server's error
                            // message as the hint.
                            Router.open(new ResultInfo(true).setHint("操作密码重置设置成功!")
                                    .addContentItem("手机号码", String.valueOf(User.INSTANCE.getLoginName()))
                                    .addContentItem("业务名称", "操作密码重置")
                                    .setNextUri("/security/center"));

                            ForgetAndResetOperateAcitivty.this.finish();
                        }

                        @Override
                        public void onFailure(HyhResult error) {
                            Router.open(new ResultInfo(false)
                                    .addContentItem("手机号码", String.valueOf(User.INSTANCE.getLoginName()))
                                    .addContentItem("业务名称", "重置操作密码")
                                    .setHint(error.getErrorMessage()));

                            ForgetAndResetOperateAcitivty.this.finish();
                        }


                        @Override
                        public void onException(Throwable e) {
                            // Only an IOException produces a toast; other exceptions pass silently
                            // here.
                            if (e instanceof IOException) {
                                ToastUtils.show(ForgetAndResetOperateAcitivty.this,
                                        getResources().getString(R.string.default_io_exception_text));
                            }
                        }

                        @Override
                        public void onStart() {
                            loadingDialog.show();
                        }

                        @Override
                        public void onFinish(boolean isSuccess) {
                            loadingDialog.dismiss();
                        }

                    });
        }
    }


    @Override
    public void onRoundPassCallback(String pass) {
        // The keypad passes the whole current entry. It replaces the text of the field chosen by
        // mCurrentView, and the caret moves to the end.
        if (mCurrentView == CURRENT_VIEW.NEW_CODE) {
            mNewCodeEditView.setText(pass);
            mNewCodeEditView.setSelection(pass.length());
        } else if (mCurrentView == CURRENT_VIEW.CONFIRM_CODE) {
            mConfirmCodeEditView.setText(pass);
            mConfirmCodeEditView.setSelection(pass.length());
        }
    }

    @Override
    public void onConfirmClick() {
    }

    @Override
    public void onKeypadDismiss() {
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        try {
            // Swipe-back errors are swallowed here, as they are during setup.
            SwipeBackHelper.c(this);
        } catch (Exception e) {

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick and onFinish from touching views after the screen is
        // destroyed.
        mTimer.cancel();
        Log.i("hk", "ForgetAndResetOptCodeActivity onDestroy");
        try {
            SwipeBackHelper.d(this);
        } catch (Exception e) {

        }
        // Releases the SMS listener that was registered in initViews.
        SmsCodeHelper.unregister(this, mGetCodeUtils);
    }

}
