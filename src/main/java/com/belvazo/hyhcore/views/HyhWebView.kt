/*
 * Provides a WebView subclass that sets up its settings and a session cookie when built, passes
 * scroll changes to one optional listener, and limits back navigation. canGoBack allows going back
 * only while the current page's authority is one of three fixed values. goBackIfAllowed skips that
 * check when the previous history entry's URL contains one of the redirect fragments. The server
 * host and the redirect list are read lazily from AppUrlProvider the first time they are used.
 */
package com.belvazo.hyhcore.views

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import com.belvazo.hyhcore.application.AppUrlProvider
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.util.DeviceUtils
import com.belvazo.hyhlibrary.util.Logger
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

class HyhWebView : WebView {

    /**
     * Host part of the configured server URL, used as the cookie domain in initSettings; null when
     * that URL has no host part.
     */
    private val hbcmcchost by lazy {
        Uri.parse(AppUrlProvider.getServerUrl(context)).host
    }

    /**
     * Substrings that containsRedirectUrl looks for in the previous history entry's URL; a match
     * lets goBackIfAllowed go back even when canGoBack would refuse.
     */
    private val mRedirectUrls by lazy {
        listOf(
                AppUrlProvider.getServerUrl(context) + "/h5/biz/cancel",
                AppUrlProvider.getServerUrl(context) + "h5/member/hyscore/exchange",
                "https://mapi.alipay.com/gateway.do?",
                "https://mclient.alipay.com/home/exterfaceAssign.htm?",
                "alipays://platformapi/startApp"
        )
    }

    /**
     * Single listener fed by both scroll callbacks below.
     */
    var mOnScrollChangeListener: OnScrollChangeListener? = null

    constructor(context: Context) : super(context) {
        initSettings(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initSettings(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initSettings(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, privateBrowsing: Boolean) : super(context, attributeSet, defStyleAttr, privateBrowsing) {
        initSettings(context)
    }

    /**
     * Called by all four constructors, so the view gets the same setup however it is created or
     * inflated. The cookie is added only if a user is logged in at construction time; logging in
     * later does not add it to this view.
     */
    private fun initSettings(context: Context) {
        // 不允许 HTTPS 页面加载 HTTP 混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This setting exists only from API 21 onward, hence the version check.
            settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false

        // 调整页面缩放：在载入时就缩小全部内容
        settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            textSize = WebSettings.TextSize.NORMAL
            setGeolocationEnabled(true)
            // Pages loaded from file URLs cannot read other file or cross-origin content, although
            // file access itself stays enabled below.
            setAllowFileAccessFromFileURLs(false)
            setAllowUniversalAccessFromFileURLs(false)
            userAgentString = DeviceUtils.getUserAgent()
            allowFileAccess = true
            databaseEnabled = true
            domStorageEnabled = true
        }

        // 添加身份验证cookie
        UserRepository.currentUser?.let { user ->
            CookieManager.getInstance().setCookie(hbcmcchost, "CALLSID=${user.sessionId}")
        }
    }

    /**
     * Passes the same four offsets to the listener as onScrollChanged does.
     */
    override fun super_onScrollChanged(l: Int, t: Int, oldL: Int, oldT: Int) {
        super.super_onScrollChanged(l, t, oldL, oldT)
        mOnScrollChangeListener?.onScrollChanged2(l, t, oldL, oldT)
    }

    override fun onScrollChanged(l: Int, t: Int, oldL: Int, oldT: Int) {
        super.onScrollChanged(l, t, oldL, oldT)
        mOnScrollChangeListener?.onScrollChanged2(l, t, oldL, oldT)
    }

    /**
     * With no current URL this falls back to the plain history check. Otherwise a page on any
     * authority outside the allowed set returns false, even when history exists.
     */
    override fun canGoBack(): Boolean {
        val url = url
        return if (url != null)
            isAllowedBackUrl(url) && super.canGoBack()
        else
            super.canGoBack()
    }

    /**
     * Compares the authority, which is host plus port, so the IP entry matches only when the URL
     * carries that exact port.
     */
    private fun isAllowedBackUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val allowGoBack = when (uri.authority) {
            "wap.hb.10086.cn", "211.137.72.68:18071", "hb.ac.10086.cn" -> true
            else -> false
        }
        Logger.debug(TAG, "allow goBack? $allowGoBack, URL = $url")
        return allowGoBack
    }

    /**
     * Looks at the entry just before the current one. If its URL contains a redirect fragment, the
     * view goes back without consulting canGoBack; otherwise canGoBack decides, and a refusal is
     * only logged.
     */
    fun goBackIfAllowed() {
        val backForwardList = copyBackForwardList()
        val url: String? = if (backForwardList != null && backForwardList.size > 0) {
            backForwardList.getItemAtIndex(backForwardList.currentIndex - 1)?.url
        } else {
            null
        }

        if (url != null && containsRedirectUrl(url)) {
            goBack()
            return
        }

        if (canGoBack()) {
            goBack()
        } else {
            Logger.warn(TAG, "Cannot go further back")
        }
    }

    /**
     * Matches substrings, not whole URLs, so a fragment found anywhere in the URL, including the
     * query, counts.
     */
    private fun containsRedirectUrl(url: String): Boolean {
        return mRedirectUrls.any { url.contains(it) }
    }

    interface OnScrollChangeListener {
        fun onScrollChanged2(l: Int, t: Int, oldL: Int, oldT: Int)
    }

    companion object {
        private const val TAG = "HyhWebView"
    }
}
