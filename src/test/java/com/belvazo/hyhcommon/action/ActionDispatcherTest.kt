package com.belvazo.hyhcommon.action

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.belvazo.hyh.activity.main.WelcomeActivity
import com.belvazo.hyhcommon.R
import com.belvazo.hyhcommon.action.params.TextDialogParam
import com.belvazo.hyhcommon.action.params.WebViewParam
import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhcore.prefs.getPreference
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.util.DeviceUtils
import com.belvazo.hyhweb.component.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ActionDispatcherTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun browserActionOpensTheUrlInACustomTab() {
        val action = ActionDispatcher.parseAction("""{"action":"browser","params":{"url":"https://m.example.org/page"}}""")!!
        assertTrue(action.params is WebViewParam)

        ActionDispatcher.getInstance().dispatch(activity, action)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://m.example.org/page", started.dataString)
    }

    @Test
    fun parsingKeepsUnknownActionsBareAndRejectsMalformedJson() {
        val unknown = ActionDispatcher.parseAction("""{"action":"teleport","params":{"url":"x"}}""")!!
        assertEquals("teleport", unknown.action)
        assertNull(unknown.params)
        assertNull(ActionDispatcher.parseAction("{action:"))
        // An action nobody handles is ignored.
        ActionDispatcher.getInstance().dispatch(activity, unknown)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun textPopupOutsideItsTimeWindowShowsNothing() {
        val day = SimpleDateFormat("yyyyMMdd", Locale.US)
        val yesterday = day.format(Date(System.currentTimeMillis() - 86_400_000L))
        val tomorrow = day.format(Date(System.currentTimeMillis() + 86_400_000L))
        val json = """{"action":"textPopup","params":{"title":"t","format":"yyyyMMdd","start":"$tomorrow","end":"$tomorrow"}}"""
        val action = ActionDispatcher.parseAction(json)!!
        assertFalse((action.params as TextDialogParam).shouldDisplay())

        ActionDispatcher.getInstance().dispatch(activity, action)
        assertNull(activity.supportFragmentManager.findFragmentByTag("bannerDialog"))

        val open = TextDialogParam().apply { format = "yyyyMMdd"; start = yesterday; end = tomorrow }
        assertTrue(open.shouldDisplay())
        // Exactly half the dates given: no window can be checked, so nothing shows.
        assertFalse(TextDialogParam().apply { start = yesterday }.shouldDisplay())
        assertTrue(TextDialogParam().shouldDisplay())
    }

    @Test
    fun textPopupWithAnUnreadableDateFormatShowsNothing() {
        // "b" is no pattern letter: the format cannot be built, so no window can be checked.
        assertFalse(TextDialogParam().apply { format = "yyyyMMdd bb"; start = "20000101 00"; end = "20991231 00" }.shouldDisplay())
    }

    @Test
    fun textPopupWithoutImageShowsItsDialogOnce() {
        val action = ActionDispatcher.parseAction("""{"action":"textPopup","params":{"title":"公告","content":"系统维护"}}""")!!
        ActionDispatcher.getInstance().dispatch(activity, action)
        CoreTestSupport.until { activity.supportFragmentManager.findFragmentByTag("bannerDialog") != null }
        // A second show of the same fragment fails on the next frame ("Fragment already added").
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it.tag == "bannerDialog" })
    }

    @Test
    fun ratingBannerDismissedAsRatedTellsTheHomeAndKeepsTheVersion() {
        var rated = 0
        LocalBroadcastManager.getInstance(activity).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { rated++ }
        }, IntentFilter("hyh.home.app_rated"))
        val json = """{"action":"popup","params":{"title":"给个好评","content":"喜欢就评分吧",""" +
                """"left":{"content":{"text":"以后再说"},"next":{"action":"dismiss","params":{}}},""" +
                """"right":{"content":{"text":"去评分"},"next":{"action":"dismiss","params":{"ref":"rate"}}}}}"""

        ActionDispatcher.getInstance().dispatch(activity, ActionDispatcher.parseAction(json)!!)
        // The banner image loads first (the bundled one is missing: the dialog shows without it).
        CoreTestSupport.until { activity.supportFragmentManager.findFragmentByTag("bannerDialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("bannerDialog")!!
        val rate = dialog.requireView().findViewById<Button>(R.id.dialog_button_positive)
        assertEquals("去评分", rate.text.toString())
        rate.performClick()
        CoreTestSupport.until { rated > 0 }

        assertEquals(1, rated)
        assertEquals(DeviceUtils.getAppVersionCode(activity), getPreference(activity, "RATED_VERSION", -1, null))
    }

    @Test
    fun routeOpensTheModulesScreenAndH5OpensTheResolvedPageInTheWebModule() {
        val route = """{"action":"route","params":{"path":"hyh://m.hyh.app/main/welcome"}}"""
        ActionDispatcher.getInstance().dispatch(activity, ActionDispatcher.parseAction(route)!!)
        assertEquals(WelcomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        UserRepository.signIn(HyhUser(7, "session-7", "second-7", "13800000007"), null)
        val h5 = """{"action":"h5","params":{"url":"/h5/biz/detail"}}"""
        ActionDispatcher.getInstance().dispatch(activity, ActionDispatcher.parseAction(h5)!!)
        // A path is resolved against the app server (the stand-in server here).
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals(StandInServer.start().baseUrl() + "/h5/biz/detail", page.getStringExtra("URL"))
    }
}
