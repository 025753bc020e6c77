package com.belvazo.hdh

import android.Manifest
import android.app.Application
import android.content.ContentValues
import android.net.Uri
import android.os.Looper
import android.provider.CallLog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcommon.routing.ActionRouter
import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.menu.MenuRepository
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.util.DeviceUtils
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.device.PhoneLogProviderStandIn
import standin.server.CoreEndpoints
import java.time.Duration

/** The sub-number module in tests: the app against the stand-in server, the phone's logs, a signed-in user. */
object HdhTestSupport {

    fun start(userName: String = "13800138000"): Application {
        val app = CoreTestSupport.start()
        Robolectric.setupContentProvider(PhoneLogProviderStandIn::class.java, CallLog.AUTHORITY)
        Robolectric.setupContentProvider(PhoneLogProviderStandIn::class.java, "sms")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS)
        val session = CoreEndpoints.openSession(userName, DeviceUtils.getAppVersionCode(app))
        UserRepository.signIn(HyhUser(session.userId(), session.callSid, session.secondId, userName), null)
        return app
    }

    /** The home as the "my services" menu of the server links to it: ActionRouter, then the activity it starts. */
    fun openHome(app: Application, loaded: Boolean = true): HdhHomeActivity {
        val services = CoreTestSupport.await { MenuRepository.loadNew("NEW_MY") }.children[0].children
        ActionRouter.openUri(app, services.first { it.enName == "MY_HDH" }.url!!.source)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(HdhHomeActivity::class.java.name, intent.component!!.className)
        val home = Robolectric.buildActivity(HdhHomeActivity::class.java, intent).setup().get()
        if (loaded) until { home.getSubItems() != null }
        return home
    }

    fun addCall(app: Application, number: String, type: Int, date: Long) {
        app.contentResolver.insert(CallLog.Calls.CONTENT_URI, ContentValues().apply {
            put("number", number); put("type", type); put("date", date)
        })
    }

    fun addSms(app: Application, address: String, body: String, date: Long, type: Int = 1) {
        app.contentResolver.insert(Uri.parse("content://sms/"), ContentValues().apply {
            put("address", address); put("body", body); put("date", date); put("type", type)
        })
    }

    /** The texts of each row the list shows, once it shows [count] rows. */
    fun rows(list: RecyclerView, count: Int): List<List<String>> {
        until { list.childCount == count }
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    fun texts(view: View): List<String> = when {
        view is TextView -> if (view.text.isNullOrEmpty()) emptyList() else listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The text of the latest toast (the app's toasts have a view of their own). */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()

    fun until(condition: () -> Boolean) = CoreTestSupport.until(condition)

    /** Lets [ms] of the main looper's time pass (delayed refreshes and animations). */
    fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
