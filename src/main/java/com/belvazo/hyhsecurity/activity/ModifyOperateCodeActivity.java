/*
 * Lets the signed-in user change a six-digit operate code using three fields: the current code,
 * the new code and its confirmation. Tapping any field records which field was tapped in
 * mCurrentFocusView and opens a round-password keypad dialog, and onRoundPassCallback writes the
 * keypad's text into that recorded field. The Apply button first runs simpleCheckInput, then sends
 * the current and confirmed codes; success or a server failure opens a result screen through
 * ModuleProvider and finishes, while an expired login logs the user out instead. The Apply text
 * colour is recomputed only when the confirmation field changes.
 */
package com.belvazo.hyhsecurity.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

/**
 * Input never goes through the system keyboard; it arrives through the KeypadCallback methods,
 * which this activity receives because showKeypad registers it as the dialog's callback.
 */
public class ModifyOperateCodeActivity extends CustomActivity implements KeypadCallback {
    /**
     * Fragment tag under which the keypad dialog is added, so showKeypad can find an existing
     * instance instead of adding a second dialog.
     */
    private static final String FRAGMENT_TAG_KEYPAD = "keypad";

    EditText mCurrentCodeEditText;
    EditText mNewCodeEditText;
    EditText mNewCodeConfirmEditText;
    ImageView mSetCodeInvisible;
    //是否不可见
    private boolean mCurrentCodeInvisible = true;
    TextView mApplyTextView;
    TextView mTVPhoneNumber;
    TextView mForgetCodeTextView;
    /**
     * Target of the next keypad result. Each field's click listener sets it before the keypad
     * opens, and it starts on the current-code field.
     */
    private CURRENT_FOCUS_VIEW mCurrentFocusView = CURRENT_FOCUS_VIEW.CURRENT_CODE_EDIT;
    Toolbar mToolbar;

