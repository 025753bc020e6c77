/*
 * Lets the logged-in user set a six-digit operate password, confirmed by an SMS code. Both
 * password fields take their text from a round keypad dialog, and the mFocusOnCurrentOperate flag,
 * set by each field's touch listener, tells onRoundPassCallback which field gets the keypad's
 * result. The SMS code is typed by hand or filled in by SmsCodeReader, which is registered in
 * initViews and unregistered in onDestroy. Tapping apply runs checkInputBeforeApply, then
 * doSetOperateCode sends the password, the SMS code and the code button through
 * OperateCodeRequests. A loading dialog shows while the request runs; success, a non-expiry
 * failure and an error each open a result screen through ModuleProvider and finish.
 */
package com.belvazo.hyhsecurity.activity;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.kruan.moduleglue.ModuleRegistry;
import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.http.HttpSubscriber;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhcore.entity.HyhUser;
import com.belvazo.hyhcore.user.UserRepository;
import com.belvazo.hyhcore.utils.SmsCodeReader;
import com.belvazo.hyhcore.views.SmsCodeButton;
import com.belvazo.hyhmodulehub.provider.ConfigBuilder;
import com.belvazo.hyhmodulehub.provider.ModuleProvider;
import com.belvazo.hyhlibrary.customView.DialogRoundPassword;
import com.belvazo.hyhlibrary.customView.LoadingDialog;
import com.belvazo.hyhlibrary.callback.KeypadCallback;
import com.belvazo.hyhlibrary.util.ObjectCache;
import com.belvazo.hyhlibrary.util.ToastUtils;
import com.belvazo.hyhsecurity.R;
import com.belvazo.hyhsecurity.request.OperateCodeRequests;

/**
 * 功能描述:
 * 设置操作密码Activity
 */
public class SetOperateCodeActivity extends CustomActivity implements View.OnClickListener ,KeypadCallback{

    EditText mOperateCodeEditText;

    EditText mOperateCodeConfirmEditView;

    ImageView mSetCodeVisibleImageView;

    TextView mApplyTextView;

    //true输入第一个框，false输入第二个框
    private boolean mFocusOnCurrentOperate = true;

    /**
     * True while the first password field shows plain text; only the eye icon's click listener
     * flips it.
     */
    private boolean mOperateCodeVisible = false;

    SmsCodeButton mTVGetVerify;

    TextView mTVPhoneNumber;

    EditText mETInputVerify;

    TextView mOperateCodeTextView;

    TextView mOperateCodeConfirmTextView;

    Toolbar mToolbar;

    /**
     * initViews calls setCallback on this reader, so initVariables must run first or that call
     * dereferences null.
     */
    private SmsCodeReader mSmsCodeReader;

