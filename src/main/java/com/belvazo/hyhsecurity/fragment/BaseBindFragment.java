/*
 * Provides a phone-number and SMS-code form that completes a third-party account login, leaving
 * the request's base fields, the hint text and the success step to subclasses. The flow runs
 * through onClick. The code button checks the number, calls getRandomCode to obtain a pre-auth
 * code and starts a 30-second countdown, and the confirm button validates the input and calls
 * doBindAction. The pre-auth code is state shared between those two steps, so confirm is refused
 * until a code request has succeeded. An SmsCodeReader registered in onCreate fills the code field
 * when an SMS arrives, and onDestroy stops the countdown and unregisters the reader.
 */
package com.belvazo.hyhsecurity.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvazo.hyhcore.entity.JsonRequest.ThirdAccountLoginRequest;
import com.belvazo.hyhcore.entity.JsonResponse.PreAuthResponse;
import com.belvazo.hyhcore.entity.JsonResponse.ThirdAccountLoginResponse;
import com.belvazo.hyhcore.fragment.CustomFragment;
import cn.kruan.moduleglue.ModuleRegistry;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhcore.entity.HyhUser;
import com.belvazo.hyhcore.entity.SyncUpdateList;
import com.belvazo.hyhcore.net.RemoteHelper;
import com.belvazo.hyhcore.kernel.service.SmsCodeService;
import com.belvazo.hyhcore.kernel.user.ThirdAccountLoginTask;
import com.belvazo.hyhcommon.utils.JsonUtils;
import com.belvazo.hyhcore.utils.RxUtils;
import com.belvazo.hyhcore.utils.SmsCodeReader;
import com.belvazo.hyhlibrary.customView.LoadingDialog;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.util.ObjectCache;
import com.belvazo.hyhlibrary.util.ToastUtils;
import com.belvazo.hyhsecurity.R;
import com.belvazo.hyhsecurity.fragment.listener.FragmentHostListener;
import com.belvazo.hyhsecurity.gesture.GestureManager;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.Locale;

/**
 * Subclasses must supply fragmentGetRequest, doOnConfirmSuccess and getTopHintText; initVariable,
 * setFixNumber and getButtonText are optional hooks called while the fragment and its view are
 * created.
 */
public abstract class BaseBindFragment extends CustomFragment implements View.OnClickListener {

    /**
     * Set only in onAttach, and only when the host implements FragmentHostListener; getRandomCode
     * and subclasses dereference it, so they require such a host.
     */
    protected FragmentHostListener mActivityListener;

    EditText mETPhoneNumber;
    private SmsCodeReader mSmsCodeReader;

    TextView mTVGetSMSCode;
    EditText mETPSMSCode;
    /**
     * Pre-auth code from the last successful SMS-code request; it is cleared when a new request
     * starts, checked for null before confirm, and sent with the login request.
     */
    private String mPreauthCode;
    TextView mTVConfirm;
    TextView mTVTopHint;

    private LoadingDialog mLoadingDialog;

    ImageView mIVPhoneIcon;
    ImageView mIVPswIcon;

    private static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";