    private void initWidget() {
        mToolbar = (Toolbar) findViewById(R.id.layout_title_bar);
        mCurrentCodeEditText = (EditText) findViewById(R.id.modify_operate_code_editview);
        mNewCodeEditText = (EditText) findViewById(R.id.modify_operate_new_code_edittext);
        mNewCodeConfirmEditText = (EditText) findViewById(R.id.modify_operate_confirm_code_edittext);
        mSetCodeInvisible = (ImageView) findViewById(R.id.modify_operate_set_password_visible_imageview);
        mApplyTextView = (TextView) findViewById(R.id.modify_operate_apply);
        mForgetCodeTextView = (TextView) findViewById(R.id.modify_operate_forget_code_textview);
        mTVPhoneNumber = (TextView) findViewById(R.id.modify_operate_number);

        mApplyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs first, and the network request is sent only when every length
                // and match check passes.
                if (simpleCheckInput()) {
                    doRequestModifyOperateCode();
                }
            }
        });

        mSetCodeInvisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles masking on the current-code field only; the new-code and confirmation
                // fields keep their own transformation. The icon swaps between the cleartext and
                // ciphertext drawables to match the state.
                if (mCurrentCodeInvisible == true) {
                    mCurrentCodeInvisible = false;
                    mSetCodeInvisible.setImageResource(R.drawable.change_password_cleartext);
                    mCurrentCodeEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else if (mCurrentCodeInvisible == false) {
                    mCurrentCodeInvisible = true;
                    mSetCodeInvisible.setImageResource(R.drawable.change_password_ciphertext);
                    mCurrentCodeEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        mForgetCodeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reset screen without finishing this one, so pressing back returns
                // here.
                Intent intent = new Intent(getApplication(), ForgetAndResetOperateAcitivty.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // setContentView must run before initWidget, because findViewById needs the inflated
        // layout, and initWidget must run before initSupportActionBar, which uses mToolbar.
        setTranslucentStatus();
        getTaskbarHeight();
        setContentView(R.layout.activity_modify_operate_code);
        initWidget();
        initSupportActionBar(mToolbar, "修改操作密码");
        // With no current user, the phone label keeps its layout text.
        HyhUser hyhUser = UserRepository.INSTANCE.getCurrentUser();
        if (hyhUser != null) {
            mTVPhoneNumber.setText(String.format(Locale.getDefault(), "对%s进行操作密码修改", ObjectCache.formatPhoneNumber(hyhUser.getUserName())));
        }

        initCurCodeEditView();
        initNewCodeEditView();
        initNewCodeConfirmEditView();

    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onRoundPassCallback(String pass) {
        // Each callback replaces the whole text of the targeted field rather than appending one
        // key. For example, pass "123" sets the field to "123" with the cursor at position 3.
        if (mCurrentFocusView == CURRENT_FOCUS_VIEW.CURRENT_CODE_EDIT) {
            mCurrentCodeEditText.setText(pass);
            mCurrentCodeEditText.setSelection(pass.length());
        } else if (mCurrentFocusView == CURRENT_FOCUS_VIEW.NEW_CODE_EDIT) {
            mNewCodeEditText.setText(pass);
            mNewCodeEditText.setSelection(pass.length());
        } else if (mCurrentFocusView == CURRENT_FOCUS_VIEW.CONFIRM_NEW_CODE_EDIT) {
            mNewCodeConfirmEditText.setText(pass);
            mNewCodeConfirmEditText.setSelection(pass.length());
        }
    }

    /**
     * Dismissing the keypad leaves the entered text as it is; nothing is validated until Apply is
     * tapped.
     */
    @Override
    public void onKeypadDismiss() {

    }

    /**
     * No action on confirm; submission happens only through the Apply button.
     */
    @Override
    public void onConfirmClick() {

    }

    enum CURRENT_FOCUS_VIEW {
        CURRENT_CODE_EDIT, NEW_CODE_EDIT, CONFIRM_NEW_CODE_EDIT
    }

    /**
     * Checks length and equality only. Current "12345" fails on the first test. New "123456" with
     * confirm "123465" fails on the second test, because the two strings differ.
     */
    private boolean simpleCheckInput() {
        if (mCurrentCodeEditText.getText().toString().length() != 6) {
            ToastUtils.showToast(getApplicationContext(), "原操作密码输入错误");
            return false;
        }
        if (mNewCodeEditText.getText().toString().length() != 6 || !mNewCodeEditText.getText().toString().equals(mNewCodeConfirmEditText.getText().toString())) {
            ToastUtils.showToast(getApplicationContext(), "新输入操作密码非6位数或两次输入不一致");
            return false;
        }
        return true;
    }

    /**
     * 显示软键盘
     */
    private void showKeypad() {
        // Reuses a dialog already registered under the tag. A visible dialog is left alone, a
        // hidden one is shown again, and only when none exists is a new one built with this
        // activity as its callback.
        DialogRoundPassword dialogRoundPassword = (DialogRoundPassword) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_KEYPAD);

        if (dialogRoundPassword == null) {
            DialogRoundPassword.RoundPasswordBuilder roundPasswordBuilder = new DialogRoundPassword.RoundPasswordBuilder();
            roundPasswordBuilder.setKeypadOrder(2);
            roundPasswordBuilder.setRoundPassCallback(this)
                    .build().show(getSupportFragmentManager(), FRAGMENT_TAG_KEYPAD);
        } else if (!dialogRoundPassword.isVisible()) {
            dialogRoundPassword.show(getSupportFragmentManager(), FRAGMENT_TAG_KEYPAD);
        }
    }

    private void doRequestModifyOperateCode() {
        // The confirmation text is sent as the new code; simpleCheckInput has already ensured it
        // equals the new-code field.
        OperateCodeRequests.modifyOperateCode(this,
                mCurrentCodeEditText.getText().toString(),
                mNewCodeConfirmEditText.getText().toString())
                .subscribe(new HttpSubscriber(disposables) {
                    // These fields are evaluated once, when the subscriber is created, so the user
                    // shown on the result screen is a snapshot taken before the request.
                    final LoadingDialog loadingDialog = new LoadingDialog(ModifyOperateCodeActivity.this);
                    final HyhUser user = UserRepository.INSTANCE.getCurrentUser();
                    final ModuleProvider commonService = ModuleRegistry.getInstance().getService(ModuleProvider.class);

                    @Override
                    public void onStart() {
                        // The loading dialog covers the screen from the start of the request until
                        // onFinish.
                        loadingDialog.show();
                    }

                    @Override
                    public void onFinish(boolean success) {

                        // Dismissed whatever the success flag is, so the loading dialog does not
                        // stay on screen after either outcome.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess() {
                        // The true flag marks a successful result screen. The phone row falls back
                        // to an empty string when no user was captured.
                        ConfigBuilder businessLogBuilder = new ConfigBuilder(true).setTitle("操作密码修改成功")
                                .addItem("手机号码", user != null ? ObjectCache.formatPhoneNumber(user.getUserName()) : "")
                                .addItem("业务名称", "操作密码修改成功");
                        // Without a registered ModuleProvider, no result screen opens, but the
                        // activity still finishes.
                        if (commonService != null) {
                            startActivity(commonService.buildIntent(ModifyOperateCodeActivity.this, businessLogBuilder));
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(HyhResult data) {
                        // An expired login skips the result screen and the finish call below;
                        // logoutAndjumpToLogin takes over navigation.
                        if(data.isLoginExpired()){
                            logoutAndjumpToLogin();
                            return;
                        }
                        // The server's message becomes the result screen's title, and the false
                        // flag marks it as a failure.
                        ConfigBuilder businessLogBuilder = new ConfigBuilder(false)
                                .addItem("手机号码", user != null ? ObjectCache.formatPhoneNumber(user.getUserName()) : "")
                                .addItem("业务名称", "修改操作密码")
                                .setTitle(data.getMessage());
                        if (commonService != null) {
                            startActivity(commonService.buildIntent(ModifyOperateCodeActivity.this, businessLogBuilder));
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only IOExceptions show a toast. Other errors are silent, and the
                        // activity stays open with its input intact so the user can retry.
                        if (e instanceof IOException) {
                            ToastUtils.showToast(ModifyOperateCodeActivity.this, getResources().getString(R.string.default_io_exception_text));
                        }
                    }
                });
    }

    private void initNewCodeConfirmEditView() {
        mNewCodeConfirmEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field drops focus, and the tapped field is recorded before the keypad opens
                // so that onRoundPassCallback routes text here.
                v.clearFocus();
                mCurrentFocusView = CURRENT_FOCUS_VIEW.CONFIRM_NEW_CODE_EDIT;
                showKeypad();
            }
        });
        mNewCodeConfirmEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end after every change. Setting only the selection does
                // not alter the text, so this watcher is not triggered again.
                mNewCodeConfirmEditText.setSelection(mNewCodeConfirmEditText.getText().toString().length());
                // Apply turns white only when the confirmation is non-blank and both the trimmed
                // current and new codes have 6 characters. For example, current "123456", new
                // "654321" and confirm "6" give white, because equality is not checked here; the
                // click still runs simpleCheckInput.
                if (mNewCodeConfirmEditText.getText().toString().trim().length() != 0) {
                    if (mCurrentCodeEditText.getText().toString().trim().length() != 6 || mNewCodeEditText.getText().toString().trim().length() != 6) {
                        mApplyTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_98c2e6));
                    } else {
                        mApplyTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                    }
                } else {
                    mApplyTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_98c2e6));
                }
            }
        });
    }

    private void initNewCodeEditView() {
        mNewCodeEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same routing step as the confirmation field, but it points keypad results at the
                // new-code field.
                v.clearFocus();
                mCurrentFocusView = CURRENT_FOCUS_VIEW.NEW_CODE_EDIT;
                showKeypad();
            }
        });
        mNewCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor after the last character. This watcher does not update the
                // Apply colour.
                mNewCodeEditText.setSelection(mNewCodeEditText.getText().toString().length());
            }
        });
    }

    private void initCurCodeEditView() {
        mCurrentCodeEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Points keypad results at the current-code field, which is also the initial
                // target.
                v.clearFocus();
                mCurrentFocusView = CURRENT_FOCUS_VIEW.CURRENT_CODE_EDIT;
                showKeypad();
            }
        });
        mCurrentCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moves the cursor to the end after each keypad update, matching the other two
                // fields.
                mCurrentCodeEditText.setSelection(mCurrentCodeEditText.getText().toString().length());
            }
        });
    }
}