    @Override
    protected void initVariables() {
        mSmsCodeReader = new SmsCodeReader(this);
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {

        setTranslucentStatus();

        getTaskbarHeight();

        // The layout must be set before initWidgets, because every findViewById there looks up
        // views in this layout.
        setContentView(R.layout.activity_set_operate_code);

        initWidgets();

        // A received code is posted to the captcha field rather than set directly, and the null
        // checks run again inside the Runnable at the time it actually executes; the cursor is
        // then moved to the end of the code.
        mSmsCodeReader.setCallback(new SmsCodeReader.Callback() {
            @Override
            public void onCodeReceived(final String code) {
                if(mETInputVerify != null) {
                    mETInputVerify.post(new Runnable() {
                        @Override
                        public void run() {
                            if(mETInputVerify != null && code != null) {
                                mETInputVerify.setText(code);
                                mETInputVerify.setSelection(mETInputVerify.getText().toString().length());
                            }
                        }
                    });
                }
            }
        });
        // Paired with SmsCodeReader.unregister in onDestroy for the same reader instance.
        SmsCodeReader.register(this, mSmsCodeReader);

        initSupportActionBar(mToolbar, "设置操作密码");

        // Both password fields get their text from the keypad dialog through onRoundPassCallback,
        // not from typing.
        disableShowSoftInput(mOperateCodeEditText);

        disableShowSoftInput(mOperateCodeConfirmEditView);

        initOperCodeEditView();

        initOperCodeConfirmEditView();

        // The toggle changes only the first password field's transformation; the confirm field
        // keeps its own.
        mSetCodeVisibleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置密码可见
                if(!mOperateCodeVisible){

                    mOperateCodeVisible = true;
                    mSetCodeVisibleImageView.setImageResource(R.drawable.change_password_cleartext);
                    mOperateCodeEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                //设置密码不可见
                else if(mOperateCodeVisible){
                    mOperateCodeVisible = false;
                    mSetCodeVisibleImageView.setImageResource(R.drawable.change_password_ciphertext);
                    mOperateCodeEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        mTVGetVerify.setOnClickListener(this);
        mApplyTextView.setOnClickListener(this);
        //初始操作密码确认按钮不可用
        mApplyTextView.setEnabled(false);

    }

    private void initWidgets(){

        mToolbar = findViewById(R.id.layout_title_bar);

        mOperateCodeEditText = findViewById(R.id.set_operate_code_editview);

        mOperateCodeConfirmEditView = findViewById(R.id.operate_code_confirm_editview);

        mOperateCodeTextView = findViewById(R.id.set_operate_code_text);

        mOperateCodeConfirmTextView = findViewById(R.id.operate_code_confirm);

        mSetCodeVisibleImageView = findViewById(R.id.set_password_visible_imageview);

        mApplyTextView = findViewById(R.id.set_operate_apply);

        mTVPhoneNumber = findViewById(R.id.set_operate_phonenumber);

        mETInputVerify = findViewById(R.id.et_captcha_input);

        mTVGetVerify = findViewById(R.id.tv_get_captcha_counter);

        mTVGetVerify.setBizType(10006);
    }

    /**
     * A new keypad dialog is built on each call, with this activity as its callback, so whatever
     * is entered arrives in onRoundPassCallback.
     */
    private void showKeypad(){
        new DialogRoundPassword.RoundPasswordBuilder()
                .setKeypadOrder(2)
                .setRoundPassCallback(this)
                .build().show(getSupportFragmentManager(), null);
    }

    private void initOperCodeConfirmEditView() {

        // Focus and the field flag are set on every touch event, but the keypad opens only on
        // ACTION_UP, so one tap opens one dialog; returning true consumes the event, so the
        // EditText's own touch handling never runs.
        mOperateCodeConfirmEditView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                mOperateCodeConfirmEditView.requestFocus();

                mFocusOnCurrentOperate = false;

                if(event.getAction() == MotionEvent.ACTION_UP) {
                    showKeypad();
                }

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

                // Each setText from the keypad would leave the cursor elsewhere; this pins it to
                // the end, and since setSelection does not change the text it does not re-trigger
                // this watcher.
                mOperateCodeConfirmEditView.setSelection(mOperateCodeConfirmEditView.getText().toString().length());
            }
        });


    }

    private void initOperCodeEditView() {
        // Same pattern as the confirm field, but sets the flag to true so keypad input goes to the
        // first field.
        mOperateCodeEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                mOperateCodeEditText.requestFocus();

                mFocusOnCurrentOperate = true;

                if(event.getAction() == MotionEvent.ACTION_UP) {
                    showKeypad();
                }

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
        // The phone number shown comes from the cached current user; a null user leaves the label
        // unset and only shows a toast.
        HyhUser user = UserRepository.INSTANCE.getCurrentUser();

        if(user != null){
            mTVPhoneNumber.setText("对" + ObjectCache.formatPhoneNumber(user.getUserName()) + "进行设置操作密码");
        }else{
            ToastUtils.showToast(getApplicationContext(), "用户登录状态异常");
        }
    }

    @Override
    public void onKeypadDismiss() {}

    @Override
    public void onConfirmClick() {}

    /**
     * Example: touching the confirm field sets the flag to false, so "123456" from the keypad
     * lands in the confirm field. Apply is enabled after any keypad result, even if the other
     * field is still empty; the real checks happen on click.
     */
    @Override
    public void onRoundPassCallback(String content) {
        if(mFocusOnCurrentOperate){
            mOperateCodeEditText.setText(content);
        }else{
            mOperateCodeConfirmEditView.setText(content);
        }
        mApplyTextView.setEnabled(true);
    }

    /**
     * Only the first field's length is tested; equality of the two strings then forces the confirm
     * field to six characters too. "123456"/"123456" passes, while "12345"/"12345" and
     * "123456"/"654321" both fail with the toast.
     */
    private boolean simpleCheckInput(){

        if(mOperateCodeEditText.getText().length() == 6 && mOperateCodeEditText.getText().toString().equals(mOperateCodeConfirmEditView.getText().toString())){
            return true;
        }
        ToastUtils.showToast(getApplicationContext(), "输入密码非6位数或两次输入不相同");
        return false;
    }

