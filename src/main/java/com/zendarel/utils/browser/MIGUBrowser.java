/*
 * Activity that shows an ad landing page in a WebView built entirely in code. It has a white top
 * bar with a back label, the WebView below it, a thin horizontal progress bar, a hidden
 * tap-to-retry text and, when a dial number was supplied, a call button along the bottom. onCreate
 * reads the url_ad, action, actbundle and dial_number extras, builds the views and starts loading
 * the URL. From then on the WebViewClient and WebChromeClient fields drive the progress bar and
 * the error view, and hand non-web links to other apps. The lifecycle methods pause and resume
 * WebView timers, and onDestroy tears the WebView down.
 */
package com.zendarel.utils.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendarel.adutil.IdGenerator;
import com.zendarel.adutil.IntentUtils;
import com.zendarel.adutil.LogReporter;
import com.zendarel.adutil.Logger;

import java.util.ArrayList;
import java.util.List;

public class MIGUBrowser extends Activity {

    /**
     * Last value given to onProgressChanged, from 0 to 100.
     */
    private int progress;
    private StringBuffer pageHistory;
    /**
     * When non-empty, a failure while creating the WebView finishes the activity instead of
     * showing the load-failed text.
     */
    private String action = null;
    /**
     * Taken from the dial_number extra; initDialButton adds the call button only when this is
     * non-empty.
     */
    private String dialNumber = null;
    private Bundle actionExtras;
    /**
     * URLs reported by onLoadResource since the last reset. The list is cleared on resume, on
     * retry and whenever a navigation is intercepted.
     */
    private List<String> loadedResources = new ArrayList<String>();
    /**
     * Set whenever shouldOverrideUrlLoading runs, and reset to false by the retry click.
     */
    private boolean redirected;
    /**
     * Last URL passed to shouldOverrideUrlLoading.
     */
    private String overriddenUrl;
    private WebView webView;
    /**
     * Created in onCreate's finally block, after the page load has already been started.
     */
    private ProgressBar pb = null;
    private RelativeLayout topBar;
    private RelativeLayout rootLayout;
    private TextView backButton;
    private TextView errorText;
    private Button callButton;

