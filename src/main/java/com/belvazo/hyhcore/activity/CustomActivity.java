/*
 * Adds sign-off handling and a session timeout to the base screen. While started, each screen
 * registers its own signOffCallback with UserRepository. On stop it removes that callback only if
 * it is still the registered one. The callback reaches onUserSignOff, which posts a message to
 * ForceLogoutHandler to show a non-cancelable dialog, or opens login directly if the screen is
 * finishing. Login from the dialog uses REQUEST_CODE_FORCE_OUT, and its result opens the home
 * screen. onStart also compares the application-wide lastPauseTime with the clock and finishes the
 * screen after a long absence.
 */
package com.belvazo.hyhcore.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.EditText;

import com.belvazo.hyhcore.AppState;
import com.belvazo.hyhcore.R;
import com.belvazo.hyhcore.application.HyhApplication;
import com.belvazo.hyhcore.listener.SignOffListener;
import com.belvazo.hyhcore.service.common.CommonService;
import com.belvazo.hyhcore.user.UserRepository;
import com.belvazo.hyhcore.views.PopupDialog;
import com.belvazo.hyhmodulehub.auth.ModuleLauncher;
import com.belvazo.hyhmodulehub.service.ActivityIntentProvider;
import com.belvazo.hyhlibrary.util.Logger;
import com.tencent.smtt.sdk.CookieManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import cn.kruan.moduleglue.ModuleRegistry;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class CustomActivity extends BaseActivity implements SignOffListener {

    private static final String TAG = "CustomActivity";
    /**
     * Request code of the login opened from the dialog; onActivityResult reacts only to this code,
     * so a login started with code 0 leads to no home screen.
     */
    public static final int REQUEST_CODE_FORCE_OUT = 200;
    /**
     * Created in onCreate on the thread that runs it, so dialog messages are handled there; null
     * before then.
     */
    private ForceLogoutHandler mHandler;
    /**
     * Kept in a final field so that onStop can compare by identity with the instance onStart
     * registered.
     */
    private final Function0<Unit> signOffCallback = () -> {
        onUserSignOff(false);
        return Unit.INSTANCE;
    };

    //是否需要回调的标识
    protected boolean needCallback;

    protected final String THROWABLE_ERROR_LOGOUT = "user not login";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new ForceLogoutHandler(this);
    }

    /**
     * 退出登录并且跳转到登录界面
     */
    public void logoutAndjumpToLogin() {
        // Signs the user off; the started screen's sign-off callback then prompts the forced-logout
        // dialog, whose button opens the login.
        UserRepository.INSTANCE.onUserKickedOff();
    }

    public void bindDisposable(Disposable disposable) {
        // Null disposables are ignored.
        if (disposable != null) {
            this.disposables.add(disposable);
        }
    }

    public int getTaskBarHeightInt() {
        return mTaskbarHeight;
    }


    /**
     * finish with anim
     */
    protected void finishWithAnim() {
        // Plain finish; no transition is set here.
        finish();
    }

    /**
     * 禁止系统键盘，仅采用app内部的自定义键盘
     *
     * @param etNumber 定义的密码输入框，通常用于禁止系统软键盘
     */
    protected void disableShowSoftInput(EditText etNumber) {
        // The two lookups run independently, so a failure of the first never stops the second;
        // every exception is swallowed, so the input keeps its default behaviour if neither method
        // exists.
        Class<EditText> cls = EditText.class;
        Method setSoftInputShownOnFocus;
        try {
            //高版本可用
            setSoftInputShownOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            setSoftInputShownOnFocus.setAccessible(true);
            setSoftInputShownOnFocus.invoke(etNumber, false);
        } catch (Exception e) {
            //不处理
        }
        try {
            //低版本可用
            setSoftInputShownOnFocus = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
            setSoftInputShownOnFocus.setAccessible(true);
            setSoftInputShownOnFocus.invoke(etNumber, false);
        } catch (Exception e) {
            //不处理
        }
    }

    /**
     * 退出应用
     */
    protected void exitApplication() {
        // Any exception stops the remaining steps silently; if cookie removal throws, loggedIn is
        // left as it was.
        try {
            // 执行登出
            CookieManager.getInstance().removeAllCookie();
            // reject=true makes onUserSignOff return after logging, so a deliberate exit shows no
            // dialog and no login screen.
            onUserSignOff(true);
            // 设置登出
            AppState.loggedIn = false;
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        // clear disposes every bound subscription, and removing pending messages keeps a dialog
        // from being posted to a destroyed screen; both happen before super.onDestroy unregisters
        // the network receiver.
        disposables.clear();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        HyhApplication application = (HyhApplication) getApplication();
        // The value lives on the application, so it is the time any CustomActivity last stopped.
        long lastPauseTime = application.getLastPauseTime();
        //后台超过20分钟则交由公共服务处理并关闭页面
        if ((System.currentTimeMillis() - lastPauseTime) > 20 * 60 * 1000 && lastPauseTime > 0) {
            CommonService commonService = ModuleRegistry.getInstance().getService(CommonService.class);
            if (commonService != null) {
                commonService.handleSessionTimeout(this);
            }
            // The screen finishes even when no CommonService is registered, and in this branch it
            // never registers its sign-off callback.
            finish();
        } else {
            // This replaces any callback left by another screen, so the most recently started
            // screen receives sign-offs.
            UserRepository.INSTANCE.setKickedOffCallback(signOffCallback);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The identity check keeps a screen that stops later from clearing a callback a newer
        // screen has already registered.
        if (UserRepository.INSTANCE.getKickedOffCallback() == signOffCallback) {
            UserRepository.INSTANCE.setKickedOffCallback(null);
        }
        HyhApplication application = (HyhApplication) getApplication();
        // Written on every stop, giving the next onStart its reference point.
        application.setLastPauseTime(System.currentTimeMillis());
    }

    @Override
    public void onUserSignOff(boolean reject) {
        Logger.verbose(TAG, "OnSignOff");
        if (reject) {
            return;
        }
        // A finishing or destroyed screen cannot host the dialog, so it goes straight to login
        // with request code 0.
        if (!isDestroyed() && !isFinishing()) {
            Logger.debug(TAG, "Send message to prompt dialog");
            try {
                // Message 0 is the only one ForceLogoutHandler acts on; if sending fails, login
                // starts directly instead.
                mHandler.sendEmptyMessage(0);
            } catch (Exception e) {
                Logger.error(TAG, Log.getStackTraceString(e));
                startLogin(0);
            }
        } else {
            Logger.debug(TAG, "Might failed to prompt dialog");
            startLogin(0);
        }
    }

    /** Opens the auth module's login screen for a result, when the module is there. */
    private void startLogin(int requestCode) {
        // Without a registered ModuleLauncher nothing happens and the user stays on the current
        // screen.
        ModuleLauncher launcher = ModuleRegistry.getInstance().getService(ModuleLauncher.class);
        if (launcher != null) {
            startActivityForResult(launcher.createIntent(this, null), requestCode);
        }
    }

    /***
     * 强制下线后重新登录返回时回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the forced re-login returns, with any result code, the home screen opens if a
        // provider is registered.
        if (requestCode == REQUEST_CODE_FORCE_OUT) {
            ActivityIntentProvider homeProvider = ModuleRegistry.getInstance().getService(ActivityIntentProvider.class);
            if (homeProvider != null) {
                startActivity(homeProvider.buildHomeIntent(this));
            }
        }
    }

    //弹出强制下线对话框的handler
    private static class ForceLogoutHandler extends Handler {
        /**
         * A weak reference, so a queued message does not keep a destroyed activity alive;
         * handleMessage returns early once the activity has been collected.
         */
        private WeakReference<CustomActivity> activityRef;

        ForceLogoutHandler(CustomActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef == null || activityRef.get() == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    PopupDialog dialog = new PopupDialog();
                    dialog.setTitle(activityRef.get().getResources().getString(R.string.core_force_logout_dialog_title));
                    dialog.setContent(activityRef.get().getResources().getString(R.string.core_force_logout_dialog_content));
                    dialog.setPositiveButtonText(activityRef.get().getResources().getString(R.string.core_force_logout_dialog_button_text));
                    // The click re-reads the weak reference and starts login with
                    // REQUEST_CODE_FORCE_OUT, then dismisses the dialog.
                    dialog.setOnButtonClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //重新登录
                            activityRef.get().startLogin(REQUEST_CODE_FORCE_OUT);
                            dialog.dismiss();
                        }
                    });
                    // Back press and outside touches cannot dismiss it, so the button is the only
                    // way out.
                    dialog.setCancelable(false);
                    dialog.show(activityRef.get().getSupportFragmentManager(), "");
                    break;
                default:
                    break;
            }
        }
    }
}
