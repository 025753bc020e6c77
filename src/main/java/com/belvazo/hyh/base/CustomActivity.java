/*
 * Gives activities shared helpers on top of BaseActivity: a menu-sync request, login and logout,
 * status bar translucency and height, soft keyboard suppression, and app exit. logout first sends
 * a logout request. It then resets the in-memory session objects, cookies, network state and
 * default preferences on the calling thread. Matching cookie and user-data files and the cache are
 * cleared on a background thread. exitApplication clears cookies and the memory cache, then
 * broadcasts the app-exit action, and each BaseActivity that registered for it finishes itself.
 */
package com.belvazo.hyh.base;

import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.WindowManager;
import android.widget.EditText;

import com.belvazo.hyh.R;
import com.belvazo.hyh.activity.login.LoginActivity;
import com.belvazo.hyh.activity.main.MainActivity;
import com.belvazo.hyh.base.activity.BaseActivity;
import com.belvazo.hyh.base.cache.CacheManager;
import com.belvazo.hyh.base.net.NetCallback;
import com.belvazo.hyh.base.net.NetManager;
import com.belvazo.hyh.base.net.NetRequest;
import com.belvazo.hyh.engine.ApiConfig;
import com.belvazo.hyh.engine.AppState;
import com.belvazo.hyh.engine.EngineClient;
import com.belvazo.hyh.engine.HyhApplication;
import com.belvazo.hyh.engine.User;
import com.belvazo.hyh.entity.AccountSummary;
import com.belvazo.hyh.entity.Member;
import com.belvazo.hyh.entity.UserInfo;
import com.belvazo.hyh.proto.update.SyncRequest;
import com.belvazo.hyh.utils.FlowUtils;
import com.tencent.smtt.sdk.CookieManager;

import java.io.File;
import java.lang.reflect.Method;

import okhttp3.f;

public abstract class CustomActivity extends BaseActivity {
    /**
     * Set to true by setTranslucentStatus only when the translucent flag is applied; it stays
     * false below API 19.
     */
    protected boolean status = false;
    /**
     * Status bar height in pixels, filled in by getTaskbarHeight; it is 0 until that finds the
     * resource.
     */
    protected int mTaskbarHeight;
    protected boolean needCallback;

    //get menu page list
    public void getMenuList(String tempId, int first, f callback) {
        // Asks for the menu of template tempId without page data, with request type 1 and the
        // caller's first value as the menu style.
        SyncRequest sr = SyncRequest.newBuilder()
                .setTemplateType(FlowUtils.getChannel())
                .setTemplateType(1)
                .setTemplateId(tempId).setVersion(FlowUtils.getVersion()).setWithMenu(true).setWithData(false).setBackButton(false).setBackButton(false).setShareButton(false).setRequestType(1).setMenuStyle(first).build();
        // The proto is sent as raw bytes under the "sync" action, and the reply goes to the
        // caller's callback.
        EngineClient.getInstance().request(this, "sync",
                null, sr.toByteArray(), callback);
    }

    /**
     * 启动登录
     */
    public void hyhLogin() {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        startActivity(intent);
    }


