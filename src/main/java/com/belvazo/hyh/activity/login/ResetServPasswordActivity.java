/*
 * Drives a screen where the user enters a phone number, an SMS verification code and an ID card
 * number, then submits them to reset a service password. Text watchers and focus callbacks keep
 * the field icons and three validity flags current, and checkInputFields turns the commit button
 * on only when all three flags are true. Requesting a code sends a request through EngineClient,
 * starts a 30-second countdown that locks the request button, and stores the returned pre-auth
 * code. Committing sends that code with the field contents in a second request, and either outcome
 * opens UniversalResultActivity and finishes this screen.
 */
package com.belvazo.hyh.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import com.google.protobuf.ByteString;
import com.belvazo.hyh.R;
import com.belvazo.hyh.activity.main.UniversalResultActivity;
import com.belvazo.hyh.base.CustomActivity;
import com.belvazo.hyh.base.net.NetCallback;
import com.belvazo.hyh.base.net.NetRequest;
import com.belvazo.hyh.base.proto.FrameProto;
import com.belvazo.hyh.engine.EngineClient;
import com.belvazo.hyh.proto.user.HyhUserInfoModifyProto;
import com.belvazo.hyh.ui.LoadingDialog;
import com.belvazo.hyh.ui.ToastUtils;
import com.belvazo.hyh.utils.FlowUtils;
import com.belvazo.hyh.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 重置服务密码
 */
public class ResetServPasswordActivity extends CustomActivity {

