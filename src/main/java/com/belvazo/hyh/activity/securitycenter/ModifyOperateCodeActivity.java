/*
 * Screen for changing the six-character operate password. The user fills the current, new and
 * confirm fields through a custom PasswordDialog keypad, and a toggle shows or masks the current
 * one. Touching a field records it in mCurrentFocusView and opens the keypad, and the keypad's
 * onRoundPassCallback writes its text into whichever field was recorded. Apply first runs
 * simpleCheckInput, then requests a pre-auth code and, from that response, a modify request
 * carrying the new and current passwords. The outcome is shown through Router, or the user is
 * logged out when the login has expired.
 */
package com.belvazo.hyh.activity.securitycenter;

import android.content.Intent;
import android.os.Bundle;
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
import com.belvazo.hyhcore.entity.JsonResponse.PreAuthResponse;
import com.belvazo.hyhcore.entity.ResultInfo;
import com.belvazo.hyhcore.model.AccountRepository;
import com.belvazo.hyhcore.observer.BaseObserver;
import com.belvazo.hyhcore.router.Router;
import com.belvazo.hyhcore.utils.CommonUtils;
import com.belvazo.hyhlibrary.customView.LoadingDialog;
import com.belvazo.hyhlibrary.util.ToastUtils;
import com.jude.swipbackhelper.SwipeBackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.c_2;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

/**
 * 修改操作密码的相关操作集合
 */

public class ModifyOperateCodeActivity extends CustomActivity implements KeypadListener {

    @BindView(R.id.back_btn) ImageView mBackImageView;
    @BindView(R.id.hint_phone_number) TextView mTVPhoneNumber;
    @BindView(R.id.set_operate_passwd_visible) ImageView mSetCodeInvisible;
    @BindView(R.id.current_operate_passwd_edittext) EditText mCurrentCodeEditText;
    @BindView(R.id.new_operate_passwd_edittext) EditText mNewCodeEditText;
    @BindView(R.id.confirm_new_operate_passwd_edittext) EditText mNewCodeConfirmEditText;
    @BindView(R.id.forgetpasswd_textview) TextView mForgetCodeTextView;
    @BindView(R.id.apply_textview) TextView mApplyTextView;

    private LoadingDialog mLoading;

    /**
     * One keypad dialog is shared by all three fields; which field receives its text depends only
     * on mCurrentFocusView.
     */
    private PasswordDialog mPasswordDialog;

    //当前安全码是否隐藏（密文）
    private boolean mCurrentCodeInvisible = true;

    //请求授权码信息
    private String mPreauthCode;

    //判断当前的编辑框
    enum CURRENT_FOCUS_VIEW{CURRENT_CODE_EDIT, NEW_CODE_EDIT, CONFIRM_NEW_CODE_EDIT};
    /**
     * Starts at CURRENT_CODE_EDIT, so keypad text that arrives before any field is touched goes to
     * the current-password field; each field's touch listener updates it.
     */
    private CURRENT_FOCUS_VIEW mCurrentFocusView = CURRENT_FOCUS_VIEW.CURRENT_CODE_EDIT;

    @OnClick(R.id.apply_textview) public void onclickApply(){
        //申请修改操作密码，但是首先需要做一次基本的校验
        if(this.simpleCheckInput()){
            doRequestModifyOperateCode();
        }
    }

