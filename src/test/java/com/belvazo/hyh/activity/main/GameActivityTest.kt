package com.belvazo.hyh.activity.main

import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyh.R
import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhweb.WebTestSupport
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.OlderEndpoints
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class GameActivityTest {

    @Test
    fun gameRouteSignsTheGameOnAndItsBridgeListsAddsAndDeletesFriends() {
        val app = WebTestSupport.start()
        WebTestSupport.signIn(app)
        val host = WebTestSupport.host()

        // the older game link, as PathMapper takes it
        ModuleRegistry.getInstance().navigate(host, "com.hyh.game")
        val game = WebTestSupport.open(host, GameActivity::class.java)
        val webView = WebTestSupport.webView(game, R.id.wv_game)
        CoreTestSupport.until { shadowOf(webView).lastLoadedUrl != null }
        // the GAME menu's fish link, signed on through the server's sso page
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, url.startsWith(RemoteHelper.baseUrl + "/h5/sso?menuid=901&timestamp="))

        // the page loads (the web view's own calls), then its script signs on through the bridge
        shadowOf(webView).webViewClient.onPageStarted(webView, url, null)
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        WebTestSupport.runPageScript(webView)
        assertEquals(GameActivity.GAME_LOADING_FINISHED, status(game))

        val bridge = shadowOf(webView).getJavascriptInterface("hyh") as GameActivity.JsBridge
        // contacts in the app who are no friends yet: 阿悦
        val strangers = list(webView) { bridge.getFriendsContactsInfoList(1, "onList", true, 0) }
        val contact = strangers.getAsJsonArray("contacts").single().asJsonObject
        assertEquals("13900139000", contact["usertelnum"].asString)
        assertEquals(0, list(webView) { bridge.getFriendsContactsInfoList(2, "onList", true, 0) }.getAsJsonArray("contacts").size())

        // adding her makes her a friend on the server, and the friends' list shows her
        val added = bridge.call { bridge.addOrDeleteFriend(1, "13900139000", contact["ssosign"].asString) }
        assertEquals("添加成功", JsonParser.parseString(added).asJsonObject["errormsg"].asString)
        assertEquals(1, OlderEndpoints.FRIENDSHIPS.size)
        val friends = list(webView) { bridge.getFriendsContactsInfoList(2, "onList", true, 0) }
        assertEquals("阿悦", friends.getAsJsonArray("contacts").single().asJsonObject["username"].asString)

        // after a refused add, deleting her gets its own accepted answer and ends the friendship
        val refused = bridge.call { bridge.addOrDeleteFriend(1, "13700137000", "UNOBODY") }
        assertEquals("用户不存在", JsonParser.parseString(refused).asJsonObject["errormsg"].asString)
        val deleted = bridge.call { bridge.addOrDeleteFriend(2, "13900139000", contact["ssosign"].asString) }
        assertEquals(0, JsonParser.parseString(deleted).asJsonObject["errorcode"].asInt)
        assertEquals(0, OlderEndpoints.FRIENDSHIPS.size)
        assertEquals(0, list(webView) { bridge.getFriendsContactsInfoList(2, "onList", true, 0) }.getAsJsonArray("contacts").size())
    }

    @Test
    fun aFishLinkOpensOnlyTheServersOwnPagesInTheGameView() {
        val app = WebTestSupport.start()
        WebTestSupport.signIn(app)
        val host = WebTestSupport.host()
        ModuleRegistry.getInstance().navigate(host, "com.hyh.game")
        val game = WebTestSupport.open(host, GameActivity::class.java)
        val webView = WebTestSupport.webView(game, R.id.wv_game)
        CoreTestSupport.until { shadowOf(webView).lastLoadedUrl != null }
        val client = shadowOf(webView).webViewClient
        val page = RemoteHelper.baseUrl + "/h5/sso?menuid=901"

        // fish://<scheme>/<address>: a page of the app's server opens, with the render mode
        assertTrue(client.shouldOverrideUrlLoading(webView, "fish://" + page.replaceFirst("://", "/")))
        assertEquals("$page&renderMode=1", shadowOf(webView).lastLoadedUrl)
        // another address is not opened in the view that holds the bridge
        assertTrue(client.shouldOverrideUrlLoading(webView, "fish://https/other.example/game.html"))
        assertEquals("$page&renderMode=1", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun contactListFailureReachesThePageAsAnError() {
        val app = WebTestSupport.start()
        WebTestSupport.signIn(app)
        val host = WebTestSupport.host()
        ModuleRegistry.getInstance().navigate(host, "/main/game")
        val game = WebTestSupport.open(host, GameActivity::class.java)
        val webView = WebTestSupport.webView(game, R.id.wv_game)
        CoreTestSupport.until { shadowOf(webView).lastLoadedUrl != null }
        val bridge = shadowOf(webView).getJavascriptInterface("hyh") as GameActivity.JsBridge

        // friendsflag 0 names no list: the server refuses the query
        val answer = list(webView) { bridge.getFriendsContactsInfoList(0, "onList", true, 0) }
        assertEquals(90002, answer["errorcode"].asInt)
        assertEquals("不支持的查询类型", answer["errormsg"].asString)
    }

    @Test
    fun aFinishedGameLoadsAgainWhenTheScreenComesBack() {
        val app = WebTestSupport.start()
        WebTestSupport.signIn(app)
        val host = WebTestSupport.host()
        ModuleRegistry.getInstance().navigate(host, "com.hyh.game")
        val screen = Robolectric.buildActivity(GameActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val webView = WebTestSupport.webView(screen.get(), R.id.wv_game)
        CoreTestSupport.until { shadowOf(webView).lastLoadedUrl != null }
        val url = shadowOf(webView).lastLoadedUrl
        shadowOf(webView).webViewClient.onPageStarted(webView, url, null)
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        WebTestSupport.runPageScript(webView)

        // leaving unloads the finished game; coming back signs it on again
        screen.pause()
        assertEquals("about:blank", shadowOf(webView).lastLoadedUrl)
        screen.resume()
        val again = shadowOf(webView).lastLoadedUrl
        assertTrue(again, again.startsWith(RemoteHelper.baseUrl + "/h5/sso?menuid=901&timestamp="))
    }

    private fun status(game: GameActivity): String {
        val field = GameActivity::class.java.getDeclaredField("gameProgressStatus")
        field.isAccessible = true
        return field.get(game) as String
    }

    /** Calls the bridge on a bridge thread, as the page's script does. */
    private fun <T> GameActivity.JsBridge.call(block: () -> T): T {
        val done = Executors.newSingleThreadExecutor().submit(Callable { block() })
        CoreTestSupport.until { done.isDone }
        return done.get()
    }

    /** The list the bridge call hands to the page's callback. */
    private fun list(webView: android.webkit.WebView, block: () -> Unit): com.google.gson.JsonObject {
        val before = shadowOf(webView).lastLoadedUrl
        Executors.newSingleThreadExecutor().submit(block)
        CoreTestSupport.until { shadowOf(webView).lastLoadedUrl != before }
        val script = shadowOf(webView).lastLoadedUrl
        assertTrue(script, script.startsWith("javascript:onList('"))
        return JsonParser.parseString(script.removePrefix("javascript:onList('").removeSuffix("')").trim()).asJsonObject
    }
}
