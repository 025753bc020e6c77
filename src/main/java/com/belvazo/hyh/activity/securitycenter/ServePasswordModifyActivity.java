/*
 * Lets a logged-in user change the service password using the old password, the new password
 * entered twice, and a six-digit SMS code. The three password fields are filled through a
 * PasswordDialog keypad, and each keypad confirm or dismiss runs checkInputFields, which keeps
 * three pass flags and enables the commit button only when all three hold. Requesting an SMS code
 * stores a pre-auth code and starts a 30-second countdown on the request button. Committing sends
 * all four values; success, and failures that carry a server result, open a result page and close
 * this screen, and pending subscriptions are disposed in onDestroy.
 */
package com.belvazo.hyh.activity.securitycenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.belvazo.hyh.R;
import com.belvazo.hyh.listener.KeypadListener;
import com.belvazo.hyh.ui.PasswordDialog;
import com.belvazo.hyhcore.User;
import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhcore.entity.ResultInfo;
import com.belvazo.hyhcore.model.AccountRepository;
import com.belvazo.hyhcore.router.Router;
import com.belvazo.hyhcore.utils.ContextTransformers;
import com.belvazo.hyhlibrary.customView.LoadingDialog;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ToastUtils;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ServePasswordModifyActivity extends CustomActivity {
    private static final String TAG = "SrvPwdModActivity";
    private static final String URL_WEAK_PWD_RULE = "https://service.example/hyh_release/static/service/weakpwdlogin.html";

    @BindView(R.id.layout_title_bar)
    Toolbar mToolbar;
    @BindView(R.id.text_prompt) TextView tvPrompt;

    @BindView(R.id.text_title) TextView tvTitle;
    @BindView(R.id.edit_old_pwd) EditText tvOldPwd;
    @BindView(R.id.edit_new_pwd) EditText tvNewPwd;
    @BindView(R.id.edit_confirm_pwd) EditText tvConfirmPwd;
    @BindView(R.id.edit_random) EditText etRandom;
    @BindView(R.id.btn_query_random) Button btnQueryRandom;
    @BindView(R.id.btn_commit) Button btnCommit;
    @BindView(R.id.chkBox_show_password) CheckBox cbShowPwd;

    private PasswordDialog mPasswordDialog;

    /**
     * One pass flag per group of inputs; each changes only when checkInputFields runs for a field
     * of that group, so a flag keeps its old value until that field is checked again.
     */
    private boolean chkOldPwd = false;
    private boolean chkNewPwd = false;
    private boolean chkRandomCode = false;

    /**
     * Code returned by the SMS request; the random-code check needs it and the commit sends it
     * along.
     */
    private String mPreAuthCode;
    private Disposable queryRandomDisposable;
    private Disposable timeoutDisposable;
    private Disposable commitDisposable;

    /**
     * Focus and click both clear the field before opening the keypad, so a password is always
     * entered in full, never edited.
     */
    @OnFocusChange({R.id.edit_old_pwd, R.id.edit_new_pwd, R.id.edit_confirm_pwd})
    public void showPwdKeypad(EditText et, boolean gotFocus) {
        if (gotFocus) {
            et.setText("");
            openPwdKeypadFromView(et);
        }
    }
    @OnClick({R.id.edit_old_pwd, R.id.edit_new_pwd, R.id.edit_confirm_pwd})
    public void showPwdKeyPad(EditText et) {
        et.setText("");
        openPwdKeypadFromView(et);
    }

    @OnClick(R.id.btn_commit)
    public void onBtnCommitClick() {
        commitPwd();
    }

    @OnClick(R.id.btn_query_random)
    public void onBtnQueryRandomClick() {
        queryRandomCode();
    }

    /**
     * Only the old-password field changes here.
     */
    @OnCheckedChanged(R.id.chkBox_show_password)
    public void showOldPwd(boolean bShow) {
        if (bShow) {
            tvOldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            tvOldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @OnClick(R.id.text_weak_pwd_hint)
    public void showWeakPwdRule() {
        if (URL_WEAK_PWD_RULE != null) {
            Logger.e(TAG,  "No url specified");
            Router.open(URL_WEAK_PWD_RULE, null, false, null);
        }
    }

    @Override
    protected void initVariables() {
        if (!User.INSTANCE.isLogin()) {
            hyhLogin();
        }
    }

    /**
     * A new listener bound to this field is set on every open, so keypad output goes to the field
     * that opened the dialog.
     */
    private void openPwdKeypadFromView(final EditText et) {
        et.setCursorVisible(true);
        mPasswordDialog.setKeypadListener(new KeypadListener() {
            @Override
            public void onRoundPassCallback(String strPassword) {
                et.setText(strPassword);
                // Moves the cursor after the last character, for example to position 6 for a
                // six-digit entry.
                et.setSelection(strPassword.length());
            }

            @Override
            public void onConfirmClick() {
                Logger.debug(TAG, "keypad confirm");
                // Confirm and dismiss both validate with failure toasts, then clear focus so that
                // touching the field again counts as a new focus gain.
                checkInputFields(et, true);
                et.clearFocus();
            }

            @Override
            public void onKeypadDismiss() {
                Logger.debug(TAG, "dismiss");
                checkInputFields(et, true);
                et.clearFocus();
            }
        });
        mPasswordDialog.showDialog();
        mPasswordDialog.showKeypad();
    }

    @Override
    protected void loadData() {
        String mobile = User.INSTANCE.getLoginName();
        if (mobile != null) {
            String temp = String.format(Locale.getDefault(),
                    getString(R.string.change_password_prompt),
                    mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            tvPrompt.setText(temp);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTranslucentStatus();
        setContentView(R.layout.activity_change_password);
        unbinder = ButterKnife.bind(this);
        initSupportActionBar(mToolbar, "修改服务密码");
        mPasswordDialog = new PasswordDialog(this, R.style.Dialog);

        // The three password fields get their input from the keypad dialog opened by the focus and
        // click handlers.
        disableShowSoftInput(tvOldPwd);
        disableShowSoftInput(tvNewPwd);
        disableShowSoftInput(tvConfirmPwd);
        // Starts the old-password field masked, whatever state the checkbox starts in.
        showOldPwd(false);

        etRandom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.debug(TAG, "etRandom text changed");
                // Failure toasts are asked for only once six characters are typed, so no toast
                // appears on each key; at six characters the only possible toast is the one saying
                // no SMS code was requested.
                checkInputFields(etRandom, s.length() == 6);
            }
        });
    }

    /**
     * Re-evaluates only the flag for et's group, then sets the commit button from all three flags;
     * with notifyFailure false it updates without toasts.
     */
    private void checkInputFields(EditText et, boolean notifyFailure) {
        if (et == tvOldPwd) {
            // check old pwd
            chkOldPwd = (tvOldPwd.getText().length() == 6);
            if (notifyFailure && !chkOldPwd) {
                ToastUtils.show(this, "旧密码位数不足6位");
            }
        } else if (et == tvNewPwd || et == tvConfirmPwd) {
            // check new pwd
            chkNewPwd = (tvNewPwd.getText().length() == 6)
                    && (tvConfirmPwd.getText().length() == 6)
                    && (tvNewPwd.getText().toString().equals(tvConfirmPwd.getText().toString()));

            if (!chkNewPwd) {
                if (notifyFailure && tvNewPwd.getText().length() < 6) {
                    ToastUtils.show(this, "新密码位数不足6位");
                }
                // An empty confirm field skips the mismatch toast, so only the length toast can
                // appear while the second entry is still pending.
                if (notifyFailure && tvConfirmPwd.getText().length() > 0
                        && !tvNewPwd.getText().toString().equals(tvConfirmPwd.getText().toString())) {
                    ToastUtils.show(this, "两次新密码输入内容不一致");
                }
            }
        } else if (et == etRandom) {
            // check random code
            if (mPreAuthCode != null && etRandom.getText().toString().length() == 6) {
                chkRandomCode = true;
            } else {
                chkRandomCode = false;

                if (notifyFailure && mPreAuthCode == null) {
                    ToastUtils.show(this, "请先获取短信验证码");
                    // These returns skip the button update below, so the button keeps its previous
                    // enabled state even though chkRandomCode is now false.
                    return;
                }
                if (notifyFailure && etRandom.getText().toString().length() < 6) {
                    ToastUtils.show(this, "短信验证码输入位数不足6位");
                    return;
                }
            }
        }

        if (chkOldPwd && chkNewPwd && chkRandomCode) {
            Logger.debug(TAG, "Initial check passed.");
            btnCommit.setEnabled(true);
        } else {
            Logger.debug(TAG, "chkOld/chkNew/chkRandom: "
                    + chkOldPwd + "/" + chkNewPwd + "/" + chkRandomCode);
            btnCommit.setEnabled(false);
        }
    }

    private void commitPwd() {
        Logger.debug(TAG, "Start to commitPwd ...");
        AccountRepository.NicknameModel.changePassword(tvOldPwd.getText().toString(),
                tvNewPwd.getText().toString(),
                etRandom.getText().toString(),
                mPreAuthCode).a(AndroidSchedulers.mainThread()).a(new CompletableObserver() {
            LoadingDialog loadingDialog;
            String savedButtonText;

            @Override
            public void onSubscribe(Disposable d) {
                Logger.debug(TAG, "commitPwd -> onSubscribe");

                // A second subscription that arrives while a commit is still pending is disposed
                // at once, so only one change request runs and only one loading dialog exists.
                if (commitDisposable == null) {
                    commitDisposable = d;

                    // The label is saved here so onError and onComplete can restore it.
                    savedButtonText = btnCommit.getText().toString();
                    btnCommit.setText("请稍候...");
                    btnCommit.setClickable(false);

                    // 创建显示请稍候对话框
                    loadingDialog = new LoadingDialog(ServePasswordModifyActivity.this);
                    loadingDialog.show();
                } else {
                    d.dispose();
                }
            }

            @Override
            public void onError(Throwable t) {
                Logger.debug(TAG, "commitPwd -> onError");

                commitDisposable = null;

                HyhResult result = HyhResult.Companion.fromException(t);

                // When no result is built from the error, only an IOException shows a toast; other
                // errors open no result page.
                if (result != null) {
                    if (result.isLoginExpired()) {
                        // An expired login logs out and finishes, then still goes on to the result
                        // page below.
                        logoutAndjumpToLogin();
                        finish();
                    }
                    showChangePwdResult(false, result.getErrorMessage());
                } else if (t instanceof IOException) {
                    Logger.debug(TAG, Log.getStackTraceString(t));
                    ToastUtils.show(ServePasswordModifyActivity.this,
                            getResources().getString(R.string.default_io_exception_text));
                }

                // Clearing the pre-auth code after each attempt makes the next random-code check
                // fail until a new SMS code is requested.
                mPreAuthCode = null;
                btnCommit.setText(savedButtonText);
                btnCommit.setClickable(true);
                 // 销毁显示请稍候对话框
                loadingDialog.dismiss();
            }

            @Override
            public void onComplete() {
                Logger.debug(TAG, "commitPwd -> onComplete");

                commitDisposable = null;
                // Cleared here as on error, so a later commit needs a fresh SMS code.
                mPreAuthCode = null;

                btnCommit.setText(savedButtonText);
                btnCommit.setClickable(true);
                Logger.debug(TAG, "密码修改成功");
                loadingDialog.dismiss();
                showChangePwdResult(true, null);
            }
        });
    }

    private void startTimeoutCountDown() {
        // intervalRange(1, 30, 0, 1000 ms) emits 1 through 30, the first at once and then one per
        // second, and then completes.
        Observable.intervalRange(1, 30, 0, 1000, TimeUnit.MILLISECONDS, Schedulers.a())
                .a(AndroidSchedulers.mainThread()).a(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keep the disposable so that the countdown is disposed in onDestroy
                btnQueryRandom.setEnabled(false);
                timeoutDisposable = d;
            }

            @Override
            public void onNext(Object time) {
                updateCountdown((Long)time);
            }

            public void updateCountdown(Long time) {
                // Emission 1 shows "29 s" and emission 30 shows "0 s", after which onComplete
                // restores the label and re-enables the button.
                int countDown = 30 - time.intValue();
                btnQueryRandom.setText(String.format(Locale.getDefault(), "%1$d s", countDown));
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "random code countdown error: " + e.getMessage());
            }

            @Override
            public void onComplete() {
                btnQueryRandom.setText("获取验证码");
                btnQueryRandom.setEnabled(true);
            }
        });
    }

    private void queryRandomCode() {
        // The request's subscription goes into disposables rather than queryRandomDisposable.
        disposables.a(AccountRepository.NicknameModel.requestRandomCode(10008,
                User.INSTANCE.getLoginName()).a(AndroidSchedulers.mainThread())
                .b(ContextTransformers.forContext((Context) this))
                .c(new io.reactivex.observers.d<String>() {
                    @Override
                    protected void a() {
                        // The countdown starts from a(), before super.a(), so the request button
                        // is locked before any result arrives, whether or not a code comes back.
                        startTimeoutCountDown();
                        super.a();
                    }

                    @Override
                    public void onSuccess(String code) {
                        Logger.debug(TAG, "queryRandom -> onSuccess");

                        queryRandomDisposable = null;
                        // Storing the code does not re-run the check; a six-digit code typed
                        // before this point stays unchecked until the SMS field changes again.
                        mPreAuthCode = code;

                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                }));
    }

    /**
     * errMsg is used only when result is false; finishing right after opening keeps this screen
     * from staying beneath the result page.
     */
    private void showChangePwdResult(boolean result, String errMsg) {
        Router.open(new ResultInfo(result)
                .setHint(result ? "服务密码修改成功，下次登录请使用新密码登录" :
                        String.format("服务密码修改失败，原因：%1$s", errMsg))
                .addContentItem("办理号码", User.INSTANCE.getLoginName())
                .addContentItem("业务名称", "服务密码修改")
                .setNextUri("/security/center"));

        finish();
    }

    @Override
    public void onDestroy() {
        // Disposing the pending countdown and commit subscriptions stops their callbacks from
        // touching views of the destroyed activity.
        super.onDestroy();

        if (queryRandomDisposable != null) {
            queryRandomDisposable.dispose();
        }
        if (timeoutDisposable != null) {
            timeoutDisposable.dispose();
        }
        if (commitDisposable != null) {
            commitDisposable.dispose();
        }
    }
}
