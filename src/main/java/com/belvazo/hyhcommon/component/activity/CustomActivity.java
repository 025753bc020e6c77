/*
 * Extends BaseActivity with three things: a jump to the home screen when request code 200 returns,
 * disposal of subscriptions on destroy, and a cookie wipe that marks the app as logged out.
 */
package com.belvazo.hyhcommon.component.activity;

import android.content.Intent;

import com.tencent.smtt.sdk.CookieManager;
import com.belvazo.hyhcore.AppState;
import com.belvazo.hyhmodulehub.service.ActivityIntentProvider;

import cn.kruan.moduleglue.ModuleRegistry;

/**
 * The type Custom activity.
 */
public abstract class CustomActivity extends BaseActivity {
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code counts; the home intent is started only when an ActivityIntentProvider
        // is registered.
        if (requestCode == 200) {
            ActivityIntentProvider routerProvider = ModuleRegistry.getInstance()
                    .getService(ActivityIntentProvider.class);
            if (routerProvider != null) {
                startActivity(routerProvider.buildHomeIntent(this));
            }
        }
    }

    /**
     * Close activity.
     */
    protected void closeActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, which then unregisters the network receiver.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Clear cookies.
     */
    protected void clearCookies() {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            // Reached only if removing the cookies did not throw; exceptions are swallowed, and
            // loggedIn is then left unchanged.
            AppState.loggedIn = false;
        } catch (Exception e) {
        }

    }
}
