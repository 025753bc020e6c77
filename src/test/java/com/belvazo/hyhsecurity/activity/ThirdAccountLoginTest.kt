package com.belvazo.hyhsecurity.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhsecurity.R
import com.belvazo.hyhsecurity.SecurityTestSupport
import com.belvazo.hyhsecurity.SecurityTestSupport.next
import com.belvazo.hyhsecurity.SecurityTestSupport.start
import com.belvazo.hyhsecurity.SecurityTestSupport.toastText
import com.belvazo.hyhsecurity.fragment.AccountTimeoutFragment
import com.belvazo.hyhsecurity.fragment.BaseBindFragment
import com.belvazo.hyhsecurity.fragment.BindAccountFragment
import com.belvazo.hyhsecurity.fragment.BindConfirmFragment
import com.belvazo.hyhsecurity.fragment.SNSLoginSuccessFragment
import com.belvazo.hyhsecurity.fragment.UnbindAccountFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.server.SecurityEndpoints

/**
 * Sign-in with the QQ user that QQ's login hands to the app (openid, nickname, avatar), as the
 * login screen passes it on to startLoginByThirdPlatform.
 */
@RunWith(RobolectricTestRunner::class)
class ThirdAccountLoginTest {

    @After
    fun releaseGlide() = SecurityTestSupport.releaseGlideTag()

    private val host get() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun qqLogin(openid: String, nickname: String): ThirdAccountLoginActivity {
        val login = host
        ThirdAccountLoginActivity.startLoginByThirdPlatform(login, 2, openid, nickname, "http://127.0.0.1/res/face/qq.png")
        return next(login, ThirdAccountLoginActivity::class.java)
    }

    private inline fun <reified T> page(screen: ThirdAccountLoginActivity): T {
        CoreTestSupport.until { screen.supportFragmentManager.fragments.any { it is T && it.isVisible } }
        return screen.supportFragmentManager.fragments.single { it is T && it.isVisible } as T
    }

    /** Asks for the SMS code of the page's number and confirms with it. */
    private fun verify(page: BaseBindFragment, number: String) {
        val view = page.requireView()
        view.findViewById<EditText>(R.id.et_third_login_phonenumber).setText(number)
        view.findViewById<View>(R.id.third_sms_password).performClick()
        // The loading dialog closes once the SMS request is answered.
        CoreTestSupport.until { ShadowDialog.getLatestDialog()?.isShowing == false }
        view.findViewById<EditText>(R.id.et_third_login_password).setText(SecurityEndpoints.lastSmsCode(number))
        view.findViewById<View>(R.id.tv_confirm).performClick()
    }

    @Test
    fun qqUsersSignInBindUnbindAndVerifyAnIdleBindingAgain() {
        start()
        // A binding unused for 200 days: its number is verified again by SMS.
        val idle = qqLogin("QQ0C77D6E135", "阿悦的企鹅")
        val timeout = page<AccountTimeoutFragment>(idle)
        assertEquals("13900139000", timeout.requireView().findViewById<EditText>(R.id.et_third_login_phonenumber).text.toString())
        verify(timeout, "13900139000")
        CoreTestSupport.until { idle.isFinishing }
        assertEquals("13900139000", UserRepository.currentUser!!.userName)

        // Bound and in use: signed straight in; the result page leads on to unbinding.
        val screen = qqLogin("QQ8F3A21C07D", "企鹅小和")
        val success = page<SNSLoginSuccessFragment>(screen)
        assertEquals("手机号13800138000已成功关联QQ账号", success.requireView().findViewById<TextView>(R.id.tv_bind_hint).text.toString())
        assertEquals("13800138000", UserRepository.currentUser!!.userName)
        success.requireView().findViewById<View>(R.id.tv_unbind_guide).performClick()
        val unbind = page<UnbindAccountFragment>(screen)
        assertFalse(unbind.requireView().findViewById<View>(R.id.et_third_login_phonenumber).isEnabled)
        verify(unbind, "13800138000")
        CoreTestSupport.until { screen.isFinishing }
        assertEquals("解绑账号成功", toastText())
        assertNull(SecurityEndpoints.BINDINGS["13800138000"]!!["2"])

        // Unbound: the QQ user binds a number first.
        val again = qqLogin("QQ8F3A21C07D", "企鹅小和")
        val bind = page<BindAccountFragment>(again)
        bind.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("请输入11位星海通信手机号码!", toastText())
        verify(bind, "13800138000")
        val confirm = page<BindConfirmFragment>(again)
        assertEquals("手机号13800138000已成功关联QQ账号", confirm.requireView().findViewById<TextView>(R.id.tv_hint).text.toString())
        assertEquals("13800138000", UserRepository.currentUser!!.userName)
        assertEquals("QQ8F3A21C07D", SecurityEndpoints.BINDINGS["13800138000"]!!["2"]!!.get("openid").asString)
        confirm.requireView().findViewById<View>(R.id.tv_confirm_bind).performClick()
        assertTrue(again.isFinishing)
    }
}