    @OnClick(R.id.set_operate_passwd_visible) public void onClickSetCodeVisible(){
        // Toggles only the current-password field: HideReturnsTransformationMethod shows it as
        // plain text and PasswordTransformationMethod masks it again. The new and confirm fields
        // are not changed here.
        if(mCurrentCodeInvisible){
            mCurrentCodeInvisible = false;
            mSetCodeInvisible.setImageResource(R.drawable.change_password_cleartext);
            mCurrentCodeEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else if(!mCurrentCodeInvisible){
            mCurrentCodeInvisible = true;
            mSetCodeInvisible.setImageResource(R.drawable.change_password_ciphertext);
            mCurrentCodeEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @OnClick(R.id.forgetpasswd_textview) public void onclickForgetCode(){
        //跳转忘记操作密码界面
        startActivity(new Intent(getApplication(), ForgetAndResetOperateAcitivty.class));
    }

    @OnClick(R.id.back_btn) public void onclickBackBtn(){
        finish();
    }

    @Override
    protected void initVariables() {
        try {
            SwipeBackHelper.b(this);
            SwipeBackHelper.a(this).a(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTranslucentStatus();
        getTaskbarHeight();
        setContentView(R.layout.activity_modify_operate_code);

        //add bind
        unbinder = ButterKnife.bind(this);

        if(status){
            RelativeLayout view = (RelativeLayout) findViewById(R.id.layout_title_bar);
            view.setPadding(0, mTaskbarHeight, 0, 0);
        }

        TextView textView = (TextView) findViewById(R.id.title_name);
        textView.setText("修改操作密码");

        //初始化部分界面信息
        User currentUser = User.INSTANCE;
        mTVPhoneNumber.setText("对" + CommonUtils.formatPhoneNumber(currentUser.getLoginName()) + "进行修改操作密码");

        //初始化键盘
        mPasswordDialog = new PasswordDialog(ModifyOperateCodeActivity.this, R.style.Dialog);
        // Registers this activity as the keypad's listener, so onRoundPassCallback, onConfirmClick
        // and onKeypadDismiss are called back here.
        mPasswordDialog.setKeypadListener((KeypadListener)ModifyOperateCodeActivity.this);

        //初始化编辑框
        initCurCodeEditView();
        // Each init method sets a touch listener that opens the keypad and a text watcher; only
        // the confirm field's watcher also recolours the apply button.
        initNewCodeEditView();
        initNewCodeConfirmEditView();
    }

    @Override
    public void onRoundPassCallback(String passwd) {
        //通过判断当前光标所在的控件，position做出判断
        if(CURRENT_FOCUS_VIEW.CURRENT_CODE_EDIT == mCurrentFocusView){
            mCurrentCodeEditText.setText(passwd);
            mCurrentCodeEditText.setSelection(passwd.length());
        }else if(CURRENT_FOCUS_VIEW.NEW_CODE_EDIT == mCurrentFocusView){
            mNewCodeEditText.setText(passwd);
            mNewCodeEditText.setSelection(passwd.length());
        }else if(CURRENT_FOCUS_VIEW.CONFIRM_NEW_CODE_EDIT == mCurrentFocusView){
            mNewCodeConfirmEditText.setText(passwd);
            mNewCodeConfirmEditText.setSelection(passwd.length());
        }

    }

    @Override
    public void onConfirmClick() {

    }

    @Override
    public void onKeypadDismiss() {
        //密码框消失的时候的回调
    }

    /**
     * 做最基本的校验
     */
    private boolean simpleCheckInput(){
        // Checks run in order and stop at the first failure, showing one toast: the current
        // password must be exactly 6 characters, then the new one must be 6 and equal to the
        // confirm text. With current "123456", new "654321" and confirm "654320", the first check
        // passes and the second fails on the mismatch, so the method returns false. Lengths here
        // are of untrimmed text, unlike the button colouring.
        boolean flag = false;
        if(mCurrentCodeEditText.getText().toString().length() != 6){
            //当前安全码只能是6位
            ToastUtils.show(getApplicationContext(), "原操作密码输入错误");
        }else if(mNewCodeEditText.getText().toString().length() != 6 ||
                !mNewCodeEditText.getText().toString().equals(mNewCodeConfirmEditText.getText().toString())){
            //新安全码不满6位 或者 两次新安全码输入不一致
            ToastUtils.show(getApplicationContext(), "新输入操作密码非6位数或两次输入不一致");
        }else{
            flag = true;
        }
        return flag;
    }

    /**
     * 实际上的修改操作密码
     */
    private void doRequestModifyOperateCode(){
        //申请授权码
        AccountRepository.NicknameModel
                .requestPreAuth(4, 10003, (String) null)
                .b(Schedulers.b())
                .a(Schedulers.b())
                .d(new Function<PreAuthResponse, c_2>() {
                    // Runs on the pre-auth response. The code is kept in mPreauthCode, and the
                    // second request is built from the confirm text (equal to the new text after
                    // simpleCheckInput), 0, the current text and that code. The EditText contents
                    // are read when this runs, not when apply was tapped.
                    @Override
                    public c_2 apply(PreAuthResponse preAuthResponse) throws Exception {
                        //再申请更改操作密码
                        mPreauthCode = preAuthResponse.getPreAuthCode();
                        return AccountRepository.NicknameModel.modifyOperateCode(mNewCodeConfirmEditText.getText().toString(), 0,
                                mCurrentCodeEditText.getText().toString(),mPreauthCode);
                    }
                })
                .a(AndroidSchedulers.mainThread())
                .a(new BaseObserver() {
                    //设置loading
                    LoadingDialog loadingDialog = new LoadingDialog(ModifyOperateCodeActivity.this);

                    // Success shows a result page whose next target is "/security/center" and
                    // finishes this screen.
                    @Override
                    public void onSucceed() {
                        Router.showResult(new ResultInfo(true)
                                .setHint("操作密码修改成功")
                                .addContentItem("手机号码",
                                        CommonUtils.formatPhoneNumber(User.INSTANCE.getLoginName()))
                                .addContentItem("业务名称", "操作密码修改成功")
                                .setNextUri("/security/center"));

                        //结束当前activity
                        finish();
                    }

                    @Override
                    public void onFailed(HyhResult response) {
                        // An expired login logs out and jumps to login without showing a result.
                        // Any other failure shows the server's error message as the hint and
                        // finishes this screen.
                        if(response.isLoginExpired()){
                            logoutAndjumpToLogin();
                        }else{
                            Router.showResult(new ResultInfo(false)
                                    .addContentItem("手机号码",
                                            CommonUtils.formatPhoneNumber(User.INSTANCE.getLoginName()))
                                    .addContentItem("业务名称", "修改操作密码")
                                    .setHint(response.getErrorMessage()));

                            //结束当前activity
                            finish();
                        }
                    }

                    @Override
                    public void onNetworkError(Throwable t) {
                        //网络异常
                        if(t instanceof IOException){
                            // Only an IOException produces a toast; other throwables show nothing
                            // from this method.
                            ToastUtils.show(ModifyOperateCodeActivity.this, getResources()
                                    .getString(R.string.default_io_exception_text));
                        }
                    }

                    // The loading dialog is created along with the observer, shown when the
                    // request starts and dismissed in onRequestEnd whatever isDisposed is.
                    @Override
                    public void onRequestStart() {
                        //开始展示
                        loadingDialog.show();
                    }

                    @Override
                    public void onRequestEnd(boolean isDisposed) {
                        //隐藏loading
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 输入框的初始化信息
     */
    private void initNewCodeConfirmEditView(){
        // Returning true consumes the touch, so the EditText's own touch handling is skipped, and
        // focus is therefore requested by hand. The listener runs for each touch event of a
        // gesture, so the keypad can be prepared and shown more than once per tap.
        mNewCodeConfirmEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mNewCodeConfirmEditText.requestFocus();
                mCurrentFocusView = CURRENT_FOCUS_VIEW.CONFIRM_NEW_CODE_EDIT;
                //弹出键盘
                mPasswordDialog.prepareKeypad();
                mPasswordDialog.showKeypad();
                return true;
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
                //监听文本变化加设置光标位置
                mNewCodeConfirmEditText.setSelection(mNewCodeConfirmEditText.getText().toString().length());
                //通过以上三个编辑框是否满足六位判定当前的申请操作按钮是否能够选择
                if(mNewCodeConfirmEditText.getText().toString().trim().length() != 0){
                    // The apply text turns white only when the confirm field is non-blank and both
                    // other fields have 6 characters after trim. For example, current "123456",
                    // new "65432" and confirm "1" stays color_98c2e6. The colour is recomputed
                    // only when the confirm field changes, so editing the other two fields alone
                    // leaves it as it was; onclickApply still runs simpleCheckInput regardless.
                    if(mCurrentCodeEditText.getText().toString().trim().length() == 6 && mNewCodeEditText.getText().toString().trim().length() == 6){
                        mApplyTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                    }else{
                        mApplyTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_98c2e6));
                    }
                }else{
                    mApplyTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_98c2e6));
                }
            }
        });

    }

    private void initNewCodeEditView(){
        // Same touch handling as the confirm field, but it records NEW_CODE_EDIT.
        mNewCodeEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mNewCodeEditText.requestFocus();
                mCurrentFocusView = CURRENT_FOCUS_VIEW.NEW_CODE_EDIT;
                //弹出键盘
                mPasswordDialog.prepareKeypad();
                mPasswordDialog.showKeypad();
                return true;
            }
        });

        mNewCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Keeps the cursor at the end after every change; setSelection changes no text, so it
            // does not retrigger this watcher.
            @Override
            public void afterTextChanged(Editable s) {
                //监听文本变化加设置光标位置
                mNewCodeEditText.setSelection(mNewCodeEditText.getText().toString().length());
            }
        });
    }

    private void initCurCodeEditView(){
        // Same touch handling as the other fields, but it records CURRENT_CODE_EDIT.
        mCurrentCodeEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mCurrentCodeEditText.requestFocus();
                mCurrentFocusView = CURRENT_FOCUS_VIEW.CURRENT_CODE_EDIT;
                //弹出键盘
                mPasswordDialog.prepareKeypad();
                mPasswordDialog.showKeypad();

                return true;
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
                //监听文本变化加设置光标位置
                mCurrentCodeEditText.setSelection(mCurrentCodeEditText.getText().toString().length());
            }
        });
    }

    /**
     * Exceptions from SwipeBackHelper are discarded without logging here and in onDestroy, whereas
     * initVariables prints them.
     */
    @Override public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        try {
            SwipeBackHelper.c(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("hk", "ModifyOptCodeActivity onDestroy");
        try {
            SwipeBackHelper.d(this);
        } catch (Exception e) {
        }
    }
}
