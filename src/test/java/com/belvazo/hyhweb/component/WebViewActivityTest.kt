package com.belvazo.hyhweb.component

import android.app.NotificationManager
import android.content.Intent
import android.os.Environment
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import org.robolectric.util.ReflectionHelpers
import com.belvazo.hyhcore.CoreTestSupport
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import android.net.Uri
import com.belvazo.hyh.activity.HyhRouteActivity
import org.robolectric.Robolectric
import android.view.View
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyhcommon.action.ActionDispatcher
import com.belvazo.hyhcommon.routing.ActionRouter
import com.belvazo.hyhcore.CoreTestSupport.await
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhmodulehub.auth.ModuleLauncher
import com.belvazo.hyhmodulehub.navigation.ModuleService
import com.belvazo.hyhweb.R
import com.belvazo.hyhweb.WebTestSupport
import cn.kruan.moduleglue.core.AuthClient
import cn.kruan.moduleglue.core.AuthResultBuilder
import cn.kruan.moduleglue.module.Module
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @Test
    fun menuLinkOpensThePageAndItsScriptReachesTheScreenThroughTheBridge() {
        val app = WebTestSupport.start()
        val userId = WebTestSupport.signIn(app)
        val host = WebTestSupport.host()

        // a home menu's link (stand-in home data): no route takes it, so it opens as a web page
        ActionRouter.openUri(host, "h5://act/spring.html")

        val page = WebTestSupport.webViewActivity(host)
        val webView = WebTestSupport.webView(page, R.id.web_webview)
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith(RemoteHelper.baseUrl + "/h5/act/spring.html?timestamp="))
        assertTrue(shadowOf(webView).getJavascriptInterface("hyh") != null)

        WebTestSupport.runPageScript(webView)

        // setPageActions: the share gets the user's share code and the screen its actions button
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.web_ctrl_actions).visibility)
        val share = page.actionPanel.actions.single { it.type == "share" }
        assertTrue(share.url!!.startsWith(RemoteHelper.baseUrl + "/h5/act/spring.html?shareCode=" + Integer.toString(userId, 36).uppercase() + "&timestamp="))
        assertEquals(RemoteHelper.baseUrl + "/static/img/spring.png", share.imageUrl)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.web_ctrl_nav).visibility)
        // showFloater: shown until tapped
        val floater = page.findViewById<View>(R.id.web_floater)
        assertEquals(View.VISIBLE, floater.visibility)
        floater.performClick()
        assertEquals(View.GONE, floater.visibility)
    }

    @Test
    fun h5ActionOpensItsPageOnTheServer() {
        val app = WebTestSupport.start()
        WebTestSupport.signIn(app)
        val host = WebTestSupport.host()

        ActionDispatcher.getInstance().dispatch(host, ActionDispatcher.parseAction("""{"action":"h5","params":{"url":"/h5/member/tactic"}}""")!!)

        val page = WebTestSupport.webViewActivity(host)
        assertEquals(RemoteHelper.baseUrl + "/h5/member/tactic", shadowOf(WebTestSupport.webView(page, R.id.web_webview)).lastLoadedUrl)
    }

    @Test
    fun deepLinkOpensItsWebPage() {
        val app = WebTestSupport.start()
        WebTestSupport.signIn(app)
        // a notification's tap: the deep-link entry with the page to open
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("hyh://m.hyh.app/main/webview")).putExtra("URL", "h5://act/spring.html")
        val route = Robolectric.buildActivity(HyhRouteActivity::class.java, link).setup().get()

        val page = WebTestSupport.webViewActivity(route)
        assertTrue(shadowOf(WebTestSupport.webView(page, R.id.web_webview)).lastLoadedUrl.startsWith(RemoteHelper.baseUrl + "/h5/act/spring.html"))
        assertTrue(route.isFinishing)
    }

    @Test
    fun pageDownloadAsksFirstThenSavesTheFileThroughTheDownloadManager() {
        val app = WebTestSupport.start()
        WebTestSupport.signIn(app)
        val host = WebTestSupport.host()
        ActionRouter.openUri(host, "h5://act/spring.html")
        val page = WebTestSupport.webViewActivity(host)
        val url = RemoteHelper.baseUrl + "/ad/apk/game.apk"

        shadowOf(WebTestSupport.webView(page, R.id.web_webview)).downloadListener
                .onDownloadStart(url, "", "attachment; filename=\"game.apk\"", "application/octet-stream", 0)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("game.apk", dialog.findViewById<TextView>(R.id.web_download_dialog_file_name).text.toString())
        // Robolectric puts the public directories outside external storage (a phone doesn't);
        // the file provider then reads its roots again.
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        ShadowEnvironment.setExternalStorageDirectory(downloads.parentFile!!.toPath())
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        dialog.findViewById<View>(R.id.web_download_dialog_button).performClick()

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val text = { notifications.getNotification(url.hashCode())?.let { NotificationCompat.getExtras(it)?.getCharSequence(NotificationCompat.EXTRA_TEXT) } }
        CoreTestSupport.until { text() == "下载完成" }
        assertEquals("下载完成", text())
        assertTrue(File(downloads, "game.apk").length() > 0)
    }

    @Test
    fun withoutSignedInUserOnlyStaticPagesOpenAndOthersAskForLoginFirst() {
        val app = WebTestSupport.start()
        WebTestSupport.signIn(app)
        await { UserRepository.logout() }
        ModuleRegistry.getInstance().register(app, LoginModule)
        val host = WebTestSupport.host()
        val web = ModuleRegistry.getInstance().getService(ModuleService::class.java)!!

        web.openUrl(host, RemoteHelper.baseUrl + "/h5/act/spring.html", null)
        assertEquals("login", shadowOf(host).nextStartedActivity.action)
        assertTrue(shadowOf(host).nextStartedActivity == null)

        web.openUrl(host, RemoteHelper.baseUrl + "/static/service/contract.html", "fromOutside")
        val started = shadowOf(host).peekNextStartedActivity()
        assertEquals("fromOutside", started.getStringExtra("IsFromOutside"))
        val page = WebTestSupport.webViewActivity(host)
        assertEquals(RemoteHelper.baseUrl + "/static/service/contract.html",
                shadowOf(WebTestSupport.webView(page, R.id.web_webview)).lastLoadedUrl)
        assertFalse(page.isFinishing)
    }

    /** The auth module's login screen, as a module provides it. */
    private object LoginModule : Module {
        override fun init(context: android.content.Context) {}
        override fun registerRoutes(client: AuthClient) {}
        override fun createServiceProvider() = object : AuthResultBuilder(ModuleLauncher::class.java) {
            override fun createService() = object : ModuleLauncher {
                override fun createIntent(context: android.content.Context, path: String?) = Intent("login")
                override fun createHomeIntent(context: android.content.Context) = Intent("home")
            }
        }
    }
}
