/*
 * Lets a logged-in user set a six-digit operate code, confirmed by an SMS captcha. Both code
 * fields take input only from one PasswordDialog keypad, and mFocusOnCurrentOperate decides which
 * field onRoundPassCallback fills; it is set by whichever field was last touched. Tapping the
 * captcha counter checks the two entries, requests a code, keeps the request's result as
 * mPreauthCode, starts a 30-second countdown and enables the apply button. Apply checks the
 * entries again, plus a six-character captcha and a non-empty preauth code, then submits. Each
 * outcome either routes to a result page or, on login expiry, logs out; the page then finishes.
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
import com.belvazo.hyhcore.observer.BaseObserver;
import com.belvazo.hyhcore.router.Router;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhcore.entity.ResultInfo;
import com.belvazo.hyhcore.model.AccountRepository;
import com.belvazo.hyhcore.utils.CommonUtils;
import com.belvazo.hyhcore.utils.ContextTransformers;
import com.belvazo.hyhcore.utils.SmsCodeHelper;
import com.belvazo.hyhlibrary.customView.LoadingDialog;
import com.belvazo.hyhlibrary.util.ToastUtils;

import io.reactivex.observers.d;

//操作密码设置页,需要短信验证码

public class SetOperateCodeActivity extends CustomActivity implements KeypadListener{

    /**
     * Filled by SetOperateCodeActivity_ViewBinding when ButterKnife.bind runs in initViews, and
     * set back to null by its unbind, so none can be used before binding or after unbind.
     */
    @BindView(R.id.title_name) TextView tvTitle;
    @BindView(R.id.set_operate_code_editview) EditText mOperateCodeEditText;
    @BindView(R.id.operate_code_confirm_editview) EditText mOperateCodeConfirmEditView;
    @BindView(R.id.set_operate_code_text) TextView mOperateCodeTextView;
    @BindView(R.id.operate_code_confirm) TextView mOperateCodeConfirmTextView;
    @BindView(R.id.set_password_visible_imageview) ImageView mSetCodeVisibleImageView;
    @BindView(R.id.set_operate_apply) TextView mApplyTextView;
    @BindView(R.id.title_back) ImageView mBackImageView;
    @BindView(R.id.set_operate_phonenumber) TextView mTVPhoneNumber;
    @BindView(R.id.et_captcha_input) EditText mETInputVerify;
    @BindView(R.id.tv_get_captcha_counter) TextView mTVGetVerify;
    private SmsCodeHelper mGetCodeUtils;
    /**
     * True while the first code field is the keypad's target and false for the confirm field. It
     * starts true, so keypad input goes to the first field before any field is touched.
     */
    private  boolean mFocusOnCurrentOperate = true;
    /**
     * Tracks whether the first field shows plain text; the confirm field's display is never
     * changed by this class.
     */
    private boolean mOperateCodeVisible = false;

    /**
     * One keypad shared by both fields; reset is called before every showKeypad, whichever field
     * opened it.
     */
    private PasswordDialog mPasswordDialog;
    /**
     * Set only by a successful sendSmsCode and cleared when a new one starts or on its error; checkInputBeforeApply refuses
     * to submit while it is null or empty.
     */
    private String mPreauthCode;


    /**
     * Submits only when checkInputBeforeApply passes; on failure that check has already shown its
     * own toast.
     */
    @OnClick
    public void onclickApply() {
        if(checkInputBeforeApply()) {
            doSetOperateCode();
        }
    }

    @OnClick
    public void onlickBack() {
        finish();
    }

    /**
     * Requesting, starting the countdown and enabling apply happen only for matching six-character
     * entries. Apply is enabled before the request returns, so it can be tapped while mPreauthCode
     * is still null, and checkInputBeforeApply then refuses.
     */
    @OnClick
    public void onclickGetCaptcha(){
        if (simpleCheckInput()) {
            doGetCaptcha();
            mCounter.start();

            mApplyTextView.setEnabled(true);
        }
    }

    @Override
    protected void initVariables() {
        // Created before initViews, which attaches its listener; onDestroy unregisters it.
        mGetCodeUtils = new SmsCodeHelper(this);
        //enable swipe back gesture
        try{
            com.jude.swipbackhelper.b.b(this);
            com.jude.swipbackhelper.b.a(this).a(true);
        }catch (Exception e){
            // A failure is only printed, so the screen still opens without the gesture.
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Status-bar setup and the taskbar height come before the layout. When status is true, the
        // title bar is padded down by mTaskbarHeight to sit below the translucent status bar.
        setTranslucentStatus();
        getTaskbarHeight();
        setContentView(R.layout.activity_set_operate_code);
        // Binding must follow setContentView, since the view fields are used right after this.
        unbinder = ButterKnife.bind(this);
        if(status)
            ((RelativeLayout)findViewById(R.id.layout_title_bar)).setPadding(0,mTaskbarHeight,0,0);

        // Posting makes the update run on the UI thread whatever thread delivers the code. The
        // second null check matters because the field can be unbound between the post and the run.
        mGetCodeUtils.setSmsCodeListener(new SmsCodeHelper.SmsCodeListener() {
            @Override
            public void onCodeReceived(final String code) {
                if (mETInputVerify != null)
                    mETInputVerify.post(new Runnable() {
                        @Override
                        public void run() {
                            if(mETInputVerify != null && code != null) {
                                mETInputVerify.setText(code);
                                // Places the cursor after the filled-in code.
                                mETInputVerify.setSelection(mETInputVerify.getText().toString().length());
                            }
                        }
                    });
            }
        });

        tvTitle.setText("设置操作密码");
        // Digits for both code fields come from mPasswordDialog, which the touch listeners set up
        // below open.
        disableShowSoftInput(mOperateCodeEditText);
        disableShowSoftInput(mOperateCodeConfirmEditView);
        mPasswordDialog = new PasswordDialog(this, R.style.Dialog);
        // The activity receives keypad results through onRoundPassCallback.
        mPasswordDialog.setKeypadListener((KeypadListener) this);

        initOperCodeEditView();
        initOperCodeConfirmEditView();

        mSetCodeVisibleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the first field between plain and masked display and swaps the eye icon
                // to match.
                if (!mOperateCodeVisible) {
                    mOperateCodeVisible = true;
                    mSetCodeVisibleImageView.setImageResource(R.drawable.change_password_cleartext);
                    mOperateCodeEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else if (mOperateCodeVisible) {
                    mOperateCodeVisible = false;
                    mSetCodeVisibleImageView.setImageResource(R.drawable.change_password_ciphertext);
                    mOperateCodeEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        //获取验证码后才会enable确认按钮
        mApplyTextView.setEnabled(false);
    }

    private void initOperCodeConfirmEditView() {

        // Returning true consumes every touch event, so the field never handles touches itself.
        // Each event, not just a tap, refocuses the field, marks the confirm field as the keypad
        // target, and resets and shows the keypad.
        mOperateCodeConfirmEditView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mOperateCodeConfirmEditView.requestFocus();
                mFocusOnCurrentOperate = false;
                mPasswordDialog.reset();
                mPasswordDialog.showKeypad();

                return true;
            }
        });

        mOperateCodeConfirmEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Keeps the cursor at the end after every change, including a setText from the
                // keypad.
                mOperateCodeConfirmEditView.setSelection(mOperateCodeConfirmEditView.getText().toString().length());

            }
        });

    }

    private void initOperCodeEditView() {

        // Same as the confirm field's handler, but it makes the first field the keypad target.
        mOperateCodeEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mOperateCodeEditText.requestFocus();
                mFocusOnCurrentOperate = true;
                mPasswordDialog.reset();
                mPasswordDialog.showKeypad();

                return true;
            }
        });

        mOperateCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                mOperateCodeEditText.setSelection(mOperateCodeEditText.getText().toString().length());

            }
        });
    }

    @Override
    protected void loadData() {

        String mobileNo;
        // Without a login, a toast is shown and the phone line stays unset; the rest of the page
        // still works.
        if(User.INSTANCE.isLogin())
            mobileNo = User.INSTANCE.getLoginName();
        else {
            ToastUtils.show(getApplicationContext(), "用户登录状态异常");
            return;
        }

        mTVPhoneNumber.setText("对" + CommonUtils.formatPhoneNumber(mobileNo) + "进行设置操作密码");
    }


    /**
     * Runs 30000 ms with a tick every 1000 ms. The label uses integer seconds, so 29400 ms left
     * shows 29秒. The counter stays disabled and grey until onFinish restores it, or onDestroy
     * cancels the timer.
     */
    private CountDownTimer mCounter = new CountDownTimer(30000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mTVGetVerify.setText(millisUntilFinished / 1000 + "秒");
            mTVGetVerify.setEnabled(false);
            mTVGetVerify.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_999999));
        }

        @Override
        public void onFinish() {
            mTVGetVerify.setText("获取验证码");
            mTVGetVerify.setEnabled(true);
            mTVGetVerify.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.theme_blue));
        }
    };




    /**
     * Replaces the whole text of the target field with pwd; it does not append.
     */
    @Override
    public void onRoundPassCallback(String pwd) {

        if (mFocusOnCurrentOperate)
            mOperateCodeEditText.setText(pwd);
        else
            mOperateCodeConfirmEditView.setText(pwd);
    }

    /**
     * Needed by KeypadListener; confirm and dismiss need no handling on this page.
     */
    @Override
    public void onConfirmClick() {
    }

    @Override
    public void onKeypadDismiss() {
    }

    /**
     * 简单检查用户输入
     */
    private boolean simpleCheckInput() {

        boolean valied = true;

        // Only the first entry's length is checked, and the equality test then forces the confirm
        // entry to match it. For example, 123456 against 123465 fails, and so does any
        // five-character pair.
        if(mOperateCodeEditText.getText().length() != 6 || !mOperateCodeEditText.getText().toString().equals(mOperateCodeConfirmEditView.getText().toString())) {
            ToastUtils.show(getApplicationContext(), "输入密码非6位数或两次输入不相同");
            valied = false;
        }
        return valied;
    }

    /**
     * 提交设置前检查用户输入数据
     * @return 是否合法
     */
    private boolean checkInputBeforeApply() {

        boolean valied = false;

        if(simpleCheckInput()) {
            // The captcha must be exactly six characters and a preauth code must have been
            // received; one toast covers both failures.
            if (mETInputVerify.getText().toString().length() != 6 || mPreauthCode == null || mPreauthCode.equals("")) {
                ToastUtils.show(getApplicationContext(), "请先获取并输入6位短信验证码");
            } else
                valied = true;
        }

        return valied;
    }
  
    private void doGetCaptcha() {
            mPreauthCode = null;
            // The request uses the fixed arguments 10006 and null; its success value is cast to
            // String and stored through setPreauthCode.
            disposables.a(AccountRepository.NicknameModel.sendSmsCode(10006, null)
            .a(io.reactivex.a.b.a.a())
            .b(ContextTransformers.bindToContext((Context) this))
            .c(new d() {
                @Override
                public void onSuccess(Object o) {
                    setPreauthCode((String) o);
                }

                @Override
                protected void a() {
                    super.a();
                    // Any earlier code is cleared before the request, so this subscription is
                    // disposed at start only if a code arrived in between, which is then kept.
                    if(mPreauthCode != null) {
                        Log.i("hk", "preauthcode 不为空");
                        dispose();
                    }
                }


                public void setPreauthCode(String preauthCode) {
                    SetOperateCodeActivity.this.mPreauthCode = preauthCode;
            }



                @Override
                public void onError(Throwable e) {
                    // Clears the code first. A login-expired result logs out, and a null result
                    // shows a network toast; any other result shows nothing.
                    mPreauthCode = null;
                    HyhResult hyhResult = HyhResult.Companion.fromException(e);
                    if(hyhResult != null) {
                        if(hyhResult.isLoginExpired())
                            logoutAndjumpToLogin();
                    }else {
                        ToastUtils.show(getApplicationContext(), "网络异常，请稍后重试");
                    }
                }
            }));
    }


    private void doSetOperateCode() {

        // Sends the first field's code, the fixed value 1, the typed captcha and mPreauthCode; the
        // observer is given disposables.
        AccountRepository.NicknameModel
                .setOperateCode(mOperateCodeEditText.getText().toString(), 1, mETInputVerify.getText().toString(), mPreauthCode)
                .a(new BaseObserver(disposables) {

                         // Each submission builds its own observer and therefore its own loading
                         // dialog, which onStartLoading shows and onStopLoading hides.
                         LoadingDialog loadingDialog = new LoadingDialog(SetOperateCodeActivity.this);

                          @Override
                          public void onResultSuccess() {
                              ToastUtils.show(getApplicationContext(), "恭喜，操作密码设置成功!");
                              // The local user records that an operate code now exists and is
                              // saved before the result page opens; that page's next destination
                              // is the security center.
                              User.INSTANCE.setOptCodeState(1);
                              User.INSTANCE.save();
                              Router.showResult(new ResultInfo(true)
                                      .setHint("操作密码设置成功!")
                                      .addContentItem("手机号码", CommonUtils.formatPhoneNumber(String.valueOf(User.INSTANCE.getLoginName())))
                                      .addContentItem("业务名称", "操作密码设置")
                                      .setNextUri("/security/center"));
                              finish();
                          }

                          @Override
                          public void onResultError(HyhResult hyhResult) { //服务返回异常
                              // Login expiry logs out without a result page; other service errors
                              // show the server's message on the result page.
                              if (hyhResult.isLoginExpired()) {
                                  logoutAndjumpToLogin();
                                  finish();
                              } else {
                                  Router.showResult(new ResultInfo()
                                          .addContentItem("手机号码", CommonUtils.formatPhoneNumber(String.valueOf(User.INSTANCE.getLoginName())))
                                          .addContentItem("业务名称", "操作密码设置")
                                          .setHint(hyhResult.getErrorMessage()));
                                  finish();
                              }
                          }

                          @Override
                          public void onSystemError(Throwable throwable) {           //系统异常
                              Router.showResult(new ResultInfo()
                                      .addContentItem("手机号码", CommonUtils.formatPhoneNumber(String.valueOf(User.INSTANCE.getLoginName())))
                                      .addContentItem("业务名称", "操作密码设置")
                                      .setHint(throwable.getMessage() != null ? throwable.getMessage() : "系统异常，请稍后重试"));
                              finish();
                          }

                          @Override
                          public void onStartLoading() {
                              loadingDialog.show();
                          }


                          @Override
                          public void onStopLoading(boolean showErrorToast) {
                              loadingDialog.dismiss();
                          }
                      }
                );
    }
    


    @Override
    public void onDestroy() {

        super.onDestroy();
        // Cancelling stops ticks from updating views after destruction; the SMS helper created in
        // initVariables is then unregistered.
        if(mCounter != null){
            mCounter.cancel();
        }
        Log.i("hk", "SetOperateCodeActivity onDestroy");
        SmsCodeHelper.unregister(this, mGetCodeUtils);
    }
}
