/*
 * Callbacks for a web view's page-load start and finish events.
 */
package com.belvazo.hyhcommon.view.webview

import com.tencent.smtt.sdk.WebView

interface WebViewCallback{
    fun onPageStarted(webView: WebView?)

    fun onPageFinished(webView: WebView?, url: String?)
}
