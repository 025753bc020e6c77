package com.belvazo.hyhsecurity

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyhcommon.component.NavigationActivity
import com.belvazo.hyhcommon.component.dialog.b.SingleChoiceDialog
import com.belvazo.hyhcommon.utils.SignedDayStore
import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhmodulehub.account.AccountService
import com.belvazo.hyhmodulehub.callback.UpdateModuleApi
import com.belvazo.hyhsecurity.SecurityTestSupport.currentFragment
import com.belvazo.hyhsecurity.SecurityTestSupport.idle
import com.belvazo.hyhsecurity.SecurityTestSupport.toastText
import com.belvazo.hyhsecurity.SecurityTestSupport.openRoute
import com.belvazo.hyhsecurity.SecurityTestSupport.signIn
import com.belvazo.hyhsecurity.SecurityTestSupport.start
import com.belvazo.hyhsecurity.setting.AboutFragment
import com.belvazo.hyhsecurity.setting.GeneralSettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun releaseGlide() = SecurityTestSupport.releaseGlideTag()


    private fun titles(rv: RecyclerView) = (0 until rv.childCount).map {
        rv.getChildAt(it).findViewById<TextView>(R.id.set_item_title).text.toString()
    }

    @Test
    fun settingsOpenGeneralSettingsAndClearTheCache() {
        start()
        val user = signIn()
        val app = RuntimeEnvironment.getApplication()
        val intent = ModuleRegistry.getInstance().getService(AccountService::class.java).createPreferencesIntent(app)
        val screen = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().visible().get()
        idle()
        val rv = screen.findViewById<RecyclerView>(R.id.rv_list)
        assertEquals(listOf("安全中心", "通用设置", "切换账号", "清理缓存", "应用评分", "关于和悦会"), titles(rv))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btn_logout).visibility)

        val cached = File(app.cacheDir, "image.cache").apply { writeText("x".repeat(2048)) }
        rv.getChildAt(3).performClick()
        idle()
        val clear = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(ShadowDialog.getShownDialogs().isNotEmpty())
        clear.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(cached.exists())
        assertEquals("缓存清除成功", toastText())

        rv.getChildAt(1).performClick()
        val general = currentFragment(screen) as GeneralSettingFragment
        general.requireView().findViewById<View>(R.id.tv_update_network_type).performClick()
        idle()
        // The auto-download choice goes to the update module, per user.
        val choices = general.childFragmentManager.fragments.filterIsInstance<SingleChoiceDialog>().single().requireView()
        choices.findViewById<RadioGroup>(R.id.rv_dialog_items).check(1)
        choices.findViewById<View>(R.id.btn_dialog_positive).performClick()
        idle()
        assertEquals("从不", general.requireView().findViewById<TextView>(R.id.tv_update_network_type).text.toString())
        assertEquals(1, ModuleRegistry.getInstance().getService(UpdateModuleApi::class.java).getAutoDownloadSetting(app, user.userName))
    }

    @Test
    fun loggingOutSignsTheUserOutAndLeavesNoAccountRows() {
        start()
        signIn()
        val app = RuntimeEnvironment.getApplication()
        fun open() = Robolectric.buildActivity(NavigationActivity::class.java,
                ModuleRegistry.getInstance().getService(AccountService::class.java).createPreferencesIntent(app)).setup().visible().get().also { idle() }
        val screen = open()
        screen.findViewById<View>(R.id.btn_logout).performClick()
        idle()
        val choices = currentFragment(screen).childFragmentManager.fragments.filterIsInstance<SingleChoiceDialog>().single().requireView()
        choices.findViewById<RadioGroup>(R.id.rv_dialog_items).check(1)
        choices.findViewById<View>(R.id.btn_dialog_positive).performClick()
        CoreTestSupport.until { screen.isFinishing }
        assertNull(UserRepository.currentUser)

        val signedOut = open()
        assertEquals(listOf("安全中心", "通用设置", "清理缓存", "应用评分", "关于和悦会"), titles(signedOut.findViewById(R.id.rv_list)))
        assertEquals(View.GONE, signedOut.findViewById<View>(R.id.btn_logout).visibility)
    }

    @Test
    fun aboutChecksForAnUpdateAndCountsIconTaps() {
        start()
        signIn()
        val screen = openRoute("/main/about")
        val about = currentFragment(screen) as AboutFragment
        val view = about.requireView()
        CoreTestSupport.until { view.findViewById<ImageView>(R.id.iv_update).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, view.findViewById<ImageView>(R.id.iv_update).visibility)

        view.findViewById<View>(R.id.ll_update).performClick()
        CoreTestSupport.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val update = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(update.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.startsWith("发现新版本 3.2.0"))
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()

        val icon = view.findViewById<ImageView>(R.id.iv_icon)
        repeat(4) { icon.performClick() }
        assertEquals(0, ShadowToast.shownToastCount())
        icon.performClick()
        assertEquals("没有可上传的日志，目前星辰运行相当稳定", toastText())
    }

    @Test
    fun aboutTakesNoLogsFromAnAccountThatDidNotSignInToday() {
        start()
        val app = RuntimeEnvironment.getApplication()
        // another account did today's sign-in on this device; this one has not
        SignedDayStore.markSignedToday(app, "13900139000")
        signIn()
        val log = File(Environment.getExternalStorageDirectory(), "Hyh/log").apply { mkdirs() }.resolve("hyh${System.currentTimeMillis()}.log").apply { writeText("log") }
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val icon = currentFragment(openRoute("/main/about")).requireView().findViewById<ImageView>(R.id.iv_icon)
        repeat(5) { icon.performClick() }
        log.delete() // the device's storage outlives the test
        assertEquals("您的上传日志正在分析中，请稍后再试", toastText())
    }
}
