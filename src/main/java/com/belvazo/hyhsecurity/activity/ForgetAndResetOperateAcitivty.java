/*
 * Lets the current user set a new six-digit operation password, confirmed by an SMS code, and
 * sends it to the server. initViews binds the views and wires the listeners. Tapping either
 * password field records it in mCurrentView and opens a keypad dialog, and onRoundPassCallback
 * writes the dialog's result into that field. An SmsCodeReader, registered in initViews and
 * unregistered in onDestroy, fills the SMS field. The apply button checks the three fields, then
 * doRequestResetCode sends them and opens a result screen on success or failure before finishing.
 */
package com.belvazo.hyhsecurity.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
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

import java.io.IOException;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

/**
 *
 * 操作密码修改
 *
 */
public class ForgetAndResetOperateAcitivty extends CustomActivity implements KeypadCallback {

    // 输入框
    EditText etNewCode;
    EditText etNewCodeConfirm;
    ImageView ivCodeVis;

    EditText etSmsCode;
    //获取验证码
    SmsCodeButton btnGetSms;

    // 倒计时
    TextView mSMSCounterTextView;

    // 申请, 这里是确定
    TextView mApplyTextView;

    // 用于显示用户手机号码 text view
    TextView tvPhoneNumber;

    /**
     * True while the new-code field hides its text; the eye icon toggles it.
     */
    private boolean mCodeInvisible = true;

    private DialogRoundPassword mPasswordDialog;

    // 当前选择的View
    private CURRENT_VIEW mCurrentView = CURRENT_VIEW.NEW_CODE;

    /**
     * Kept so that onDestroy can unregister the same reader that initViews registered.
     */
    private SmsCodeReader mSmsCodeReader;

    private LoadingDialog mLoadingDialog;

    @Override
    protected void initVariables() {
    }

