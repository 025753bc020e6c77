package com.belvazo.hyhweb.component

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyhcommon.action.ActionDispatcher
import com.belvazo.hyhcommon.component.app.GlideUtils
import com.belvazo.hyhcommon.entity.FloaterBean
import com.belvazo.hyhcommon.entity.PageAction
import com.belvazo.hyhcommon.utils.UrlUtils
import com.belvazo.hyhcommon.utils.download.DownloadManager
import com.belvazo.hyhcommon.utils.download.DownloadNotifier
import com.belvazo.hyhcommon.view.webview.HyhWebView
import com.belvazo.hyhcommon.view.webview.HyhWebViewClient
import com.belvazo.hyhcommon.view.webview.WebViewCallback
import com.belvazo.hyhcore.activity.CustomActivity
import com.belvazo.hyhmodulehub.service.ActivityIntentProvider
import com.belvazo.hyhweb.R
import com.belvazo.hyhweb.hybrid.ChromeCallbackHolder
import com.belvazo.hyhweb.hybrid.HybridView
import com.belvazo.hyhweb.hybrid.HyhJsInterface
import com.belvazo.hyhweb.utils.FileNameParser
import com.belvazo.hyhweb.utils.UrlFilter
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.sdk.DownloadListener
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.tauth.Tencent

/**
 * The app's H5 page: loads the "URL" extra in a [HyhWebView], with the JS bridge [HyhJsInterface]
 * (registered as "hyh") calling back into this [HybridView], the share sheet [ActionPanel], and
 * downloads handed to the common [DownloadManager]. A page opened from outside the app
 * ("IsFromOutside" set) opens the home when it closes.
 */
class WebViewActivity : CustomActivity(), HybridView {

    companion object {
        const val EXTRA_URL = "URL"
        const val EXTRA_FROM_OUTSIDE = "IsFromOutside"
        const val JS_BRIDGE_NAME = "hyh"
        private const val REQUEST_FILE_CHOOSER = 301
    }

    private lateinit var webView: HyhWebView
    private lateinit var titleBar: View
    private lateinit var titleView: TextView
    private lateinit var actionsView: View
    private lateinit var progressBar: ProgressBar
    private lateinit var floaterView: ImageView
    private lateinit var playerContainer: FrameLayout

    private val chromeCallbacks = ChromeCallbackHolder()
    private var panelCreated = false
    internal val actionPanel: ActionPanel by lazy { panelCreated = true; ActionPanel(this) }

    private var pageUrl: String = ""
    private var isFromOutside: String? = null