    /**
     * Password checks come first and return early, so at most one toast is shown per tap.
     */
    private boolean checkInputBeforeApply(){

        if(simpleCheckInput()){

            // The SMS code must be 6 characters, and the button's pre-auth code must be neither
            // null nor empty.
            String mPreauthCode = mTVGetVerify.getPreauthCode();
            if( mETInputVerify.getText().toString().length() == 6 && mPreauthCode != null && !mPreauthCode.equals("")){

                return true;
            }else{
                ToastUtils.showToast(getApplicationContext(), "请先获取并输入6位短信验证码");
                return false;
            }

        }else{
            return false;
        }
    }

    /**
     * Sends the first field's password and the typed SMS code, and passes the code button along
     * with them.
     */
    private void doSetOperateCode() {
        OperateCodeRequests.setOperateCode(this, mOperateCodeEditText.getText().toString(),
                mETInputVerify.getText().toString(), mTVGetVerify)
                .subscribe(new HttpSubscriber(disposables) {
                  // The loading dialog and the module provider are created once, when the
                  // subscriber is built, and are shared by all callbacks below.
                  final   LoadingDialog loadingDialog = new LoadingDialog(SetOperateCodeActivity.this);
                    final ModuleProvider commonService = ModuleRegistry.getInstance().getService(ModuleProvider.class);
                    @Override
                    public void onSuccess() {
                        ToastUtils.showToast(SetOperateCodeActivity.this.getApplicationContext(),
                                "恭喜，操作密码设置成功!");

                        HyhUser user = UserRepository.INSTANCE.getCurrentUser();

                        // Marks the cached user as having an operate password set; the result
                        // screen then shows the formatted number, or an empty string when no user
                        // is cached.
                        if(user != null)
                            user.setOptCodeStatus(1);

                        ConfigBuilder builder = new ConfigBuilder(true)
                                .setTitle("操作密码设置成功!")
                                .addItem("手机号码", user != null ? ObjectCache.formatPhoneNumber(user.getUserName()) : "")
                                .addItem("业务名称", "操作密码设置");
                        // With no provider registered, no result screen opens, but the activity
                        // still finishes.
                        if(commonService != null)
                            startActivity(commonService.buildIntent(SetOperateCodeActivity.this, builder));

                        SetOperateCodeActivity.this.finish();

                    }

                    @Override
                    public void onFailure(HyhResult result) {
                        // An expired login skips the result screen, logs out, and closes this
                        // screen.
                        if(result.isLoginExpired()) {
                            SetOperateCodeActivity.this.logoutAndjumpToLogin();
                            SetOperateCodeActivity.this.finish();
                        }else {
                            // The button's pre-auth code is cleared, and the server's message
                            // becomes the result screen's title.
                            mTVGetVerify.clearPreAuthCode();
                            HyhUser user = UserRepository.INSTANCE.getCurrentUser();
                            ConfigBuilder builder = new ConfigBuilder()
                                    .addItem("手机号码", user != null ? ObjectCache.formatPhoneNumber(user.getUserName()) : "")
                                .addItem("业务名称", "操作密码设置")
                                .setTitle(result.getMessage());
                            if(commonService != null)
                                startActivity(commonService.buildIntent(SetOperateCodeActivity.this, builder));
                            SetOperateCodeActivity.this.finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The title falls back to a fixed message when the throwable has no
                        // message.
                        HyhUser user = UserRepository.INSTANCE.getCurrentUser();
                        ConfigBuilder builder = new ConfigBuilder()
                                .addItem("手机号码", user != null ? ObjectCache.formatPhoneNumber(user.getUserName()) : "")
                                .addItem("业务名称", "操作密码设置")
                                .setTitle(e.getMessage() != null ? e.getMessage() : "系统异常，请稍后重试");
                        if(commonService != null)
                            startActivity(commonService.buildIntent(SetOperateCodeActivity.this, builder));
                        SetOperateCodeActivity.this.finish();
                    }

                    @Override
                    public void onStart() {
                        loadingDialog.show();
                    }

                    @Override
                    public void onFinish(boolean isSucc) {
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public void onDestroy(){
        // Unregisters the reader before the superclass teardown.
        SmsCodeReader.unregister(this, mSmsCodeReader);

        super.onDestroy();

        Log.i("hk", "SetOperateCodeActivity onDestroy");
    }

    @Override
    public void onClick(View v) {

        if(R.id.set_operate_apply == v.getId()){

            // The request is sent only when every input check passes.
            if(checkInputBeforeApply()){
                doSetOperateCode();
            }

        } else if(R.id.title_back == v.getId()) {
            finish();
        }

    }
}