    @Override
    protected void loadData() {
        Context context = this;
        // tvPhoneNumber is bound in initViews, so this must run after it; the number shown is the
        // user name, formatted by ObjectCache.
        HyhUser hyhUser = UserRepository.INSTANCE.getCurrentUser();
        String phoneNumber = ObjectCache.formatPhoneNumber(hyhUser.getUserName());
        String text = String.format(Locale.getDefault(), "对%s进行操作密码设置", phoneNumber);
        tvPhoneNumber.setText(text);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTranslucentStatus();
        getTaskbarHeight();
        setContentView(R.layout.activity_forget_and_reset_operate_code);
        etNewCode = findViewById(R.id.reset_operate_code_new_code_edit);
        etNewCodeConfirm = findViewById(R.id.reset_operate_code_confirm_editview);
        ivCodeVis = findViewById(R.id.reset_operate_set_code_visible_imageview);
        etSmsCode = findViewById(R.id.reset_operate_sms_password_editview);
        btnGetSms = findViewById(R.id.reset_operate_get_sms_password);
        mSMSCounterTextView = findViewById(R.id.reset_operate_sms_password_counter);
        mApplyTextView = findViewById(R.id.reset_operate_code_apply);
        tvPhoneNumber = findViewById(R.id.reset_operate_code_phonenumber);
        Toolbar toolbar = findViewById(R.id.layout_title_bar);
        initSupportActionBar(toolbar, "重置操作密码");
        // 获取短信验证码按钮的配置
        btnGetSms.setBizType(10004).setTextSupplier(new Function0<String>() {
            @Override
            public String invoke() {
                return null;
            }
        });
        // 申请的点击事件, 向服务器上传数据
        mApplyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks in order: the new code has exactly six characters and equals the
                // confirmation, then the SMS code has six. For example, 123456/123456 with SMS
                // 12345 shows the SMS toast and sends nothing.
                if (etNewCode.getText().toString().length() == 6 && etNewCode.getText().toString().equals(etNewCodeConfirm.getText().toString())) {
                    if (etSmsCode.getText().toString().length() != 6) {
                        ToastUtils.show(getApplicationContext(), "请输入6位短信验证码");
                        return;
                    }
                    // 向服务器上传数据
                    doRequestResetCode();
                } else {
                    ToastUtils.show(getApplicationContext(), "请确认两次输入的密码相同并格式正确");
                }
            }
        });
        // 密码可见设置
        ivCodeVis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the new-code field changes; the confirmation field keeps its own display.
                if (mCodeInvisible) {
                    // 设置可见
                    mCodeInvisible = false;
                    ivCodeVis.setImageResource(R.drawable.change_password_cleartext);
                    etNewCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else if (!mCodeInvisible){
                    // 设置不可见
                    mCodeInvisible = true;
                    ivCodeVis.setImageResource(R.drawable.change_password_ciphertext);
                    etNewCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        // 获取短信验证码
        mSmsCodeReader = new SmsCodeReader(this);
        mSmsCodeReader.setCallback(new SmsCodeReader.Callback() {
            @Override
            public void onCodeReceived(final String smsCode) {
                if (etSmsCode != null) {
                    // post queues the update on the UI thread, where setText must run; the field
                    // and the code are checked again when it runs.
                    etSmsCode.post(new Runnable() {
                        @Override
                        public void run() {
                            if (etSmsCode != null && smsCode != null) {
                                etSmsCode.setText(smsCode);
                                // The cursor goes to the end of the filled-in code.
                                etSmsCode.setSelection(etSmsCode.getText().toString().length());
                            }
                        }
                    });
                }
            }
        });
        // Paired with unregister in onDestroy.
        SmsCodeReader.register(this, mSmsCodeReader);

        mPasswordDialog = new DialogRoundPassword.RoundPasswordBuilder().setRoundPassCallback(this).build();
        initNewCodeEditView();
        initConfirmCodeEditView();

    }

    /**
     * 初始化
     */
    private void initConfirmCodeEditView() {
        // Records the confirmation field as the keypad target, then opens a new keypad dialog on
        // each tap.
        etNewCodeConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentView = CURRENT_VIEW.CONFIRM_CODE;
                new DialogRoundPassword.RoundPasswordBuilder().setKeypadOrder(2).setRoundPassCallback(ForgetAndResetOperateAcitivty.this).build()
                        .show(getSupportFragmentManager(), "");
            }
        });
        etNewCodeConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end after every change, including text set from the
                // keypad. setSelection does not edit the text, so the watcher does not fire again.
                etNewCodeConfirm.setSelection(etNewCodeConfirm.getText().toString().length());
            }
        });
    }

    /**
     * 初始化
     */
    private void initNewCodeEditView() {
        // Works the same as the confirmation field, with the new-code field as the keypad target.
        etNewCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentView = CURRENT_VIEW.NEW_CODE;
                new DialogRoundPassword.RoundPasswordBuilder().setKeypadOrder(2).setRoundPassCallback(ForgetAndResetOperateAcitivty.this).build()
                        .show(getSupportFragmentManager(), "");
            }
        });
        etNewCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                etNewCode.setSelection(etNewCode.getText().toString().length());
            }
        });
    }

    /**
     * Rejects blank or whitespace-only fields with a toast, then applies the same six-character
     * and equality test as the apply button.
     */
    private boolean checkPsdInput() {
        if (etNewCode.getText().toString() == null || etNewCodeConfirm.getText().toString() == null ||
                etNewCode.getText().toString().trim().equals("") || etNewCodeConfirm.getText().toString().trim().equals("")) {
            ToastUtils.show(getApplicationContext(), "请确认两次输入的密码相同并格式正确");
            return false;
        }
        if (etNewCode.getText().toString().length() == 6 && etNewCode.getText().toString().equals(etNewCodeConfirm.getText().toString())) {
            return true;
        } else {
            ToastUtils.show(getApplicationContext(), "请确认两次输入的密码相同并格式正确");
            return false;
        }
    }

    private void doRequestResetCode() {
        // Sends the new code, the SMS code and the SMS button to OperateCodeRequests. The
        // subscriber's members below are created together with the subscriber, once per request.
        OperateCodeRequests.resetOperateCode(this, etNewCode.getText().toString(), etSmsCode.getText().toString(), btnGetSms)
                .subscribe(new HttpSubscriber(disposables) {
            // LoadingDialog的初始化
            LoadingDialog loadingDialog = new LoadingDialog(ForgetAndResetOperateAcitivty.this);
            // The user is read when the subscriber is built and supplies the phone number shown on
            // the result screen.
            final HyhUser user = UserRepository.INSTANCE.getCurrentUser();
            // When this is null, no result screen opens, but the activity still finishes.
            final ModuleProvider commonService = ModuleRegistry.getInstance().getService(ModuleProvider.class);

            @Override
            public void onSuccess() {
                // 根据服务器设置操作密码成功
                ConfigBuilder businessLogBuilder = new ConfigBuilder(true).
                        setTitle("操作密码重置设置成功!").addItem("手机号码", user.getUserName())
                        .addItem("业务名称", "操作密码重置");
                if (commonService != null) {
                    startActivity(commonService.buildIntent(ForgetAndResetOperateAcitivty.this, businessLogBuilder));
                }
                finish();
            }

            @Override
            public void onFailure(HyhResult result) {
                // The failure screen takes its title from the server's message.
                ConfigBuilder businessLogBuilder = new ConfigBuilder(false)
                        .addItem("手机号码", user.getUserName())
                        .addItem("业务名称", "重置操作密码").setTitle(result.getMessage());
                if (commonService != null) {
                    startActivity(commonService.buildIntent(ForgetAndResetOperateAcitivty.this, businessLogBuilder));
                }
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // Only I/O errors show a toast; other errors show nothing, and this handler does
                // not finish the activity.
                if(e instanceof IOException) {
                    ToastUtils.show(ForgetAndResetOperateAcitivty.this, getResources().getString(R.string.default_io_exception_text));
                }
            }

            @Override
            public void onStart() {
                // Shown for the length of the request and dismissed in onFinish.
                loadingDialog.show();
            }

            @Override
            public void onFinish(boolean isDisposed) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onConfirmClick() {

    }

    @Override
    public void onRoundPassCallback(String pass) {
        // Routes keypad input to the field recorded in mCurrentView, which starts as the new-code
        // field, and puts the cursor after the text.
        if (mCurrentView == CURRENT_VIEW.NEW_CODE) {
            etNewCode.setText(pass);
            etNewCode.setSelection(pass.length());
        } else if (mCurrentView == CURRENT_VIEW.CONFIRM_CODE) {
            etNewCodeConfirm.setText(pass);
            etNewCodeConfirm.setSelection(pass.length());
        }
    }

    @Override
    public void onKeypadDismiss() {

    }

    // 两个可点击的view
    enum CURRENT_VIEW {
        /**
         * Which password field the next keypad result goes to.
         */
        NEW_CODE,
        CONFIRM_CODE
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("hk", "ForgetAndResetOptCodeActivity onDestroy");
        SmsCodeReader.unregister(this, mSmsCodeReader);
    }
}