    @SuppressWarnings("deprecation")
    private void initTopBar() {
        topBar = new RelativeLayout(this);
        topBar.setBackgroundColor(Color.WHITE);
        int height = getScreenHeight() / 15;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topBar.setId(IdGenerator.nextId());
        backButton = new TextView(this);
        backButton.setGravity(Gravity.CENTER);
        backButton.setText("< 返回");
        backButton.setTextColor(Color.BLACK);
        backButton.setClickable(true);
        RelativeLayout.LayoutParams avp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
        avp.leftMargin = 20;
        avp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        topBar.addView(backButton, avp);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeBrowser();
            }
        });
        rootLayout.addView(topBar, lp);
    }

    @SuppressWarnings("deprecation")
    private void initDialButton() {
        if (!TextUtils.isEmpty(dialNumber)) {
            // need show dial button
            callButton = new Button(this);
            callButton.setBackgroundColor(0x88000088);
            int height = getScreenHeight() / 15;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            callButton.setLayoutParams(lp);
            callButton.setText("拨打电话");
            callButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone();
                }
            });
            rootLayout.addView(callButton, lp);
        }
    }

    private void callPhone() {
        // ACTION_VIEW with a tel: URI shows the number in a dialer rather than placing the call.
        // If no app resolves the intent, the tap does nothing.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + dialNumber));
        if (IntentUtils.canResolveIntent(this, intent))
            startActivity(intent);
    }

    /**
     * Hides the page and the progress bar and shows the retry text; the retry click handler in
     * onCreate reverses this.
     */
    private void showErrorView() {
        webView.setVisibility(View.GONE);
        pb.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before any view is built, because the catch below depends on action
        // and initDialButton depends on dialNumber.
        action = getIntent().getStringExtra("action");
        actionExtras = getIntent().getBundleExtra("actbundle");
        dialNumber = getIntent().getStringExtra("dial_number");

        rootLayout = new RelativeLayout(this);

        // rootLayout must be assigned before this call, since initTopBar adds the bar to it.
        initTopBar();

        // Becomes true only when WebView setup throws and no action was given; the finally block
        // then shows the failure text.
        boolean loadFailed = false;
        try {
            webView = new WebView(this);
            // DOM storage is turned on, and LOAD_NO_CACHE makes every load fetch from the network
            // instead of the cache.
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.BELOW);
            lp.addRule(RelativeLayout.ABOVE);
            // This call overwrites the anchor-less BELOW rule set two lines up, so the WebView
            // sits under the top bar.
            lp.addRule(RelativeLayout.BELOW, topBar.getId());
            rootLayout.addView(webView, lp);

            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBlockNetworkImage(false);
            webView.getSettings().setUseWideViewPort(true);
            // setMixedContentMode exists only from API 21, so older devices keep the WebView
            // default.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            // Both clients are attached before loadUrl, so the first page's callbacks reach them.
            webView.setWebViewClient(webViewClient);
            webView.setWebChromeClient(webChromeClient);
            webView.loadUrl(getIntent().getStringExtra("url_ad"));
        } catch (Exception e) {
            LogReporter.logCacheError(1, e.getMessage(), null);
            // With an action present the activity finishes. The finally block still builds the
            // layout, but the activity is already closing.
            if (!TextUtils.isEmpty(action)) {
                closeBrowser();
            } else {
                loadFailed = true;
            }
        } finally {
            // Runs whether or not setup failed. The progress bar, error text and dial button are
            // always created, and setContentView is always called.
            pb = new ProgressBar(MIGUBrowser.this, null, android.R.attr.progressBarStyleHorizontal);
            pb.setMax(100);
            pb.setProgress(0);
            RelativeLayout.LayoutParams bar = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 16);
            bar.addRule(RelativeLayout.BELOW);

            errorText = new TextView(this);
            errorText.setId(17);
            LayoutParams p = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            errorText.setLayoutParams(p);
            errorText.setText("点击刷新");
            errorText.setVisibility(View.GONE);
            errorText.setGravity(Gravity.CENTER);
            errorText.setClickable(true);
            errorText.setOnClickListener(new OnClickListener() {

                // Retry runs in this order: clear the resource list, reload the original url_ad if
                // present, reset redirected, then swap the error text back for the page and
                // progress bar. Any exception in it is ignored.
                @Override
                public void onClick(View v) {
                    try {
                        loadedResources.clear();
                        if (!TextUtils.isEmpty(getIntent().getStringExtra("url_ad"))) {
                            webView.loadUrl(getIntent().getStringExtra("url_ad"));
                        }
                        redirected = false;
                        webView.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.VISIBLE);
                        errorText.setVisibility(View.GONE);
                    } catch (Exception e) {

                    }
                }
            });
            // When setup failed, the text is shown at once and reworded from the retry prompt to a
            // load-failed message.
            if (loadFailed) {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText("页面加载失败，请返回上一页面！");
            }
            // The order of the addView calls sets the drawing order: errorText first, then the
            // progress bar, then the call button on top.
            rootLayout.addView(errorText);
            rootLayout.addView(pb, bar);

            initDialButton();

            setContentView(rootLayout);
        }
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped and JavaScript turned off before the WebView is cleared and
        // destroyed. If WebView setup failed, webView is null and the first call on it throws. The
        // empty catch absorbs that so super.onDestroy still runs.
        try {
            rootLayout.removeAllViews();
            pageHistory = null;
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
            rootLayout = null;
        } catch (Exception e1) {
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        try {
            if (webView != null) {
                // pauseTimers affects every WebView in the process, not just this one, which is
                // why onResume pairs it with resumeTimers.
                webView.pauseTimers();
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The resource list starts afresh each time the activity returns to the foreground.
        loadedResources.clear();
        try {
            if (webView != null) {
                webView.resumeTimers();
            }
        } catch (Exception e) {
        }
        super.onResume();
    }

    public static void setListener(BrowserListener bl) {
    }

    /**
     * Page callbacks that record loads, show the error view on failure and decide which
     * navigations leave the WebView.
     */
    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onLoadResource(WebView view, String url) {
            Logger.verbose("Ad_Android_SDK", "MIGUBrowser onLoadResource：" + url);
            // Every subresource URL, such as images and scripts, is appended in load order.
            loadedResources.add(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.debug("Ad_Android_SDK", "MIGUBrowser onPageFinished:" + url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (pageHistory == null) {
                pageHistory = new StringBuffer();
            }
            pageHistory.append(url + ",");
            Logger.debug("Ad_Android_SDK", "MIGUBrowser onPageStarted:" + url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            Logger.error("Ad_Android_SDK", "Web Error:" + errorCode + "," + description + "," + failingUrl);
            // The error text is replaced with the code, the description, the failing URL and a
            // reload prompt, and it stays clickable for retry.
            showErrorView();
            errorText.setText("Web Error:" + errorCode + "," + description + "," + failingUrl + ".  点击重新加载！");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            super.shouldOverrideUrlLoading(view, url);
            redirected = true;
            loadedResources.clear();
            Logger.debug("Ad_Android_SDK", "MIGUBrowser shouldOverrideUrlLoading:" + url);
            overriddenUrl = url;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing the component lets the system pick any activity that matches the VIEW
            // action and the browsable category.
            intent.setComponent(null);
            if (IntentUtils.isNotWebUrl(url)) {
                if (IntentUtils.canResolveIntent(MIGUBrowser.this, intent)) {
                    startActivity(intent);
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            MIGUBrowser.this.progress = progress;
            // 显示进度
            if (progress == 100) {
                if (pb != null) {
                    pb.setVisibility(View.GONE);
                }
            } else {
                pb.setVisibility(View.VISIBLE);
                pb.setProgress(progress);
            }
        }
    };

    /**
     * Pixel height from the current display metrics; it sizes both the top bar and the call
     * button.
     */
    private int getScreenHeight() {
        return this.getResources()
                .getDisplayMetrics().heightPixels;
    }

    /**
     * Both the back label and the action failure path end here, and finish() leads to onDestroy's
     * WebView teardown.
     */
    private void closeBrowser() {
        finish();
    }
}