    public void logout() {
        // Every callback here is empty, so the local reset below does not depend on how the logout
        // request ends.
        EngineClient.getInstance().request(CustomActivity.this, "logout",
                null, null, new NetRequest(new NetCallback() {
                    @Override
                    public void onSuccess(byte[] body) {
                    }
                    @Override
                    public void onFailure(String message) {
                    }
                    @Override
                    public void onError(int code, String message, String url) {
                    }
                    @Override
                    public void onStart() {

                    }
                    @Override
                    public void onFinish() {

                    }
                }));
        // The in-memory session singletons and the logged-in flag are cleared on the calling
        // thread, so they already read as logged out when logout returns.
        User.INSTANCE.reset();
        AccountSummary.getInstance(HyhApplication.getAppContext()).reset();
        Member.getInstance(HyhApplication.getAppContext()).reset();
        UserInfo.getInstance().reset();
        AppState.loggedIn = false;
        com.tencent.smtt.sdk.CookieManager cookieManager =
                com.tencent.smtt.sdk.CookieManager.getInstance();

        cookieManager.removeAllCookie();
        NetManager.getInstance().clear();
        // Wipes every key in the default SharedPreferences, not only the login-related ones.
        PreferenceManager.getDefaultSharedPreferences(HyhApplication.getAppContext()).edit().clear().apply();
        // File deletion and cache clearing run on their own thread, so they can still be running
        // after logout returns.
        new Thread(new Runnable() {
            @Override
            public void run() {

                File fileCK = new File(ApiConfig.cookieDir);
                File[] childFileCK = fileCK.listFiles();
                // listFiles returns null for a missing or unreadable directory; the loop is then
                // skipped.
                if (childFileCK != null) {
                    for (File f : childFileCK) {
                        // Matching is by substring, so any name that contains "cookie" or "User"
                        // anywhere is deleted.
                        if (f.getName().contains("cookie") || f.getName().contains("User")) {
                            f.delete();
                        }
                    }
                }

                File fileUI = new File(ApiConfig.userDataDir);
                File[] childFileUI = fileUI.listFiles();
                if (childFileUI != null) {
                    for (File f : childFileUI) {
                        if (f.getName().contains("AccountSummary") || f.getName().contains("Member")
                                || f.getName().contains("UserInfp")) {
                            f.delete();
                        }
                    }
                }

                CacheManager.getInstance().clear();
            }
        }).start();
    }




    public void logoutAndjumpToLogin() {
        // logout's background cleanup may still be running when MainActivity starts.
        logout();
        Intent intent = new Intent(getApplicationContext(),MainActivity.class);
        intent.putExtra("toast", "您的账号已在别处登录!");
        startActivity(intent);
    }



    /**
     * set translucent status, api 19 above
     */
    public void setTranslucentStatus() {
        // FLAG_TRANSLUCENT_STATUS exists from API 19; on older versions nothing changes.
        if (Build.VERSION.SDK_INT >= 19) {
            status = true;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * get system status bar height
     */
    public void getTaskbarHeight() {
        // getIdentifier returns 0 when the platform has no such dimension, and mTaskbarHeight then
        // keeps its old value.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            mTaskbarHeight = getResources().getDimensionPixelSize(resId);
        }
    }

    public int getTaskBarHeightInt() {
        return mTaskbarHeight;
    }


    protected void finishWithAnim()
    {
        finish();
        // Must come right after finish() to replace the default closing transition with these
        // slide animations.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }


    protected void disableShowSoftInput(EditText editText) {
        if (Build.VERSION.SDK_INT <= 10) {
            // Clearing the input type stops the field from asking for a soft keyboard on these old
            // versions.
            editText.setInputType(InputType.TYPE_NULL);
        } else {

            // Each method name is tried by reflection in its own try block, so if one is missing
            // the other is still attempted; failures are ignored.
            try {
                Method setShowSoftInputOnFocus = EditText.class.getMethod(
                        "setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
            }

            try {
                Method setSoftInputShownOnFocus = EditText.class.getMethod(
                        "setSoftInputShownOnFocus", boolean.class);
                setSoftInputShownOnFocus.setAccessible(true);
                setSoftInputShownOnFocus.invoke(editText, false);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void exitApplication() {
        // Any exception here is swallowed; if a step throws, the steps after it, the exit
        // broadcast included, do not run.
        try {
        	CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            CacheManager.getInstance().clearMemory();
            AppState.loggedIn = false;
            // BaseActivity registers mAppExitReceiver for this action, and each activity that
            // registered finishes when it arrives.
            Intent intent = new Intent("com.belvazo.hyh.appexit");
            sendBroadcast(intent);
        } catch (Exception e) {
        }
    }

}
