/*
 * Shows a remote web page inside a WebView, behind a loading view made of a text line and an
 * animated top drawable. initViews styles the loading view and configures the WebView. After the
 * view is posted, it requests a menu group of loading texts and then the page URL. The
 * WebViewClient drives the loading state: onPageStarted calls startLoadingAnim, which hides the
 * WebView and may swap the text, and onPageFinished calls stopLoadingAnim to reveal the page.
 * Custom-scheme links are handed to other activities, and onDestroyView tears the WebView down.
 */
package com.belvazo.hdh.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.belvazo.hdh.R
import com.belvazo.hyhcore.activity.CustomActivity
import com.belvazo.hyhcore.kernel.api.ApiClient
import com.belvazo.hyhcore.utils.DeviceUtils
import com.belvazo.hyhcore.utils.ImageUrlUtils
import com.belvazo.hyhcore.utils.RxUtils
import com.belvazo.hyhcore.views.HyhWebView
import com.belvazo.hyhlibrary.util.Logger
import com.belvazo.hyhlibrary.util.ToastUtils
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.b
import io.reactivex.schedulers.Schedulers

import java.util.Arrays
import java.util.Random

class ManageFragment : HBaseFragment() {
    /**
     * Assigned only in initViews, when the text view's top compound drawable is an
     * AnimationDrawable; stopLoadingAnim stops it through this field.
     */
    private lateinit var animDrawable: AnimationDrawable

    /**
     * Local loading lines from resources; inside initViews' request chain, loadingTexts is set to
     * a list of these and fetched lines are appended to it.
     */
    private lateinit var arrLoadingText: Array<String>
    /**
     * 加载时显示的提示文案，部分从服务器上获取
     */
    private lateinit var loadingTexts: List<String>

    /**
     * 记录最近一次开始进行走马灯的时间戳
     */
    private var timestampLoadingAniStart = 1L

    /**
     * Same view as wv_hdh; only onDestroyView uses this field, while other methods look the view
     * up by id.
     */
    private lateinit var mWebView: WebView

    /**
     * The layout must contain the hdh_loading_text TextView and the wv_hdh HyhWebView, since every
     * method finds them by id.
     */
    override fun getLayoutId(): Int = R.layout.fragment_hdh_manage

    override fun initViews(rootView: View){
        Logger.debug(TAG, "ManageFragment initViews")
        // Converts 8 dp to pixels with the screen density, e.g. 8 × 2.0 = 16 px on a density-2
        // screen.
        rootView.findViewById<TextView>(R.id.hdh_loading_text).compoundDrawablePadding =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
        // Index 1 of compoundDrawables is the top drawable, in the order left, top, right, bottom.
        if (rootView.findViewById<TextView>(R.id.hdh_loading_text).compoundDrawables[1] is AnimationDrawable) {
            animDrawable = rootView.findViewById<TextView>(R.id.hdh_loading_text).compoundDrawables[1] as AnimationDrawable
            with(animDrawable) {
                // Shrinks the drawable to 80% of its minimum size; toInt truncates, so 61×61
                // becomes 48×48.
                setBounds(0, 0, (minimumWidth * 0.8).toInt(), (minimumHeight * 0.8).toInt())
            }
        }

        arrLoadingText = resources.getStringArray(R.array.browser_loading_text_array)

        initWebViews(rootView)


        // Both requests are queued on the view's message queue, so they run after initViews
        // returns.
        rootView.post {
            rootView.context.let {
                // Requests the LOADING_TEXT menu group, and the chain reads each entry's
                // description as a loading line.
                ApiClient.instance.get(it).getMenuGroup("LOADING_TEXT")
                        .b {
                            Observable.a(it.menutuple)
                        }
                        .e {
                            it.description
                        }
                        .a(RxUtils.bindActivity(activity as CustomActivity))
                        .c(Observable.c())
                        .c {
                            loadingTexts = Arrays.asList(*arrLoadingText)
                        }
                        .d {
                            Logger.debug(TAG, "got text: $it")
                            // Turns literal backslash-n sequences from the server into real line
                            // breaks. Because List is read-only, += builds a new list and
                            // reassigns the var.
                            loadingTexts += it.replace("\\n", "\n")
                        }
                // Starts the page request right after the text chain is set up, without waiting
                // for its results.
                rootView.context.let(::loadUrl)
            }
        }
    }

