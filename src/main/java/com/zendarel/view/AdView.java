/*
 * WebView base for ads. It holds the ad's type, settings, device values, bridge, reporter and
 * container, which subclasses and callers supply. Each subclass decides in checkAdSize which
 * AdSize it accepts, and setAdSize either copies that size into the settings or reports an error.
 * Back-key handling depends on the ad type and on two string flags in the settings. Load status is
 * read and written under the view's own lock.
 */
package com.zendarel.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.HandlerThread;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zendarel.AdSize;
import com.zendarel.MiguConfig;
import com.zendarel.adsettings.AdConfig;
import com.zendarel.adsettings.DeviceValue;
import com.zendarel.adutil.LogReporter;
import com.zendarel.bussiness.AdHandler;
import com.zendarel.bussiness.Readiness;
import com.zendarel.bussiness.AdType;
import com.zendarel.bussiness.RequestStatus;
import com.zendarel.utils.browser.webview.BrowserBridge;

import java.lang.reflect.Method;

public abstract class AdView extends WebView {
    protected RequestStatus loadStatus;
    protected Activity activity;
    protected Context context;
    protected AdType adType;
    protected AdConfig adSettings;
    protected DeviceValue adInfo;
    protected Readiness adCallback;
    protected BrowserBridge browserBridge;
    protected AdHandler errorReporter;
    protected RelativeLayout adContainer;
    /**
     * Request timeout as set by setTimeOut; its unit is not fixed here.
     */
    public int timeOut;
    private String tag;
    protected HandlerThread handlerThread;

    protected AdView(Context context) {
        super(context);
    }

    /**
     * Creates and starts a new thread named after adType on every call, replacing the field each
     * time.
     */
    private HandlerThread getHandlerThread() {
        handlerThread = new HandlerThread("" + adType);
        handlerThread.start();
        return handlerThread;
    }

    /**
     * Current Unix time in whole seconds, as a decimal string.
     */
    private String getTS() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    protected abstract boolean checkAdSize(AdSize adSize);

    public String getAdType() {
        return adInfo == null ? null : adInfo.value;
    }

    /**
     * Synchronized together with setLoadStatus on this, so reads see the latest write from any
     * thread.
     */
    protected synchronized RequestStatus getLoadStatus() {
        return this.loadStatus;
    }

    private synchronized void setLoadStatus(RequestStatus loadStatus) {
        this.loadStatus = loadStatus;
    }

    /**
     * adInfo.kind is treated as seconds only within 15 to 40: 20 gives 20000 ms, while 10 or 50
     * fall back to 15000.
     */
    protected int getRecycleInterval() {
        int kind = adInfo.kind;
        return (kind >= 15 && kind <= 40) ? kind * 1000 : 15000;
    }

    /**
     * Looks up a public setter by name that takes one boolean, then calls it with true; on failure
     * the error is printed and logged, and the call is skipped.
     */
    private void setSettingsByReflect(String setter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // 通过反射调用WebSettings的布尔设置方法
            Class settingsClass = getSettings().getClass();
            try {
                Method setMethod = settingsClass.getMethod(setter, boolean.class);
                if (setMethod != null) {
                    setMethod.invoke(getSettings(), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogReporter.logCacheError(1, "AdView " + e.getMessage(), tag);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Fullscreen ads swallow Back completely.
                if (AdType.FULLSCREEN.equals(adType)) {
                    return true;
                } else if (AdType.INTERSTITIAL.equals(adType)) {
                    String keyBack = adSettings.getString("back_key_interception");
                    // When back_key_interception parses as true, returning false leaves the key
                    // unhandled by this view.
                    if (Boolean.parseBoolean(keyBack)) {
                        return false;
                    }

                    String enable = adSettings.getString("back_key_enable");
                    // Back is consumed either way; it signals the readiness callback only when
                    // back_key_enable is "true" (any case).
                    if (Boolean.parseBoolean(enable)) {
                        adCallback.isReady();
                    }

                    return true;
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The bridge is enabled on the first touch, before normal WebView handling.
        browserBridge.setEnabled(true);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    public void setAdSize(AdSize size) {
        if (checkAdSize(size)) {
            adSettings.setWidth(size.getWidth());
            adSettings.setHeight(size.getHeight());
        } else {
            // A rejected size leaves the settings unchanged and reports code 71002 with 5.
            errorReporter.notifyResult(5, 71002);
            return;
        }
    }

    /**
     * Does nothing without a container; otherwise it applies the same visibility to this view, the
     * container and each direct child of the container.
     */
    public void setAllVisibility(int visibility) {
        if (adContainer == null) {
            return;
        }

        setVisibility(visibility);
        adContainer.setVisibility(visibility);
        for (int i = 0; i < adContainer.getChildCount(); i++) {
            View view = adContainer.getChildAt(i);
            view.setVisibility(visibility);
        }
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
        // In debug mode, shows the new timeout in a toast.
        if (MiguConfig.isDebugEnabled) {
            Toast.makeText(context, "请求超时时间：" + this.timeOut, Toast.LENGTH_SHORT).show();
        }
    }
}
