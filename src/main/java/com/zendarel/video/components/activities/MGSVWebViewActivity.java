/*
 * Shows the web page named by the launching Intent's web_H5 extra in a JavaScript-bridge WebView,
 * under a title bar whose close and back buttons both finish the activity. onCreate validates the
 * URL and substitutes the platform placeholder. initWebView then builds and configures the
 * WebView, installs the chrome client and a bridge WebView client, registers the CallNative
 * handler and loads the page. The chrome client copies page titles into titleView and shows
 * JavaScript alerts as dialogs. The hardware back key walks WebView history before falling through
 * to the inherited back handling.
 */
package com.zendarel.video.components.activities;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.zendarel.video.components.R;
import com.zendarel.video.components.activities.navigation.JumpHelper;
import com.zendarel.video.components.jsbridge.BridgeWebViewClient;
import com.zendarel.video.components.jsbridge.JsMessage;
import com.zendarel.video.components.jsbridge.JsMessageHandler;
import com.zendarel.video.components.jsbridge.MGSVBridgeWebView;
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;
import com.zendarel.video.mgsv_palyer_sdk.tools.Logger;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;

public class MGSVWebViewActivity extends MGSVVideoBaseActivity implements View.OnClickListener {
    private static String logTag = "MGSVWebViewActivity";
    private MGSVBridgeWebView webView;
    private TextView titleView, closeView;
    private ImageView backView;
    /**
     * Built when the activity is constructed, before titleView exists, which is why
     * onReceivedTitle checks the view before use.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        // Shows the message in a non-cancelable dialog with one positive button and confirms the
        // result immediately, so the page's alert returns without waiting for the tap.
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(view.getContext());
            builder.setMessage(message);
            builder.setPositiveButton("\u786e\u5b9a", null);
            builder.setCancelable(false);
            builder.create().show();
            result.confirm();
            return true;
        }

        // Reports the confirm dialog as handled while showing nothing and not answering result.
        public boolean onJsConfirm(
                WebView view,
                String url,
                String message,
                JsResult result) {
            return true;
        }

        // Same as onJsConfirm, but for prompts, with defaultValue unused.
        public boolean onJsPrompt(
                WebView view,
                String url,
                String message,
                String defaultValue,
                JsPromptResult result) {
            return true;
        }

        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Logger.logInfo(logTag, "Website title:" + title);
            if (isViewAvailable(titleView)) {
                titleView.setText(title);
            }
        }
    };

    /**
     * Only data containing JUMP_DETAIL_PAGE is forwarded to JumpHelper as the full string with an
     * empty third argument, and other messages are just logged.
     */
    private void registerJsHandlers() {
        webView.registerHandler("CallNative", new JsMessageHandler() {
            @Override
            public void handle(String data, JsMessage jsMessage) {
                Logger.logDebug("robin", "registerHandler handler data=" + data);
                if (!TextUtils.isEmpty(data) && data.contains("JUMP_DETAIL_PAGE")) {
                    JumpHelper.jumpWithParams(MGSVWebViewActivity.this, data, "");
                }
            }
        });
    }

    /**
     * Must run after setContentView, since it looks up the title bar views and the container by
     * id, and the WebView is created in code and added to fill web_view_layout.
     */
    private void initWebView(String url) {
        webView = new MGSVBridgeWebView(this);
        titleView = (TextView) findViewById(R.id.titleTxt);
        closeView = (TextView) findViewById(R.id.closeTxt);
        backView = (ImageView) findViewById(R.id.backImg);
        closeView.setOnClickListener(this);
        backView.setOnClickListener(this);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.web_view_layout);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.addView(webView, lp);
        // resumeTimers acts on all WebViews in the process, so this also undoes a pause made
        // elsewhere.
        webView.resumeTimers();
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        // Mixed content mode exists from Lollipop on, and never-allow blocks http resources on
        // https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Every load goes to the network and ignores cached copies.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Pinch zoom is on, while the on-screen zoom buttons stay hidden.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // With overview mode, the page's viewport tag is honoured and the page opens zoomed out to
        // its full width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }

            // Any certificate error cancels the load instead of proceeding.
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            // The URL is percent-decoded as UTF-8 before the bridge client sees it, so %20 becomes
            // a space, and on an encoding failure it is passed on unchanged.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    url = URLDecoder.decode(url, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Logger.logDebug("robin", "shouldOverrideUrlLoad url =" + url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // Handlers are registered before loadUrl, so CallNative is in place before the page's
        // scripts run.
        registerJsHandlers();
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View view) {
        // Both buttons finish the activity, and neither goes back in WebView history.
        int viewId = view.getId();
        if (viewId == R.id.closeTxt) {
            finish();
        } else if (viewId == R.id.backImg) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mgsv_web_view);
        // A missing or empty extra shows an error toast and finishes before any WebView is built,
        // leaving webView null, which onKeyDown's check covers.
        String url = getIntent().getStringExtra("web_H5");
        if (TextUtils.isEmpty(url)) {
            CommonUtils.showTextToast(getApplicationContext(), getResources().getString(R.string.skip_path_error), false);
            finish();
            return;
        }
        // Only one form is substituted, all its occurrences: a?p={PLATFORM} becomes a?p=android,
        // and bare PLATFORM is replaced only when no braced form exists.
        if (url.contains("{PLATFORM}")) {
            url = url.replace("{PLATFORM}", "android");
        } else if (url.contains("PLATFORM")) {
            url = url.replace("PLATFORM", "android");
        }
        MGLog.e("robin", "mUrl=" + url);
        initWebView(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base destroy and does not touch webView.
        clearBrowserCallbacks();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isViewAvailable(webView)) {
            Logger.logInfo(logTag, "是否有上一个页面:" + webView.canGoBack());
            if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Uses reflection to null the static sConfigCallback field of the framework's internal
     * BrowserFrame class. Before Jelly Bean it reaches the class through the types of WebView's
     * mWebViewCore and mBrowserFrame fields, and later it loads the class by name. Missing classes
     * or fields and access failures are swallowed, so the call does nothing where these internals
     * are absent.
     */
    public void clearBrowserCallbacks() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            try {
                Field configCallbackField = WebView.class.getDeclaredField("mWebViewCore").getType().getDeclaredField("mBrowserFrame").getType().getDeclaredField(
                        "sConfigCallback");
                configCallbackField.setAccessible(true);
                configCallbackField.set(null, null);
            } catch (NoSuchFieldException e) {
            } catch (IllegalAccessException e) {
            }
            return;
        }
        try {
            Class browserFrameClass = Class.forName("android.webkit.BrowserFrame");
            Field configCallbackField = browserFrameClass.getDeclaredField("sConfigCallback");
            if (configCallbackField != null) {
                configCallbackField.setAccessible(true);
                configCallbackField.set(null, null);
            }
        } catch (NoSuchFieldException e) {
        } catch (ClassNotFoundException e) {
        } catch (IllegalAccessException e) {
        }
    }
}
