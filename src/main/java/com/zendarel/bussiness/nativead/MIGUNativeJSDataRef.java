/*
 * Holds a native ad built from a JSON object by NativeImgData and makes it Parcelable, with parcel
 * writing and reading both deferred to the superclass. It also defines a WebViewClient that logs
 * load errors, URL loads, page start, page finish and resource loads under one log tag. That
 * client lets the WebView load every URL itself, and a WebChromeClient ignores progress updates.
 */
package com.zendarel.bussiness.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zendarel.adsettings.AdConfig;
import com.zendarel.adutil.Logger;

import org.json.JSONObject;

/**
 * 原生JS广告
 *
 */
public class MIGUNativeJSDataRef extends NativeImgData  implements Parcelable {
    //Implementing the Parcelable interface

    public static final Creator<MIGUNativeJSDataRef> CREATOR = new Creator<MIGUNativeJSDataRef>() {
        @Override
        public MIGUNativeJSDataRef createFromParcel(Parcel in) {
            return new MIGUNativeJSDataRef(in);
        }

        @Override
        public MIGUNativeJSDataRef[] newArray(int size) {
            return new MIGUNativeJSDataRef[size];
        }
    };


    public MIGUNativeJSDataRef(Parcel in) {
        super(in);
    }

    @SuppressWarnings("unused")
    public MIGUNativeJSDataRef(JSONObject json, Context context, AdConfig settings, String placeId) {
        super(json, context, settings, placeId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }


    /**
     * Package-private, so code in this package can set it on a WebView. Apart from logging, it
     * leaves navigation to the WebView's default handling.
     */
    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Logger.error("Ad_Android_SDK", "Web Error:"+errorCode+","+description+","+failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            super.shouldOverrideUrlLoading(webView, url);
            Logger.info("Ad_Android_SDK", "MIGUBrowser shouldOverrideUrlLoading:" + url);
            // Returning false makes the WebView load the URL itself instead of handing it to the
            // app.
            return false;
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            Logger.info("Ad_Android_SDK", "MIGUBrowser onPageStarted:" + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.info("Ad_Android_SDK", "MIGUBrowser onPageFinished:" + url);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onLoadResource(WebView webView, String url) {
            // Logs each resource the page requests at debug level, which can mean many lines for
            // one page.
            Logger.debug("Ad_Android_SDK", "MIGUBrowser onLoadResource：" + url);
        }
    };

    /**
     * onProgressChanged is overridden with an empty body, so progress updates have no effect.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };
}
