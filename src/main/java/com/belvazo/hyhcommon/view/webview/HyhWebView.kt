/*
 * Sets up a WebView for the app's H5 pages at construction and adds a CALLSID cookie for the host
 * of RemoteHelper.baseUrl when a current user exists. It forwards scroll changes to an optional
 * listener, checks the current page's authority against a fixed set, and steps back through
 * history using the redirectUrls substring list.
 */
package com.belvazo.hyhcommon.view.webview

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.util.DeviceUtils
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

class HyhWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, privateBrowsing: Boolean = false)
    : WebView(context, attrs, defStyleAttr, privateBrowsing) {

    /**
     * Parsed from RemoteHelper.baseUrl on first access; it is null when that URL has no host.
     */
    private val hyhHost: String? by lazy { Uri.parse(RemoteHelper.baseUrl).host }

    private fun isRedirectUrl(url: String): Boolean {
        // This is a substring match, so a URL with more path or query after an entry, such as
        // gateway.do with parameters, still counts.
        return redirectUrls.any { url.contains(it) }
    }

    private val redirectUrls: List<String> by lazy {
        listOf("${RemoteHelper.baseUrl}/h5/biz/cancel",
                "${RemoteHelper.baseUrl}h5/member/hyscore/exchange",
                "https://mapi.alipay.com/gateway.do?",
                "https://mclient.alipay.com/home/exterfaceAssign.htm?",
                "alipays://platformapi/startApp")
    }

    init {
        initWebSettings(context)
    }

    private fun initWebSettings(context: Context) {
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        val webSettings = settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 不允许 HTTPS 页面加载 HTTP 混合内容
            webSettings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.textSize = WebSettings.TextSize.NORMAL
        //初始设置可以定位
        webSettings.setGeolocationEnabled(true)
        //配置权限
        @Suppress("DEPRECATION")
        webSettings.setAllowFileAccessFromFileURLs(false)
        @Suppress("DEPRECATION")
        webSettings.setAllowUniversalAccessFromFileURLs(false)
        // Local file loading stays allowed, while the two settings above keep file URLs from
        // reaching other files or origins.
        webSettings.allowFileAccess = true

        webSettings.userAgentString = DeviceUtils.getUserAgent(context)

        //启用数据库
        webSettings.databaseEnabled = true
        //启用DomStorage
        webSettings.domStorageEnabled = true


        //删除Session Cookie
        CookieManager.getInstance().removeSessionCookie()

        // Session cookies are cleared first, so the CALLSID cookie set here without an expiry is
        // not removed by that call; with no current user, no cookie is set.
        UserRepository.currentUser?.let {
            CookieManager.getInstance().setCookie(hyhHost, "CALLSID=${it.sessionId}")
        }
    }

    interface OnScrollChangeListener {
        fun onScrollChanged2(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }

    var mOnScrollChangeListener: OnScrollChangeListener? = null

    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        mOnScrollChangeListener?.onScrollChanged2(scrollX, scrollY, oldScrollX, oldScrollY)
    }

    /**
     * Overrides the SDK's super_onScrollChanged and passes on the same four values, so the
     * listener is reached through either method.
     */
    override fun super_onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        super.super_onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        mOnScrollChangeListener?.onScrollChanged2(scrollX, scrollY, oldScrollX, oldScrollY)
    }

    // 当前页面是否属于允许返回的站点
    val isAllowGoBack: Boolean
        get() {
            val uri = Uri.parse(url)
            return when(uri.authority) {
                    "203.0.113.68:18071", "auth.carrier.example", "m.carrier.example" -> true
                    else -> false
                }
        }

    /**
     * 返回上一页：上一条历史记录为重定向 URL 时直接返回，
     * 否则在可以返回时返回
     */
    @Suppress("unused")
    fun goBackSkippingRedirects() {
        // Empty history gives null here and goes straight to the canGoBack check.
        val bfl = copyBackForwardList()?.takeIf { it.size > 0 }
        if (bfl != null) {
            // At currentIndex 0 this asks for index -1; a null item or URL falls through to the
            // canGoBack path.
            val prev = bfl.getItemAtIndex(bfl.currentIndex - 1)?.url
            if (prev?.takeIf { isRedirectUrl(it) } != null) {
                goBack()
                return
            }
        }
        if (canGoBack()) goBack()
    }
}
