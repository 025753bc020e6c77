/*
 * Connects a Tencent X5 WebView to the app: page start and finish events go to an optional
 * WebViewCallback, and link navigation is handled by URL scheme. http(s) links load normally,
 * while app, payment, phone and SMS schemes are passed on through intents. Other links are
 * resolved through UrlUtils before loading. The "act" scheme launches a coroutine on the hosting
 * activity that looks up a share menu entry, requests a share code and sends the result as a
 * PageAction to pageActionListener.
 */
package com.belvazo.hyhcommon.view.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.SparseArray

import androidx.core.net.toUri
import androidx.core.util.Pair
import androidx.lifecycle.lifecycleScope

import com.belvazo.hyhcommon.entity.PageAction
import com.belvazo.hyhcommon.routing.implicitCall
import com.belvazo.hyhcommon.utils.findActivity
import com.belvazo.hyhcommon.utils.UrlUtils
import com.belvazo.hyhcommon.utils.startActivity
import com.belvazo.hyhcore.entity.JsonRequest.QueryShareCodeRequest
import com.belvazo.hyhcore.menu.MenuLabel
import com.belvazo.hyhcore.menu.MenuRepository
import com.belvazo.hyhcore.net.RemoteHelper
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import java.net.URLDecoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handles basic WEB view callbacks, such as page loading, SSL errors and URL overriding.
 *
 */
open class HyhWebViewClient : WebViewClient() {

    private companion object

    /**
     * Gets page start and finish events; while null, those events only reach the superclass.
     */
    var pageCallback: WebViewCallback? = null

    /**
     * Receives the share PageAction built by getShareParams; the default does nothing, so results
     * are dropped until it is replaced.
     */
    var pageActionListener: (PageAction) -> Unit = {}

    override fun onPageFinished(wv: WebView, url: String) {
        pageCallback?.onPageFinished(wv, url)
        super.onPageFinished(wv, url)
    }

    override fun onPageStarted(wv: WebView, url: String, favicon: Bitmap?) {
        pageCallback?.onPageStarted(wv)
        super.onPageStarted(wv, url, favicon)
    }

    /**
     * Any SSL error cancels the load, and the superclass handler is not called.
     */
    override fun onReceivedSslError(webView: WebView?, sslErrHanlder: SslErrorHandler?, sslError: SslError?) {
        sslErrHanlder?.cancel()
    }

    /**
     * Returning false lets the WebView load the URL itself; returning true means this method
     * handled it.
     */
    override fun shouldOverrideUrlLoading(wv: WebView, url: String): Boolean {
        if (UrlUtils.isHttpUrl(url)) return false
        val uri = url.toUri()
        when (uri.scheme) {
            "hyh" -> {
                // Routes the URL to an in-app screen, then finishes the activity that hosts the
                // WebView.
                wv.context.implicitCall(url)
                wv.context.findActivity()?.finish()
                return true
            }
            "hyhnative" -> {//TODO:: native call
                val nativeUri = url.toUri()
                val token = nativeUri.getQueryParameter("token")
                val timestamp = nativeUri.getQueryParameter("timestamp")
                val sign = nativeUri.getQueryParameter("sign")
                return true
            }
            "act" -> {
                // Expects a form like "act:x;enname=NAME", where the second segment, minus
                // "enname=", picks the share entry; this branch does not return, so the URL still
                // reaches resolveUrl below.
                val paras = url.split(";")
                val enName = paras[1].removePrefix("enname=")
                getShareParams(wv.context, enName)//TODO Handle errors from account that does not have such a share menu.
            }
            "alipays", "weixin" -> {
                try {
                    // FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an
                    // activity.
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP }.run { wv.context.startActivity(this) }
                } catch (e : ActivityNotFoundException) {
                    // no app installed that handles this scheme
                }
                return true
            }
            "tel", "sms" -> {
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).startActivity(wv.context)
                return true
            }
        }
        // other schemes, and "act" after requesting its share params, load the resolved URL
        val newUrl = UrlUtils.resolveUrl(wv.context, url)
        // A null resolved URL returns false, so the WebView loads the original URL itself.
        return if (newUrl == null) false else {
            wv.loadUrl(newUrl)
            true
        }
    }

    /**
     * Get Share context params for the given [enName] and [context] implicitly by network .
     */
    private fun getShareParams(context: Context, enName: String) {
        // Without a hosting activity there is no lifecycle scope, so nothing is requested; the
        // launched job is cancelled when the activity is destroyed.
        val activity = context.findActivity() ?: return
        val scope = activity.lifecycleScope
        scope.launch {
            try {
                // singleOrNull gives null when no child or more than one child matches, which ends
                // the lookup.
                val pageAction = MenuRepository.loadNew(MenuLabel("SHARE")).children.singleOrNull {
                    it.enName == enName
                }?.let {
                    // For actualUrl "x;sharesign=S&url=P", sharesign is "S" and jumpUrl is "P"; a
                    // jumpUrl starting with "{{" has every "{{" removed and is then URL-decoded as
                    // UTF-8.
                    val urlItems = it.url?.actualUrl?.split(";")
                    val sharesignStr = urlItems?.get(1)?.split("&")
                    val sharesign = sharesignStr?.get(0)?.removePrefix("sharesign=")
                    val jumpUrl = sharesignStr?.get(1)?.removePrefix("url=")?.let { o ->
                        if (o.startsWith("{{")) {
                            URLDecoder.decode(o.replace("{{", ""), "UTF-8")
                        } else o
                    }

                    // Index 0 holds the share sign and index 1 the resolved jump URL.
                    if (sharesign == null || jumpUrl == null) null else SparseArray<String>(2).apply {
                        put(0, sharesign)
                        put(1, UrlUtils.resolveUrl(context, jumpUrl))
                    }
                }
                if (pageAction == null) return@launch
                // Only the network call runs on the IO dispatcher; the field updates and the
                // listener call run back on the activity's main-thread scope.
                val baseDetails = withContext(Dispatchers.IO) {
                    RemoteHelper.apiService.queryShareCode(QueryShareCodeRequest(pageAction[0], 1))
                }
                // Adds the returned share code to the jump URL as the "shareCode" parameter.
                baseDetails.jumpUrl = UrlUtils.appendParam(pageAction[1], Pair("shareCode", baseDetails.sharecode))
                baseDetails.IMGURL = baseDetails.IMGURL?.let { UrlUtils.resolveUrl(context, it) }
                PageAction(baseDetails.sharecode, baseDetails.shortdesc, baseDetails.IMGURL, baseDetails.longdesc, "share", baseDetails.jumpUrl).run {
                    pageActionListener.invoke(this)
                }
            } catch (ignored: Exception) {
            }
        }
    }
}
