/*
 * Runs the screen for resetting a service password, where the user enters a phone number, an SMS
 * code and an ID card number. Three validity flags, one per field, are recomputed by
 * `checkInputFields` from text watchers, and the commit button is enabled only while all three are
 * true. Requesting a code stores the server's pre-auth code in `mPreAuthCode` and starts a
 * 30-second countdown on the request button, while an `SmsCodeReader` registered in
 * `initVariables` can fill the code field automatically. Committing sends all three inputs plus
 * the pre-auth code, then opens a result screen through the module registry and finishes this
 * activity.
 */
package com.belvazo.hyhsecurity.password;

import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.kruan.moduleglue.ModuleRegistry;
import com.belvazo.hyhcore.activity.CustomActivity;
import com.belvazo.hyhcore.entity.JsonRequest.UserInfoModifyRequest;
import com.belvazo.hyhcore.entity.JsonResponse.PreAuthResponse;
import com.belvazo.hyhcore.kernel.service.SmsCodeService;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhcore.net.RemoteHelper;
import com.belvazo.hyhcore.utils.RxUtils;
import com.belvazo.hyhcore.utils.SmsCodeReader;
import com.belvazo.hyhlibrary.util.ObjectCache;
import com.belvazo.hyhmodulehub.provider.ConfigBuilder;
import com.belvazo.hyhmodulehub.provider.ModuleProvider;
import com.belvazo.hyhlibrary.customView.LoadingDialog;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ToastUtils;
import com.belvazo.hyhsecurity.R;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ResetServPasswordActivity extends CustomActivity {

    private static final String TAG = "ResetServPasswordActivi";
    /**
     * Transition name given to the toolbar, so a shared-element transition can match it with the
     * toolbar of another screen.
     */
    private static final String TRANSITION_NAME_TOOLBAR = "tranToolbar";

    private Toolbar mToolbar;
    private ImageView ivPhone;
    private EditText etPhone;
    private Button btnQueryRandom;
    private EditText etRandom;
    private ImageView ivRandom;
    private EditText etIdCard;
    private ImageView ivIdCard;
    private Button btnCommit;
    /**
     * Validity flags for the phone, code and ID card fields; each changes only when
     * `checkInputFields` runs for its own field, so the others keep their last value.
     */
    private boolean chkPhone = false;
    private boolean chkRandom = false;
    private boolean chkIdCard = false;
    private SmsCodeReader mSmsCodeReader;
    /**
     * Pre-auth code returned by the SMS request; it is null until a request succeeds and is
     * cleared again after a commit succeeds or fails with a mapped result, so the code field
     * cannot validate without a fresh request.
     */
    private String mPreAuthCode;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTranslucentStatus();
        setContentView(R.layout.activity_reset_password);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        ivPhone = (ImageView) findViewById(R.id.phone_icon);
        etPhone = (EditText) findViewById(R.id.phone_input);
        btnQueryRandom = (Button) findViewById(R.id.phone_button);
        etRandom = (EditText) findViewById(R.id.random_code_input);
        ivRandom = (ImageView) findViewById(R.id.random_code_icon);
        etIdCard = (EditText) findViewById(R.id.id_card_input);
        ivIdCard = (ImageView) findViewById(R.id.id_card_icon);
        btnCommit = (Button) findViewById(R.id.reset_pwd_commit);

        ViewCompat.setTransitionName(mToolbar, TRANSITION_NAME_TOOLBAR);
        initSupportActionBar(mToolbar, "重置服务密码");

        //设置输入框图标状态
        ivIdCard.setEnabled(false);
        ivPhone.setEnabled(false);
        ivRandom.setEnabled(false);
        //设置按钮状态
        btnCommit.setEnabled(false);

        //设置焦点事件
        etIdCard.setOnFocusChangeListener(focusChangeListener);
        etPhone.setOnFocusChangeListener(focusChangeListener);
        etRandom.setOnFocusChangeListener(focusChangeListener);

        btnQueryRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs with the toast enabled, so a bad number is reported, and a code
                // is requested only when the number passed the check.
                ResetServPasswordActivity.this.checkInputFields(etPhone, true);
                if (chkPhone) {
                    queryRandomCode(etPhone.getText().toString());
                }
            }
        });

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               commitReset();
            }
        });

        etRandom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The icon follows whether the field has text; the second argument is ignored for
                // the code field, whose check uses its own length and `mPreAuthCode`.
                ivRandom.setEnabled(editable.length() > 0);
                ResetServPasswordActivity.this.checkInputFields(etRandom, editable.length() == 6);
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                ivPhone.setEnabled(editable.length() > 0);
                // Passing `true` only when the length is exactly 11 means an invalid-number toast
                // appears once the field is full, not on every keystroke.
                ResetServPasswordActivity.this.checkInputFields(etPhone, editable.length() == 11);
            }
        });

        etIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                ivIdCard.setEnabled(editable.length() > 0);
                // The length test is passed only as the toast flag, which the ID card branch
                // ignores; the regex in `checkInputFields` decides validity.
                ResetServPasswordActivity.this.checkInputFields(etIdCard, editable.length() == 15 || editable.length() == 18);
            }
        });
    }

    /**
     * Requests an SMS code for the number and keeps the returned pre-auth code, which the later
     * commit request must carry along with the code the user typed.
     */
    private void queryRandomCode(String phone) {
        // 提交手机号码
        disposables.add(
                SmsCodeService.requestSmsCode(this, 10008, phone)
                        .map(new Function<PreAuthResponse, String>() {
                            @Override
                            public String apply(PreAuthResponse preAuthResponse) throws Exception {
                                return preAuthResponse.getPreAuthCode();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxUtils.<String>loadingTransformer(this))
                        .subscribeWith(new DisposableSingleObserver<String>() {

                            @Override
                            protected void onStart() {
                                // `onStart` runs when the chain is subscribed, before any response
                                // arrives, so the countdown starts even if the request later
                                // fails.
                                Logger.d(TAG, "queryRandomCode -> onStart");
                                startTimeoutCountDown();
                                // Clearing the field fires its text watcher, which sets
                                // `chkRandom` to false and disables commit until a new code is
                                // entered.
                                etRandom.setText("");
                            }

                            @Override
                            public void onSuccess(String preAuthCode) {
                                setPreAuthCode(preAuthCode);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only errors that map to an `HyhResult` are shown to the user;
                                // any other error is just printed.
                                HyhResult hyhResult = HyhResult.fromException(e);
                                if (hyhResult != null) ToastUtils.show(ResetServPasswordActivity.this, hyhResult.getMessage());
                                else e.printStackTrace();
                            }

                            private void setPreAuthCode(String preAuthCode) {
                                mPreAuthCode = preAuthCode;
                            }
                        })
        );
    }

    /**
     * 开启短信倒计时
     */
    private void startTimeoutCountDown() {
        // `intervalRange(1, 30, 0, 1000 ms)` emits 1 at once and then one value per second up to
        // 30, so the label runs from "29 s" down to "0 s" and then completes about 29 seconds
        // after subscription.
        disposables.add(
                Observable.intervalRange(1L, 30L, 0L, 1000L, TimeUnit.MILLISECONDS, Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<Long>() {
                            @Override protected void onStart() {
                                super.onStart();
                                // The request button stays disabled for the whole countdown and is
                                // re-enabled only in `onComplete`.
                                btnQueryRandom.setEnabled(false);
                            }

                            @Override public void onNext(Long value) {
                                int countDown = 30 - value.intValue();
                                Logger.d(TAG, "countdown: " + countDown);
                                btnQueryRandom.setText(
                                        String.format(Locale.getDefault(), "%1$d s", Integer.valueOf(countDown))
                                );
                            }

                            @Override public void onError(Throwable e) {
                                Logger.e(TAG, "random code countdown error: " + e.getMessage());
                            }

                            @Override public void onComplete() {
                                btnQueryRandom.setText("获取验证码");
                                btnQueryRandom.setEnabled(true);
                            }
                        })
        );
    }

    /**
     * Shared by all three inputs: each icon is enabled while its field has focus and, after focus
     * leaves, stays enabled only if the field holds text.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (v.getId() == R.id.random_code_input) {
                if (hasFocus) {
                    ivRandom.setEnabled(true);
                } else {
                    ivRandom.setEnabled(etRandom.getText().toString().length() > 0);
                }
            } else if (v.getId() == R.id.id_card_input) {
                if (hasFocus) {
                    ivIdCard.setEnabled(true);
                } else {
                    ivIdCard.setEnabled(etIdCard.getText().toString().length() > 0);
                }
            } else if (v.getId() == R.id.phone_input) {
                if (hasFocus) {
                    ivPhone.setEnabled(true);
                } else {
                    ivPhone.setEnabled(etPhone.getText().toString().length() > 0);
                }
            }
        }
    };

    /**
     * Updates the flag for the given field and then enables or disables commit from all three
     * flags. `showErrorToast` is read only for the phone field; when that number is invalid and
     * the flag is true, a toast is shown and the method returns before the commit button is
     * updated.
     */
    private void checkInputFields(EditText field, boolean showErrorToast) {
        if (field == etPhone) {
            chkPhone = ObjectCache.isValidPhone(field.getText().toString());
            if (!chkPhone && showErrorToast) {
                ToastUtils.show(this, "手机号码输入有误，请确认后重新输入");
                return;
            }
        } else if (field == etRandom) {
            // The code counts as valid only with exactly six characters and a stored pre-auth
            // code, so typing a code before the request has succeeded leaves commit disabled.
            chkRandom = mPreAuthCode != null && etRandom.getText().toString().length() == 6;
        } else if (field == etIdCard) {
            // Accepts 15 digits, 18 digits, or 17 digits followed by an upper-case X; for example
            // "11010519491231002X" passes while the same value with a lower-case x fails.
            chkIdCard = etIdCard.getText().toString().matches("^\\d{15}$|^\\d{18}$|^\\d{17}X$");
        }
        if (chkPhone && chkRandom && chkIdCard) {
            Logger.d(TAG, "Initial check passed.");
            btnCommit.setEnabled(true);
        } else {
            Logger.d(TAG, "chkPhone/chkRandom/chkIdCard: " + chkPhone + "/" + chkRandom + "/" + chkIdCard);
            btnCommit.setEnabled(false);
        }
    }

    /**
     * Sends the reset request with all three inputs and the stored pre-auth code, working on the
     * io scheduler and delivering results on the main thread.
     */
    private void commitReset() {
        RemoteHelper.INSTANCE.getApiService().modifyUserInfo(
                UserInfoModifyRequest.createForReset(
                        etPhone.getText().toString(),
                        etIdCard.getText().toString(),
                        etRandom.getText().toString(),
                        mPreAuthCode
                )
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CompletableObserver() {
            // Dialog and the button's previous label belong to this observer, set in `onSubscribe`
            // and restored in both terminal callbacks.
            LoadingDialog loadingDialog;
            String originalText;

            @Override
            public void onSubscribe(Disposable d) {
                originalText = btnCommit.getText().toString();
                btnCommit.setText("请稍候...");
                // Clicks are blocked with `setClickable` rather than `setEnabled`, so the button
                // keeps its enabled look while the request runs.
                btnCommit.setClickable(false);
                loadingDialog = new LoadingDialog(ResetServPasswordActivity.this);
                loadingDialog.show();
            }

            @Override
            public void onComplete() {
                Logger.d(TAG, "密码重置成功");
                btnCommit.setText(originalText);
                btnCommit.setClickable(true);
                loadingDialog.dismiss();
                // The pre-auth code is used up once the reset succeeds; another reset needs a new
                // SMS request.
                mPreAuthCode = null;
                showResetPwdResult(true, null);
            }

            @Override
            public void onError(Throwable e) {
                HyhResult hyhResult = HyhResult.fromException(e);
                // The button and the loading dialog are restored for every error; only a mapped
                // HyhResult opens the result screen.
                btnCommit.setText(originalText);
                btnCommit.setClickable(true);
                loadingDialog.dismiss();
                if (hyhResult != null) {
                    // A mapped failure also clears the pre-auth code, while an unmapped error
                    // keeps it so the user can retry with the same code.
                    mPreAuthCode = null;
                    showResetPwdResult(false, hyhResult.getMessage());
                }
                else {
                    e.printStackTrace();
                    ToastUtils.show(ResetServPasswordActivity.this, getString(R.string.default_io_exception_text));
                }
            }
        });
    }

    /**
     * Builds the result page's title and two detail rows, the row labels being the handling number
     * and the business name, from the outcome and the phone field.
     */
    private void showResetPwdResult(boolean isSuccessful, String failedReason) {
        Logger.d(TAG, "isSuccessful? "+isSuccessful);

        ConfigBuilder builder = new ConfigBuilder(isSuccessful)
        .setTitle(isSuccessful ?
                "服务密码重置成功，请拨打10086重新设置密码" :
                String.format(Locale.getDefault(), "服务密码重置失败，原因：%1$s", failedReason)
        )
        .addItem("办理号码", etPhone.getText().toString())
        .addItem("业务名称", "服务密码重置");

        ModuleProvider commonService = ModuleRegistry.getInstance().getService(ModuleProvider.class);
        // The result screen is only opened when a module provides it; otherwise the outcome is
        // only logged.
        if (commonService != null) startActivity(commonService.buildIntent(this, builder));
        else Logger.w(TAG, "Cannot find ModuleProvider");

        // The activity finishes in both branches, so it closes even when no provider could open
        // the result screen.
        finish();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Unregisters the reader that `initVariables` registered, so it no longer calls back into this
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SmsCodeReader.unregister(this, mSmsCodeReader);
    }

    @Override
    protected void initVariables() {
        // Creates and registers the SMS reader, whose callback puts a received code into the code
        // field.
        mSmsCodeReader = new SmsCodeReader(this);
        mSmsCodeReader.setCallback(new SmsCodeReader.Callback() {
            @Override public void onCodeReceived(final String code) {
                try {
                    if (etRandom == null || code == null) return;
                    // The text is set through `post` so it runs on the view's UI thread; setting
                    // it fires the code field's watcher, which re-validates the code and may
                    // enable commit.
                    etRandom.post(new Runnable() {
                        @Override public void run() {
                            if (etRandom == null) return;
                            etRandom.setText(code);
                            // The cursor is moved to the end of the inserted code so further
                            // typing appends to it.
                            etRandom.setSelection(etRandom.getText().toString().length());
                        }
                    });
                } catch (Exception ignored) {}
            }
        });
        SmsCodeReader.register(this, mSmsCodeReader);
    }
}