    override fun initVariables() {
        pageUrl = intent.getStringExtra(EXTRA_URL).orEmpty()
        isFromOutside = intent.getStringExtra(EXTRA_FROM_OUTSIDE)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setContentView(R.layout.web_activity_webview)
        webView = findViewById(R.id.web_webview)
        titleBar = findViewById(R.id.web_ctrl_nav)
        titleView = findViewById(R.id.web_ctrl_title)
        actionsView = findViewById(R.id.web_ctrl_actions)
        progressBar = findViewById(R.id.web_progress)
        floaterView = findViewById(R.id.web_floater)
        playerContainer = findViewById(R.id.web_player_container)
        findViewById<View>(R.id.title_back).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.title_cancel).setOnClickListener { closePage() }
        actionsView.setOnClickListener { actionPanel.show() }
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(HyhJsInterface(this, this), JS_BRIDGE_NAME)
        webView.webViewClient = HyhWebViewClient().apply {
            pageCallback = this@WebViewActivity.pageCallback
            // an act:// share link: its share, fetched from the server, opens the share sheet
            pageActionListener = { action ->
                setPageActions(listOf(action))
                showShareDialog()
            }
        }
        webView.webChromeClient = chromeClient
        webView.setDownloadListener(downloadListener)
    }

    override fun loadData() {
        // menu and action links come as h5://, sso;, act://... forms
        pageUrl = UrlUtils.resolveUrl(this, pageUrl) ?: pageUrl
        loadUrl(pageUrl)
    }

    /** The page now shown: the web view's, or the one this screen opened with. */
    val currentUrl: String
        get() = webView.url ?: pageUrl

    override fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    override fun reloadPage() {
        webView.reload()
    }

    /**
     * Reloads after a page action; a page that a form submission or payment led to
     * ([UrlFilter]) is not sent again: the page this screen opened with loads instead.
     */
    fun reloadWithoutResubmit() {
        if (UrlFilter.shouldIntercept(currentUrl) == 1) {
            webView.loadUrl(pageUrl)
        } else {
            webView.reload()
        }
    }

    override fun setPageTranslucent(translucent: Boolean) {
        titleBar.visibility = if (translucent) View.GONE else View.VISIBLE
        if (translucent) {
            setTranslucentStatus()
        }
    }

    override fun setActionsVisible(visible: Boolean) {
        actionsView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun clearPageState() {
        floaterView.visibility = View.GONE
        floaterView.setOnClickListener(null)
        titleView.text = webView.title
    }

    override fun showFloaterView(floaterBean: FloaterBean, listener: View.OnClickListener) {
        floaterView.visibility = View.VISIBLE
        floaterBean.imageUrl?.let { GlideUtils.withActivity(this).load(it).into(floaterView) }
        floaterView.setOnClickListener { view ->
            listener.onClick(view)
            view.visibility = View.GONE
            floaterBean.action?.let { ActionDispatcher.getInstance().dispatch(this, it) }
        }
    }

    override fun setPageActions(actions: List<PageAction>) {
        // the bridge calls this from its own thread too
        runOnUiThread { actionPanel.actions = actions }
    }

    override fun showShareDialog() {
        actionPanel.resetShareItems()
        actionPanel.show()
    }

    override fun onBackPressed() {
        when {
            playerContainer.visibility == View.VISIBLE -> hideCustomView()
            webView.canGoBack() -> webView.goBackSkippingRedirects()
            else -> closePage()
        }
    }

    private fun closePage() {
        if (isFromOutside != null) {
            ModuleRegistry.getInstance().getService(ActivityIntentProvider::class.java)
                    ?.buildHomeIntent(this)?.let { startActivity(it) }
        }
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // the Weibo client brings its share result back here
        actionPanel.handleResultIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_FILE_CHOOSER) {
            chromeCallbacks.deliverFileChooserResult(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
        } else {
            // the QQ app's answer to a share
            Tencent.onActivityResultData(requestCode, resultCode, data, null)
        }
    }

    override fun onDestroy() {
        if (panelCreated) {
            actionPanel.dismiss()
            actionPanel.release()
        }
        webView.destroy()
        super.onDestroy()
    }

    private fun hideCustomView() {
        playerContainer.removeAllViews()
        playerContainer.visibility = View.GONE
        chromeCallbacks.hideCustomView()
    }

    private val pageCallback = object : WebViewCallback {
        override fun onPageStarted(webView: WebView?) {
            progressBar.visibility = View.VISIBLE
        }

        override fun onPageFinished(webView: WebView?, url: String?) {
            progressBar.visibility = View.GONE
            webView?.title?.takeIf { it.isNotEmpty() }?.let { titleView.text = it }
        }
    }

    private val chromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            titleView.text = title
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            progressBar.progress = newProgress
            progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
        }

        override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
            chromeCallbacks.customViewCallback = callback
            playerContainer.addView(view)
            playerContainer.visibility = View.VISIBLE
        }

        override fun onHideCustomView() {
            playerContainer.removeAllViews()
            playerContainer.visibility = View.GONE
            chromeCallbacks.customViewCallback = null
        }

        override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
            chromeCallbacks.registerJsPromptResult(result)
            val input = EditText(this@WebViewActivity).apply { setText(defaultValue) }
            AlertDialog.Builder(this@WebViewActivity)
                    .setMessage(message)
                    .setView(input)
                    .setPositiveButton(R.string.web_prompt_ok) { _, _ -> chromeCallbacks.confirmJsPrompt(input.text.toString()) }
                    .setNegativeButton(R.string.web_prompt_cancel) { _, _ -> chromeCallbacks.confirmJsPrompt(null) }
                    .setCancelable(false)
                    .show()
            return true
        }

        override fun onShowFileChooser(webView: WebView?, callback: ValueCallback<Array<Uri>>?, params: FileChooserParams?): Boolean {
            chromeCallbacks.registerFilePathCallback(callback)
            val chooser = params?.createIntent() ?: Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
            startActivityForResult(chooser, REQUEST_FILE_CHOOSER)
            return true
        }
    }

    private val downloadListener = DownloadListener { url, _, contentDisposition, _, contentLength ->
        val fileName = FileNameParser.parseFileName(contentDisposition)
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.web_dialog_download)
        dialog.findViewById<TextView>(R.id.web_download_dialog_file_name).text = fileName
        dialog.findViewById<TextView>(R.id.web_download_dialog_file_size).text =
                if (contentLength > 0) Formatter.formatFileSize(this, contentLength) else ""
        dialog.findViewById<View>(R.id.web_download_dialog_close).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.web_download_dialog_button).setOnClickListener {
            dialog.dismiss()
            val request = DownloadManager.DownloadRequest(url).apply {
                this.fileName = fileName
                callback = DownloadNotifier(applicationContext, url.hashCode())
            }
            DownloadManager.getInstance().download(applicationContext, request)
        }
        dialog.show()
    }
}