    private static final int FIVE_MINUTE_IN_MISECONDS = 5 * 60 * 1000;
    /**
     * Runs for 30 seconds and ticks once per second; each tick shows the whole seconds left, so
     * 12500 ms remaining shows 12 followed by the seconds unit, and keeps the code button disabled
     * and grey.
     */
    public CountDownTimer mTimeCounter = new CountDownTimer(
            30000L,
            1000L
    ) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (mTVGetSMSCode != null) {
                mTVGetSMSCode
                        .setEnabled(false);
                mTVGetSMSCode
                        .setText(String.format(Locale.getDefault(), "%1$d秒", millisUntilFinished / 1000));
                mTVGetSMSCode.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            }
        }

        // Restores the button's idle label, theme color and clickability; the error path of
        // getRandomCode also calls this directly to reset the button early.
        @Override
        public void onFinish() {
            if (mTVGetSMSCode != null) {
                mTVGetSMSCode.setText("动态密码");
                mTVGetSMSCode.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_blue));
                mTVGetSMSCode.setEnabled(true);
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentHostListener) {
            Logger.debug("bind", "instanceof");
            mActivityListener = (FragmentHostListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable(getArguments());
        // The reader is created and registered here, before onCreateView sets its callback, and
        // unregistered in onDestroy, so it spans the fragment's life rather than the view's.
        mSmsCodeReader = new SmsCodeReader(getContext());
        SmsCodeReader.register(getContext(), mSmsCodeReader);
    }

    protected void initVariable(Bundle bundle) {

    }

    private void initWidgets(View view) {
        mTVTopHint = view.findViewById(R.id.tv_top_hint);
        mETPhoneNumber = view.findViewById(R.id.et_third_login_phonenumber);
        mTVGetSMSCode = view.findViewById(R.id.third_sms_password);
        mETPSMSCode = view.findViewById(R.id.et_third_login_password);
        mTVConfirm = view.findViewById(R.id.tv_confirm);
        mIVPhoneIcon = view.findViewById(R.id.third_phone_icon);
        mIVPswIcon = view.findViewById(R.id.third_password_icon);
        mTVGetSMSCode.setOnClickListener(this);
        mTVConfirm.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.debug("weixin", "bindaccountFragment oncreateView");
        View view = inflater.inflate(R.layout.fragment_bind_account,
                container, false);
        initWidgets(view);
        mSmsCodeReader.setCallback(new SmsCodeReader.Callback() {
            @Override
            public void onCodeReceived(final String code) {
                if (mETPSMSCode != null
                        && code != null) {
                    // Posting to the field runs the update on the view's thread; the field is
                    // rechecked inside the runnable and the cursor is moved to the end of the
                    // filled code.
                    mETPSMSCode.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mETPSMSCode != null) {
                                mETPSMSCode.setText(code);
                                mETPSMSCode.setSelection(code.length());
                            }
                        }
                    });
                }
            }
        });
        // These calls need the views bound by initWidgets; setTopHint and setButtonText take their
        // text from the overridable getters.
        initIconView();
        setTopHint();
        setButtonText();
        setFixNumber();
        return view;
    }

    protected void setFixNumber() {
        // do nothing
    }

    private void setButtonText() {
        if (mTVConfirm != null) {
            mTVConfirm.setText(getButtonText());
        }
    }

    private void hideKeyboard() {
        final InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        //判断输入法是否开启,只有开启了才关闭

        if (imm.isActive(mETPSMSCode)) {
            imm.toggleSoftInput(0, 0);
        }

    }

    /**
     * Each field's icon switches to its blue variant while the field holds any text and back to
     * the plain one when it is emptied.
     */
    private void initIconView() {
        mETPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mIVPhoneIcon.setImageResource(R.drawable.login_account_icon_blue);
                } else {
                    mIVPhoneIcon.setImageResource(R.drawable.login_account_icon);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mETPSMSCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mIVPswIcon.setImageResource(R.drawable.login_sms_password_icon_blue);
                } else {
                    mIVPswIcon.setImageResource(R.drawable.login_sms_password_icon);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Picks the SMS code type from the host's current page index: page 1 or any unlisted page uses
     * 10010, page 6 uses 10012 and page 7 uses 10011. The request maps the response to its
     * pre-auth code, switches to the main thread, shows loading through RxUtils, and is kept in
     * the inherited disposables.
     */
    protected void getRandomCode() {
        // the SMS code type depends on the page the host is showing
        int type = 10010;
        switch (mActivityListener.getCurrentPageIndex()) {
            case 1:
                type = 10010;
                break;
            case 6:
                type = 10012;
                break;
            case 7:
                type = 10011;
                break;
            default:
                break;
        }

        disposables.add(SmsCodeService.requestSmsCode(getActivity(), type,
                mETPhoneNumber.getText().toString()).map(new Function<PreAuthResponse, String>() {
            @Override
            public String apply(PreAuthResponse response) throws Exception {
                return response.getPreAuthCode();
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<String>loadingTransformer(getContext()))

                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String preAuthCode) {
                        Logger.debug("BaseBind", "onSuccess");
                        mPreauthCode = preAuthCode;
                    }

                    // Runs at subscription, before the request completes, so a code from an
                    // earlier request cannot be submitted while the new one is pending.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Logger.debug("BaseBind", "onStart");
                        mPreauthCode = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug("BaseBind", Log.getStackTraceString(e));
                        // Only a failure that HyhResult can read and marks unsuccessful gets a
                        // toast and a reset of the countdown button; other errors are only logged.
                        HyhResult result = HyhResult.fromException(e);
                        if (result != null) {
                            if (!result.isSuccessful()) {
                                ToastUtils.show(getContext(), result.getMessage());
                                if (mTimeCounter != null) {
                                    mTimeCounter.onFinish();
                                }
                            }
                        }
                    }
                })
        );
    }

    public abstract String getTopHintText();

    /**
     * Checks again that the number has 11 characters and the code 6, then runs a
     * ThirdAccountLoginTask. Its request comes from fragmentGetRequest, filled with the pre-auth
     * code, the typed code and the phone number. The result is observed on the main thread, and a
     * loading dialog shows from subscription until doFinally dismisses it on success or on error.
     */
    protected void doBindAction(final Context context) {
        Logger.debug("bind", "doLoginAndBindAccount");
        if (mETPhoneNumber != null
                && mETPhoneNumber.getText().toString().length() == 11) {
            if (mETPSMSCode != null
                    && mETPSMSCode.getText().toString().length() == 6) {
                new ThirdAccountLoginTask<ThirdAccountLoginRequest, ThirdAccountLoginResponse>() {
                    @Override
                    protected Single<ThirdAccountLoginResponse> requestLogin(
                            Context context, ThirdAccountLoginRequest request) {
                        return RemoteHelper.INSTANCE.getApiService().loginThirdAccount(request);
                    }

                    @Override
                    protected HyhUser buildUser(ThirdAccountLoginRequest request,
                                                ThirdAccountLoginResponse response) {
                        // Builds the user from the response's ids and name, with the sync update
                        // list parsed from the response's JSON string.
                        HyhUser user = new HyhUser(response.getUserid(),
                                response.getCallSid(), response.getSecondid(),
                                response.getUsername());
                        user.setSyncUpdateList(
                                JsonUtils.fromJson(response.getSyncupdatelist(), SyncUpdateList.class));
                        return user;
                    }

                    @Override
                    protected ThirdAccountLoginRequest createRequest(Context context) {
                        return buildLoginRequest(context);
                    }

                    @Override
                    protected void onLoginSuccess(Context context, HyhUser hyhUser) {
                        super.onLoginSuccess(context, hyhUser);
                        // After the base success handling, passes the new user's id to
                        // GestureManager.setImmuneGestureCode.
                        GestureManager.setImmuneGestureCode(context, hyhUser.getUserId());
                    }

                    @Override
                    public String getTag() {
                        return null;
                    }

                    protected ThirdAccountLoginRequest buildLoginRequest(Context context) {
                        // The subclass supplies the base request, whose code and username fields
                        // are then overwritten with the values from this form.
                        ThirdAccountLoginRequest request = fragmentGetRequest();
                        request.setPREAUTHCODE(mPreauthCode);
                        request.setVERIFYCODE(mETPSMSCode.getText().toString());
                        request.setUsername(mETPhoneNumber.getText().toString());
                        return request;
                    }
                }.execute(context)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                if (mLoadingDialog != null) {
                                    mLoadingDialog.dismiss();
                                }
                            }
                        })
                        .subscribe(new SingleObserver<ThirdAccountLoginResponse>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                disposables.add(disposable);
                                // Created once and reused when confirm is tapped again.
                                if (mLoadingDialog == null) {
                                    mLoadingDialog = new LoadingDialog(getContext());
                                }
                                mLoadingDialog.show();
                            }

                            @Override
                            public void onSuccess(ThirdAccountLoginResponse response) {
                                showLoginResult(response);
                            }

                            // Shows the server's alert message when there is one, otherwise a
                            // fixed success text, then passes the response's update flag to
                            // doOnConfirmSuccess.
                            public void showLoginResult(ThirdAccountLoginResponse response) {
                                try {
                                    if (response.getAlertmsg() != null) {
                                        ToastUtils.show(context, response.getAlertmsg());
                                    } else {
                                        ToastUtils.show(context, "登录成功!");
                                    }
                                    doOnConfirmSuccess(response.isupdate());
                                } catch (Exception e) {}

                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.debug("bind", "onError: " + Log.getStackTraceString(e));
                                if (e != null) {
                                    HyhResult result = HyhResult.fromException(e);
                                    if (result == null) {
                                        ToastUtils.show(context, "系统异常，请稍后再试");
                                    } else if (result.getCode() == 20013) {
                                        if (getActivity() != null) {
                                            ModuleRegistry.getInstance().navigate(context, "/main/login");
                                            getActivity().finish();
                                        }
                                        ToastUtils.show(context, "授权已过期，请重新申请微信或QQ授权");
                                    } else if (result.getCode() == 20000
                                            && result.getMessage() != null) {
                                        ToastUtils.show(context, result.getMessage());
                                    } else if (result.isSuccessful()) {
                                        doOnConfirmSuccess(false);
                                    } else if (result.getMessage() != null) {
                                        ToastUtils.show(context, result.getMessage());
                                        if (getActivity() != null) {
                                            ModuleRegistry.getInstance().navigate(context, "/main/login");
                                            getActivity().finish();
                                        }
                                    }
                                } else {
                                    // A null throwable gets the generic toast and also returns to
                                    // login.
                                    ToastUtils.show(context, "系统异常，请稍后再试");
                                    if (getActivity() != null) {
                                        ModuleRegistry.getInstance().navigate(context, "/main/login");
                                        getActivity().finish();
                                    }
                                }
                            }
                        });
            } else {
                ToastUtils.show(context, "请输入6位短信验证码");
            }
        } else {
            ToastUtils.show(context, "请输入正确的星海通信手机号码");
        }
    }

    public abstract ThirdAccountLoginRequest fragmentGetRequest();

    public abstract void doOnConfirmSuccess(boolean isUpdate);

    private void setTopHint() {
        if (mTVTopHint != null) {
            mTVTopHint.setText(getTopHintText());
        }
    }

    /**
     * Default confirm label; it is applied once in onCreateView, so an override must not depend on
     * later state.
     */
    public String getButtonText() {
        return "登录";
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks from touching the button once the fragment is destroyed.
        mTimeCounter.cancel();
        SmsCodeReader.unregister(getContext(), mSmsCodeReader);
        super.onDestroy();
    }

    /**
     * On API 23 and above, this requests READ_SMS with request code 1 only when it is not granted.
     * Below that level, it queries the inbox newest first and logs the sender and date of the top
     * row. moveToFirst returns false on an empty inbox, so then nothing is read.
     */
    private void tryGetReadSMSPermission() {
        Logger.debug("bind", "tryGetReadSMSPermission");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Logger.debug("bind", ">23");
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_SMS) !=
                    PackageManager.PERMISSION_GRANTED) {
                Logger.debug("bind", "request permissions");
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.READ_SMS},
                        1);
            } else {
                Logger.debug("bind", "permission granted");
            }
        } else {
            // pre permission 23
            Uri SMS_INBOX = Uri.parse("content://sms/inbox");
            Cursor cursor = getContext().getContentResolver()
                    .query(SMS_INBOX, null, null, null, "date desc");
            if (cursor != null) {
                if (cursor.moveToFirst()) { // must check the result to prevent exception
                    String address = cursor.getString(cursor.getColumnIndex("address"));
                    String date = cursor.getString(cursor.getColumnIndex("date"));
                    Logger.debug("bind", "address: " + address
                            + " date: " + date);
                }
                cursor.close();
            }
        }
    }

    @Override
    public void onClick(View v) {
        Logger.debug("BaseBind", "onClick");
        // The code button needs a number accepted by ObjectCache.isValidPhone; it then requests
        // the code, starts the countdown, focuses the code field and asks for SMS permission.
        if (R.id.third_sms_password == v.getId()) {
            if (ObjectCache.isValidPhone(mETPhoneNumber.getText().toString())) {
                getRandomCode();
                mTVGetSMSCode.setPressed(true);
                mTimeCounter.start();
                // 获取焦点
                mETPSMSCode.requestFocus();
                tryGetReadSMSPermission();
            } else {
                mTVGetSMSCode.setText("动态密码");
                ToastUtils.show(v.getContext(),
                        "请输入星海通信手机号");
            }
        } else if (R.id.tv_confirm == v.getId()) {
            // Confirm checks, in order, a valid number, an obtained pre-auth code and a
            // 6-character code, and stops with a toast at the first that fails.
            String phoneNumber = mETPhoneNumber.getText().toString();

            if (!ObjectCache.isValidPhone(phoneNumber)) {
                ToastUtils.show(v.getContext(), "请输入11位星海通信手机号码!");
                return;
            }
            if (mPreauthCode == null) {
                ToastUtils.show(v.getContext(), "请先获取验证码");
                return;
            }
            String smsPasswd = mETPSMSCode.getText().toString();
            if (smsPasswd.length() != 6) {
                ToastUtils.show(v.getContext(), "请输入6位数字动态密码!");
                return;
            }
            hideKeyboard();
            // Disables the button for 2000 ms so repeated taps do not start several logins; the
            // posted runnable re-enables it if the view still exists.
            mTVConfirm.setEnabled(false);
            mTVConfirm.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mTVConfirm != null) {
                        mTVConfirm.setEnabled(true);
                    }
                }
            }, 2000);
            doBindAction(v.getContext());
        }
    }
}
