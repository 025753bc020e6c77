package com.belvazo.hyhauth.auth

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyhauth.AuthTestSupport
import com.belvazo.hyhauth.AuthTestSupport.message
import com.belvazo.hyhauth.AuthTestSupport.until
import com.belvazo.hyhauth.AuthTestSupport.view
import com.belvazo.hyhauth.R
import com.belvazo.hyhcommon.routing.ActivityTarget
import com.belvazo.hyhcore.user.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.AuthEndpoints
import standin.server.NumberAuthEndpoints
import standin.server.SecurityEndpoints

@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun login(open: () -> Unit = { ModuleRegistry.getInstance().navigate(host, "/auth/login") }): Activity =
        AuthTestSupport.startLogin(host, open).get()

    @Test
    fun newUserSignsInByOneTapFromTheLoginRoute() {
        AuthTestSupport.setUp("13800138000")
        val screen = login()
        until { screen.view<TextView>(R.id.tvPhone) != null }
        assertEquals("138****8000", screen.view<TextView>(R.id.tvPhone)!!.text.toString())
        screen.view<Button>(R.id.btn_login)!!.performClick()
        AuthTestSupport.acceptAgreement()
        until { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("13800138000", UserRepository.currentUser!!.userName)
    }

    @Test
    fun closedUniAuthSignsInByTheServersSmsWhichRefusesAWrongCodeAndTheGateOpensTheLogin() {
        AuthTestSupport.setUp("13800138000")
        AuthEndpoints.setUniAuthOpen(false)
        val screen = login { ActivityTarget(FragmentActivity::class.java).handle(host, "/any/page") }
        until { screen.view<EditText>(R.id.etPhoneNo) != null }
        screen.view<EditText>(R.id.etPhoneNo)!!.setText("13900139000")
        screen.view<Button>(R.id.btnSend)!!.performClick()
        until { SecurityEndpoints.lastSmsCode("13900139000") != null }
        val code = SecurityEndpoints.lastSmsCode("13900139000")!!
        screen.view<EditText>(R.id.etMessageCode)!!.setText(if (code == "000000") "111111" else "000000")
        until { screen.view<Button>(R.id.btn_login)!!.isEnabled }
        screen.view<Button>(R.id.btn_login)!!.performClick()
        AuthTestSupport.acceptAgreement()
        until { AuthTestSupport.latestDialog()!!.message() == "短信验证码错误" } // the server refuses it

        screen.view<EditText>(R.id.etMessageCode)!!.setText(code)
        until { screen.view<Button>(R.id.btn_login)!!.isEnabled }
        screen.view<Button>(R.id.btn_login)!!.performClick()
        until { screen.isFinishing }
        assertEquals("13900139000", UserRepository.currentUser!!.userName)
        assertTrue(NumberAuthEndpoints.lastSmsCode("13900139000") == null)
    }

    @Test
    fun aRefusedPhonePermissionLeadsToTheAppsSettings() {
        AuthTestSupport.setUp("13800138000")
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        val screen = login() as FragmentActivity
        val start = screen.supportFragmentManager.findFragmentById(R.id.auth_nav_host_fragment)!!.childFragmentManager.fragments
            .single() as StartFragment
        start.onRequestPermissionsResult(10, arrayOf(Manifest.permission.READ_PHONE_STATE),
            intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("需要读取手机状态权限才能识别本机号码", screen.view<TextView>(R.id.tvHintNext)!!.text.toString())
        screen.view<Button>(R.id.btnNext)!!.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).nextStartedActivity.action)
    }
}