    private static final String TAG = "ResetServPasswordActivi";
    private static final String THROWABLE_MSG_GET_SMS_FAIL = "get sms failed";
    private static final String TRANSITION_NAME_TOOLBAR = "tranToolbar";
    /**
     * Pre-auth code from the SMS response, sent again with the commit. It is null until a response
     * arrives and is set back to null after each commit, and checkInputFields accepts the code
     * field only while it is non-null.
     */
    private String mPreAuthCode;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.phone_input)
    EditText etPhone;
    @BindView(R.id.id_card_input)
    EditText etIdCard;
    @BindView(R.id.random_code_input)
    EditText etRandom;
    @BindView(R.id.random_code_icon)
    ImageView ivRandom;
    @BindView(R.id.id_card_icon)
    ImageView ivIdCard;
    @BindView(R.id.phone_icon)
    ImageView ivPhone;
    @BindView(R.id.phone_button)
    Button btnQueryRandom;
    @BindView(R.id.reset_pwd_commit)
    Button btnCommit;
    private Unbinder unbinder;
    /**
     * Handle to the running countdown, kept so onDestroy can stop ticks that would otherwise keep
     * writing to btnQueryRandom.
     */
    private Disposable timeoutDisposable;
    /**
     * Validity flags for the phone, code and ID card fields. Each is recomputed only when
     * checkInputFields runs for its own field, and the commit button is enabled only when all
     * three are true.
     */
    private boolean chkPhone = false;
    private boolean chkRandom = false;
    private boolean chkIdCard = false;

    @OnClick(R.id.phone_button)
    public void onBtnQueryRandomClick() {
        // Passing true means a number that fails FlowUtils.isPhoneNumber triggers the error toast.
        // The call also refreshes chkPhone, so the request is sent only for a number that passes.
        checkInputFields(etPhone, true);
        if (chkPhone)
            queryRandomCode(etPhone.getText().toString());
    }

    @OnClick(R.id.reset_pwd_commit)
    public void onBtnCommitClick() {
        commitReset();
    }

    /**
     * Gaining focus always enables the field's icon. Losing focus keeps the icon enabled only if
     * the field holds text, so an empty field without focus shows a disabled icon.
     */
    @OnFocusChange({R.id.phone_input, R.id.id_card_input, R.id.random_code_input})
    public void switchImageStatus(EditText editText, boolean hasFocus) {
        if (hasFocus)
            switch (editText.getId()) {
                case R.id.phone_input:
                    ivPhone.setEnabled(true);
                    break;
                case R.id.random_code_input:
                    ivRandom.setEnabled(true);
                    break;
                case R.id.id_card_input:
                    ivIdCard.setEnabled(true);
                    break;
            }
        else
            switch (editText.getId()) {
                case R.id.phone_input:
                    ivPhone.setEnabled((editText.getText().toString().length() > 0));
                    break;
                case R.id.random_code_input:
                    ivRandom.setEnabled((editText.getText().toString().length() > 0));
                    break;
                case R.id.id_card_input:
                    ivIdCard.setEnabled((editText.getText().toString().length() > 0));
                    break;
            }
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTranslucentStatus();
        setContentView(R.layout.activity_reset_password);
        // Binding must follow setContentView and come before any use of the @BindView fields
        // below. The returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        ViewCompat.setTransitionName(mToolbar, TRANSITION_NAME_TOOLBAR);
        setSupportActionBar(mToolbar);
        mToolbarTitle.setText("重置服务密码");
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.b(false);
            ab.a(true);
        }

        // All fields start empty, so their icons start disabled. The watchers and the focus
        // handler enable them as text appears.
        ivIdCard.setEnabled(false);
        ivPhone.setEnabled(false);
        ivRandom.setEnabled(false);
        etRandom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ivRandom.setEnabled((editable.length() > 0));
                // The flag is true at exactly 6 characters, but the code branch of
                // checkInputFields ignores it and checks the length itself along with
                // mPreAuthCode.
                checkInputFields(etRandom, editable.length() == 6);
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ivPhone.setEnabled((editable.length() > 0));
                // The flag is true only at 11 characters. The error toast therefore appears for a
                // full-length number that fails validation, not on every partial keystroke.
                checkInputFields(etPhone, editable.length() == 11);
            }
        });
        etIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ivIdCard.setEnabled((editable.length() > 0));
                // Lengths 15 and 18 are passed as legal, but the ID card branch of
                // checkInputFields ignores this argument and applies its own pattern.
                checkInputFields(etIdCard, editable.length() == 15 || editable.length() == 18);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public boolean onSupportNavigateUp() {
        Logger.debug(TAG, "support nav up");
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timeoutDisposable stays null if no code was ever requested. Disposing a countdown still
        // in progress stops further updates to btnQueryRandom.
        if (timeoutDisposable != null) {
            timeoutDisposable.dispose();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void queryRandomCode(String phoneNumber) {
        Logger.debug(TAG, "query method invoked");

        getRandomCodeResponseObservable(phoneNumber)
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .a(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // This runs on subscription, before any reply arrives. The countdown locks
                        // the request button, and clearing the code field makes its watcher reset
                        // chkRandom to false, which disables commit until a new code is typed.
                        startTimeoutCountDown();
                        etRandom.setText("");
                    }
                })
                .a(new Consumer<FrameProto.randomResponse>() {
                    @Override
                    public void accept(FrameProto.randomResponse response) throws Exception {
                        ToastUtils.show(ResetServPasswordActivity.this, "短信验证码已发送，请注意查收");
                        // Storing this value is what lets a 6-character code pass checkInputFields
                        // from now on.
                        mPreAuthCode = response.getPREAUTHCODE();
                        Logger.debug(TAG, "authCode received");
                    }
                }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On failure only the message is shown. The countdown started on
                                // subscription keeps running, so the request button stays locked
                                // for the rest of its 30 seconds.
                                Logger.error(TAG, "getRandomCode -> onError: " + throwable.getMessage());
                                ToastUtils.show(ResetServPasswordActivity.this, throwable.getMessage());
                                throwable.printStackTrace();
                            }
                        }
                );
    }

    /**
     * Wraps one random-code request in an Observable. The request is built and sent only when
     * subscribed. A successful body is parsed and passed to onNext, while a parse failure or
     * onFail is passed to emitter.a. The onLoginExpire, onFinish and onResultError callbacks emit
     * nothing.
     */
    private Observable<FrameProto.randomResponse> getRandomCodeResponseObservable(final String phoneNumber) {
        return Observable.create(new ObservableOnSubscribe<FrameProto.randomResponse>() {
            @Override
            public void subscribe(final ObservableEmitter<FrameProto.randomResponse> emitter) {
                FrameProto.randomRequest requestBody = FrameProto.randomRequest
                        .newBuilder()
                        .setSessionId(FlowUtils.getSessionId())
                        .setVersion(1)
                        .setPlatform(1)
                        .setBusinessCode(10009)
                        .setPhone(ByteString.copyFromUtf8(phoneNumber))
                        .build();
                NetRequest request = new NetRequest(new NetCallback() {
                    @Override
                    public void onLoginExpire() {

                    }

                    @Override
                    public void onSuccess(byte[] body) {

                        try {
                            final FrameProto.randomResponse response =
                                    FrameProto.randomResponse.parseFrom(body);
                            emitter.onNext(response);
                        } catch (IOException e) {
                            emitter.a(e);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onResultError(int code, String message, String detail) {

                    }

                    @Override
                    public void onFail(String error) {
                        emitter.a(new Throwable(error));
                    }
                });
                // The request goes through EngineClient under the name "getLoginInfo" with this
                // activity as context. The NetRequest above receives the reply.
                EngineClient.getInstance().sendRequest(ResetServPasswordActivity.this, "getLoginInfo", null, requestBody.toByteArray(), request);
            }
        });
    }

    /**
     * intervalRange with start 1, count 30, initial delay 0 and period 1000 ms emits 1 through 30.
     * The first value arrives at once and the rest one second apart, and completion follows the
     * last.
     */
    private void startTimeoutCountDown() {
        Observable
                .intervalRange(1L, 30L, 0, 1000, TimeUnit.MILLISECONDS, Schedulers.a())
                .a(AndroidSchedulers.mainThread())
                .a(new Observer<Long>() {

                    @Override
                    public void onNext(Long aLong) {
                        // The label shows 30 minus the tick: tick 1 gives "29 s" and tick 30 gives
                        // "0 s", after which onComplete restores the button text.
                        int index = ((Long) (30 - aLong)).intValue();
                        btnQueryRandom.setText(String.format(Locale.getDefault(), "%1$d s", index));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, "random code countdown error: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        btnQueryRandom.setText("获取验证码");
                        btnQueryRandom.setEnabled(true);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Disabling the button on subscription prevents a second request during
                        // the countdown. onComplete re-enables it.
                        btnQueryRandom.setEnabled(false);
                        timeoutDisposable = disposable;
                    }
                });
    }

    /**
     * Recomputes the flag for the given field only, then sets the commit button from all three
     * flags. isLegal matters only for the phone field. There, a failed number with a legal length
     * shows a toast and returns before the commit-button update.
     */
    private void checkInputFields(EditText editText, boolean isLegal) {
        if (editText == etPhone) {
            chkPhone = FlowUtils.isPhoneNumber(editText.getText().toString());
            if (!chkPhone && isLegal) {
                ToastUtils.show(this, "手机号码输入有误，请确认后重新输入");
                return;
            }
        } else if (editText == etRandom) {
            // Exactly 6 characters is the only content check: a code such as "abc123" passes once
            // mPreAuthCode is set.
            if (mPreAuthCode != null && etRandom.getText().toString().length() == 6)
                chkRandom = true;
            else
                chkRandom = false;
        } else if (editText == etIdCard) {
            // The pattern accepts 15 digits, 18 digits, or 17 digits followed by uppercase X. For
            // example, 17 digits ending in lowercase x fails.
            if (etIdCard.getText().toString().matches("^\\d{15}$|^\\d{18}$|^\\d{17}X$")) {
                chkIdCard = true;
            } else {
                chkIdCard = false;
            }
        }
        if (chkPhone && chkRandom && chkIdCard) {
            Logger.debug(TAG, "Initial check passed.");
            btnCommit.setEnabled(true);
        } else {
            Logger.debug(TAG, "chkPhone/chkRandom/chkIdCard: " + chkPhone + "/" + chkRandom + "/" + chkIdCard);
            btnCommit.setEnabled(false);
        }
    }

    /**
     * Sends the reset and manages the UI around it. The commit button is relabelled and made
     * unclickable and a LoadingDialog is shown while the request runs. Both outcomes restore the
     * button, dismiss the dialog, clear mPreAuthCode and open the result screen.
     */
    private void commitReset() {
        getPwdResetCommitResponseObservable()
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .a(new Observer<Void>() {
                    // Original commit label, saved in onSubscribe so that both outcomes can put it
                    // back.
                    String buttonText;
                    LoadingDialog loadingDialog;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        buttonText = btnCommit.getText().toString();
                        btnCommit.setText("请稍候...");
                        btnCommit.setClickable(false);
                        loadingDialog = new LoadingDialog(ResetServPasswordActivity.this);
                        loadingDialog.show();
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        btnCommit.setText(buttonText);
                        btnCommit.setClickable(true);
                        // The pre-auth code is cleared on failure as well as on success, so any
                        // later commit needs a fresh SMS code.
                        mPreAuthCode = null;
                        Logger.error(TAG, throwable.getMessage());
                        loadingDialog.dismiss();
                        showResetPwdResult(false, throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Logger.debug(TAG, "密码重置成功");
                        btnCommit.setText(buttonText);
                        btnCommit.setClickable(true);
                        loadingDialog.dismiss();
                        mPreAuthCode = null;
                        showResetPwdResult(true, null);
                    }
                });
    }

    /**
     * Wraps the reset request in an Observable that reads the field values when subscribed. A
     * success ignores the body and calls emitter.a() with no argument. onFail passes a Throwable
     * carrying the error text to emitter.a. The other callbacks emit nothing.
     */
    private Observable<Void> getPwdResetCommitResponseObservable() {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(final ObservableEmitter<Void> emitter) {
                // The ID card is sent as a plain string, while the phone number and random code
                // are sent as UTF-8 ByteStrings.
                HyhUserInfoModifyProto.modRequest modRequest =
                        HyhUserInfoModifyProto.modRequest.newBuilder()
                                .setSessionId(FlowUtils.getSessionId())
                                .setVersion(1)
                                .setPlatform(1)
                                .setIdCard(etIdCard.getText().toString())
                                .setPhone(ByteString.copyFromUtf8(etPhone.getText().toString()))
                                .setUserId(FlowUtils.getUserId())
                                .setPreAuthCode(mPreAuthCode)
                                .setRandomCode(ByteString.copyFromUtf8(etRandom.getText().toString()))
                                .build();
                NetRequest request = new NetRequest(new NetCallback() {
                    @Override
                    public void onLoginExpire() {
                        Logger.error(TAG, "reset -> UserLoginExpire");
                    }

                    @Override
                    public void onSuccess(byte[] body) {
                        Logger.debug(TAG, "reset -> Response onSuccess");
                        emitter.a();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onResultError(int code, String message, String detail) {

                    }

                    @Override
                    public void onFail(String error) {
                        Logger.error(TAG, "reset -> Response onFail");
                        emitter.a(new Throwable(error));
                    }
                });
                // The request is sent under the name "userInfoModify".
                EngineClient.getInstance().sendRequest(ResetServPasswordActivity.this, "userInfoModify", null, modRequest.toByteArray(), request);
            }
        });
    }

    /**
     * Opens UniversalResultActivity with two key/value rows (the phone number and the business
     * name) built by getIntentStringByKeyAndValue, the success flag, a MainActivity class name and
     * a result text. On failure the text embeds reason through %1$s, so a reason of "timeout"
     * appears at the end of the message. finish then removes this screen from the back stack.
     */
    private void showResetPwdResult(boolean isSuccess, String reason) {
        Logger.debug(TAG, "isSuccessful? " + isSuccess);
        Intent intent = new Intent(ResetServPasswordActivity.this, UniversalResultActivity.class);
        ArrayList<String> strings = new ArrayList<>();
        strings.add(UniversalResultActivity.getIntentStringByKeyAndValue("办理号码", etPhone.getText().toString()));
        strings.add(UniversalResultActivity.getIntentStringByKeyAndValue("业务名称", "服务密码重置"));
        intent.putExtra("resultstatus", isSuccess);
        intent.putExtra("nextactvity", "com.belvazo.hyh.activity.main.MainActivity");
        if (isSuccess)
            intent.putExtra("resultstring", "服务密码重置成功，请拨打10086重新设置密码");
        else
            intent.putExtra("resultstring", String.format(Locale.getDefault(), "服务密码重置失败，原因：%1$s", reason));
        intent.putStringArrayListExtra("resultarray", strings);
        startActivity(intent);
        finish();
    }
}