    /**
     * 初始化WebView
     */
    private fun initWebViews(rootView: View) {
        mWebView = rootView.findViewById<HyhWebView>(R.id.wv_hdh)

        with(rootView.findViewById<HyhWebView>(R.id.wv_hdh)) {
            webViewClient = object : WebViewClient() {
                @Suppress("OverridingDeprecatedMember")
                override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean = try {
                    val redirectUrl = url?.let { ImageUrlUtils.convertUrl(view.context, it) }
                    when {
                        // When convertUrl yields a URL, that URL is loaded in the same WebView
                        // instead, and true stops the original navigation.
                        redirectUrl != null -> requireView().findViewById<HyhWebView>(R.id.wv_hdh).loadUrl(redirectUrl).let { true }

                        // Links with the hyh prefix never load in the page. Login links show a
                        // toast and finish the host activity, and any other such link is sent as
                        // an Intent with a null action and the URL as its data.
                        url != null && url.startsWith("hyh") -> {
                            Logger.error("web", "重定向url: " + url)
                            if (url.contains("com.hyh.login")) {
                                try {
                                    ToastUtils.show(view.context, "网络异常，请重新打开页面")
                                } catch (e1: java.lang.Exception) {

                                }
                                if (activity != null) {
                                    activity?.finish()
                                }
                            } else {
                                startActivity(Intent(null as String?, Uri.parse(url)))
                            }
                            true
                        }
                        // Payment and chat scheme links go to an external app with an ACTION_VIEW
                        // intent. A failed start is swallowed, and true is still returned so the
                        // WebView does not try to load the scheme itself.
                        url != null && (url.startsWith("alipays") || url.startsWith("weixin")) -> {
                            Logger.error("webtag", "alipays: " + url!!)
                            try {
                                val intent = Intent(Intent.ACTION_VIEW,
                                        Uri.parse(url))
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                startActivity(intent)
                            } catch (e: Exception) {
                            }
                            true
                        }
                        else -> false.also { Logger.debug(TAG, "return false, dafault: $url") }
                    }
                } catch (e: Exception) {
                    // Any exception while routing falls back to false, so the WebView loads the
                    // URL normally.
                    Logger.debug(TAG, "shouldOverrideUrlLoading: " + Log.getStackTraceString(e))
                    false
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // Runs for every page start, redirects included, so each navigation hides the
                    // WebView again.
                    startLoadingAnim(url)
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    val title = view?.title
                    // Only a page with a non-empty title ends the loading state; otherwise the
                    // WebView stays hidden.
                    if (title != null && title != "") {
                        stopLoadingAnim(url)
                    }
                    super.onPageFinished(view, url)
                }

                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                }
            }

            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.setTextSize(WebSettings.TextSize.NORMAL)
            settings.setGeolocationEnabled(true)
            // File URLs may not read other files or other origins, although plain file access is
            // turned on below.
            settings.setAllowFileAccessFromFileURLs(false)
            settings.setAllowUniversalAccessFromFileURLs(false)
            settings.setUserAgentString(DeviceUtils.getUserAgent())
            settings.setAllowFileAccess(true)
            settings.setDatabaseEnabled(true)
            settings.setDomStorageEnabled(true)
            isHorizontalFadingEdgeEnabled = false
            isVerticalScrollBarEnabled = false

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // HTTPS pages may not load HTTP subresources.
                settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW)
            }
        }
    }

    /**
     * 从菜单组中取出首个链接，预处理后在WebView中加载
     *
     * @param context
     */
    private fun loadUrl(context: Context) {
        Logger.debug(TAG, "ManageFragment loadUrl")

        // Takes the first entry of the HDH_H5 menu group, as the doc comment says, and stores the
        // subscription in disposables.
        disposables.a(ApiClient.instance.get(context).getMenuGroup(MENUGROUP_ENNAME_HDH_H5)
                .b {
                    Observable.a(it.menutuple)
                }
                .b(1L).g()
                .a(Schedulers.a())
                .d {
                    Logger.debug(TAG, "getURL: ${it.link}")
                    // A null link becomes an empty string, and the following predicate drops any
                    // URL that converts to "".
                    ImageUrlUtils.convertUrl(context, it.link ?: "")
                }
                .a { it != "" }
                .a(AndroidSchedulers.mainThread())
                .c(object : b<String>() {
                    override fun onSuccess(s: String) {
                        Logger.debug(TAG, "Pre-process Successfully, start loading $s")
                        // Loads the converted URL on the main thread, in the view found by id.
                        requireView().findViewById<HyhWebView>(R.id.wv_hdh).loadUrl(s)
                    }

                    override fun onError(throwable: Throwable) {
                        Logger.error("web", "initV, progress: game_ready")
                        // Shows the failure toast with the context passed in, not the fragment's
                        // context.
                        ToastUtils.show(context, "页面载入异常，请稍后再试")
                    }

                    override fun onComplete() {}
                }))
    }

    private fun startLoadingAnim(url: String?) {
        //判断是否合法
        val drawable = view?.findViewById<TextView>(R.id.hdh_loading_text)?.compoundDrawables?.get(1)

        // Re-reads the top drawable from the view instead of using animDrawable, so a missing view
        // or a non-animated drawable skips the start.
        if (drawable is AnimationDrawable ) {
            val hdhLoadingTextView = requireView().findViewById<TextView>(R.id.hdh_loading_text)
            (hdhLoadingTextView.compoundDrawables[1] as AnimationDrawable)
                    .start()
        }

        // 更换当前正在显示的提示性文本
        (loadingTexts.takeIf { loadingTexts.isNotEmpty() && (timestampLoadingAniStart + 5000 <= System.currentTimeMillis()) })
                ?.let {
                    // Runs only when loadingTexts is non-empty and at least 5000 ms have passed
                    // since the last swap; the initial timestamp of 1 lets the first call pass.
                    // E.g. with a swap at t=10000, a start at t=14000 keeps the text, and one at
                    // t=15000 picks a new random line.
                    val indexOfLoadingTexts = Random().nextInt(it.size)
                    view?.findViewById<TextView>(R.id.hdh_loading_text)?.text = loadingTexts[indexOfLoadingTexts]
                    timestampLoadingAniStart = System.currentTimeMillis()
                }

        // The WebView stays invisible until stopLoadingAnim makes it visible.
        requireView().findViewById<HyhWebView>(R.id.wv_hdh).setVisibility(View.INVISIBLE)
    }

    private fun stopLoadingAnim(url: String?) {
        Logger.debug(TAG, "stop anim")
        try {
            Thread.sleep(100)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } finally {
            // In finally, so the page is shown and the animation stopped even if the sleep is
            // interrupted.
            view?.findViewById<HyhWebView>(R.id.wv_hdh)?.setVisibility(View.VISIBLE)
            animDrawable.stop()
        }
    }

    /**
     * Teardown order: stop loading, load an empty URL, remove child views, detach from the parent,
     * disable JavaScript, then destroy. Exceptions are only logged, and super.onDestroyView always
     * runs.
     */
    override fun onDestroyView() {
        try {
            mWebView.stopLoading()
            mWebView.loadUrl("")
            mWebView.removeAllViews()
            (mWebView.parent as? ViewGroup)?.removeView(mWebView)
            mWebView.settings.javaScriptEnabled = false//禁用JS
            mWebView.destroy()
        }catch (e: Exception) {
            Logger.error(TAG, Log.getStackTraceString(e))
        }finally {
            super.onDestroyView()
        }
    }

    companion object {
        const val TAG = "ManageFragment"

        /**
         * Menu group name that loadUrl passes to getMenuGroup to find the page link.
         */
        const val MENUGROUP_ENNAME_HDH_H5 = "HDH_H5"
        /**
         * Builds an instance with no arguments; all setup happens in initViews.
         */
        @JvmStatic
        fun newInstance() = ManageFragment().apply {
        }
    }

}
