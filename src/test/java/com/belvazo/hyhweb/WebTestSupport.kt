package com.belvazo.hyhweb

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.util.DeviceUtils
import com.belvazo.hyhweb.component.WebViewActivity
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.tencent.smtt.sdk.WebView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.CoreEndpoints
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/** The app as it starts (its Application registers the modules), against the stand-in server. */
object WebTestSupport {

    fun start(): Application = CoreTestSupport.start()

    /** Signs the stand-in's first account in; returns its user id. */
    fun signIn(app: Application): Int {
        val session = CoreEndpoints.openSession("13800138000", DeviceUtils.getAppVersionCode(app))
        UserRepository.signIn(HyhUser(session.userId(), session.callSid, session.secondId, "13800138000"), null)
        return session.userId()
    }

    fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** The activity the host started last, created and resumed. */
    fun <T : Activity> open(host: Activity, type: Class<T>): T {
        val started: Intent = shadowOf(host).nextStartedActivity
        check(started.component?.className == type.name) { "started ${started.component}" }
        return Robolectric.buildActivity(type, started).setup().get()
    }

    fun webView(activity: Activity, id: Int): android.webkit.WebView =
            activity.findViewById<WebView>(id).view as android.webkit.WebView

    /**
     * Runs the loaded page's script as the web view would (Robolectric's web view runs no script):
     * fetches the page with the web view's cookies and makes the bridge calls its script makes, on
     * a bridge thread, on the object registered as "hyh".
     */
    fun runPageScript(webView: android.webkit.WebView) {
        val url = shadowOf(webView).lastLoadedUrl
        val connection = URL(url).openConnection() as HttpURLConnection
        android.webkit.CookieManager.getInstance().getCookie(url)?.let { connection.setRequestProperty("Cookie", it) }
        check(connection.responseCode == 200) { "$url: ${connection.errorStream?.readBytes()?.toString(Charsets.UTF_8)}" }
        val html = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        val calls = Regex("""<script type="application/json" id="bridge-calls">(.*?)</script>""", RegexOption.DOT_MATCHES_ALL)
                .find(html)?.groupValues?.get(1)?.replace("<\\/", "</") ?: error("no bridge script in $url: $html")
        val bridge = shadowOf(webView).getJavascriptInterface("hyh")
        val thread = Executors.newSingleThreadExecutor()
        val done = thread.submit {
            for (call in JsonParser.parseString(calls).asJsonArray.map { it.asJsonArray }) {
                val args = call.drop(1)
                val method = bridge.javaClass.methods.first {
                    it.name == call[0].asString && it.parameterCount == args.size && it.isAnnotationPresent(JavascriptInterface::class.java)
                }
                // as the web view does, whatever the bridge class's own visibility
                method.isAccessible = true
                method.invoke(bridge, *args.mapIndexed { i, a -> value(a, method.parameterTypes[i]) }.toTypedArray())
            }
        }
        CoreTestSupport.until { done.isDone }
        done.get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun value(json: JsonElement, type: Class<*>): Any? = when (type) {
        Int::class.javaPrimitiveType -> json.asInt
        Boolean::class.javaPrimitiveType -> json.asBoolean
        else -> if (json.isJsonNull) null else json.asString
    }

    fun webViewActivity(host: Activity): WebViewActivity = open(host, WebViewActivity::class.java)
}
