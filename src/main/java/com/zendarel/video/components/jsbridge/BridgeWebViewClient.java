package com.zendarel.video.components.jsbridge;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Catches the page's "mgsvbridge://name?data" loads and hands them to the web view's handlers. */
public class BridgeWebViewClient extends WebViewClient {
    private final MGSVBridgeWebView webView;

    public BridgeWebViewClient(MGSVBridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith(MGSVBridgeWebView.SCHEME)) {
            String rest = url.substring(MGSVBridgeWebView.SCHEME.length());
            int q = rest.indexOf('?');
            String name = q < 0 ? rest : rest.substring(0, q);
            String data = q < 0 ? "" : Uri.decode(rest.substring(q + 1));
            webView.dispatch(new JsMessage(name, data));
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
