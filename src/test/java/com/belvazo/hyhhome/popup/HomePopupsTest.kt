package com.belvazo.hyhhome.popup

import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import com.belvazo.hyhcommon.dialog.BannerDialogFragment
import com.belvazo.hyhhome.HomeTestSupport
import com.belvazo.hyhhome.HomeTestSupport.texts
import com.belvazo.hyhhome.HomeTestSupport.until
import com.belvazo.hyhhome.R
import com.belvazo.hyhmodulehub.callback.RequestListener
import com.belvazo.hyhmodulehub.callback.RequestResult
import com.belvazo.hyhmodulehub.callback.UpdateModuleApi
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.HomeEndpoints

/** The popups the home runs on arrival (text, module, image) and the sync notification on login. */
@RunWith(RobolectricTestRunner::class)
class HomePopupsTest {

    /** The update module's popup: a dialog for each pending item, none when count is 0. */
    private class UpdateModule(private val count: Int) : UpdateModuleApi {
        override fun setAutoDownloadSetting(context: Context, userName: String, setting: Int) {}
        override fun getAutoDownloadSetting(context: Context, userName: String) = 0
        override fun createFragment(requestResult: RequestResult, message: String?): DialogFragment = DialogFragment()
        override fun subscribe(context: Context, listener: RequestListener): Disposable {
            listener.onInfo(RequestResult("新版本", "更快更稳", null, count), null)
            return Disposables.empty()
        }
    }

    @After
    fun restoreNotices() {
        HomeEndpoints.NOTICES.clear()
        HomeEndpoints.NOTICES.addAll(HomeEndpoints.defaultNotices())
        HomeTestSupport.closeHome()
    }

    @Test
    fun theServersNoticeIsShownFirst() {
        val home = HomeTestSupport.openHome(HomeTestSupport.start())
        until { home.supportFragmentManager.findFragmentByTag("bannerDialog")?.view != null }
        val dialog = home.supportFragmentManager.findFragmentByTag("bannerDialog") as BannerDialogFragment
        assertTrue(texts(dialog.requireView()).contains("服务公告"))
    }

    @Test
    fun withoutANoticeTheModulePopupThenTheActivityImageShow() {
        HomeEndpoints.NOTICES.clear()
        val app = HomeTestSupport.start(signIn = false)
        HomeTestSupport.provide(UpdateModuleApi::class.java, UpdateModule(1), app)
        var home = HomeTestSupport.openHome(app)
        until { home.supportFragmentManager.fragments.any { it.javaClass == DialogFragment::class.java } }

        // No module item left: the image of the first running activity of "main-act:" shows.
        HomeTestSupport.provide(UpdateModuleApi::class.java, UpdateModule(0), app)
        HomeTestSupport.signIn(app, HomeTestSupport.syncUpdates("main-act:MAIN_ACT"))
        home = HomeTestSupport.openHome(app)
        until { home.findViewById<View>(R.id.home_popup_layout).visibility == View.VISIBLE }
        home.findViewById<View>(R.id.home_popup_close).performClick()
        assertEquals(View.GONE, home.findViewById<View>(R.id.home_popup_layout).visibility)
    }

    @Test
    fun signingInWithANotifyMenuPostsItsNotification() {
        val app = HomeTestSupport.start(signIn = false)
        HomeTestSupport.signIn(app, HomeTestSupport.syncUpdates("msg:1", "notify:NOTIFY_WELCOME"))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        until { notifications.allNotifications.isNotEmpty() }
        val posted = shadowOf(notifications.allNotifications.single())
        assertEquals("HYH", posted.contentTitle.toString())
        assertEquals("本月账单已出，点击查看", posted.contentText.toString())
    }
}
