package com.belvazo.hyhsecurity.password

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhsecurity.R
import com.belvazo.hyhsecurity.SecurityTestSupport
import com.belvazo.hyhsecurity.SecurityTestSupport.resultScreen
import com.belvazo.hyhsecurity.SecurityTestSupport.start
import com.belvazo.hyhsecurity.SecurityTestSupport.toastText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.server.SecurityEndpoints

@RunWith(RobolectricTestRunner::class)
class ResetServPasswordTest {

    @After
    fun releaseGlide() = SecurityTestSupport.releaseGlideTag()

    @Test
    fun theLoginScreensRouteResetsTheServicePasswordWithTheIdCardAndAnSmsCode() {
        start()
        // Signed out, as on the login screen.
        val login = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ModuleRegistry.getInstance().navigate(login, "/security_module/reset_srv_pwd")
        fun reset(): ResetServPasswordActivity = SecurityTestSupport.next(login, ResetServPasswordActivity::class.java)
        fun fill(screen: ResetServPasswordActivity, phone: String, idCard: String) {
            screen.findViewById<EditText>(R.id.phone_input).setText(phone)
            screen.findViewById<Button>(R.id.phone_button).performClick()
            // The loading dialog closes once the SMS request is answered.
            CoreTestSupport.until { ShadowDialog.getLatestDialog()?.isShowing == false }
            screen.findViewById<EditText>(R.id.random_code_input).setText(SecurityEndpoints.lastSmsCode(phone))
            screen.findViewById<EditText>(R.id.id_card_input).setText(idCard)
        }

        val first = reset()
        // Nothing entered yet: the reset can't be sent.
        assertFalse(first.findViewById<View>(R.id.reset_pwd_commit).isEnabled)
        first.findViewById<EditText>(R.id.phone_input).setText("1380013800")
        first.findViewById<Button>(R.id.phone_button).performClick()
        assertEquals("手机号码输入有误，请确认后重新输入", toastText())

        fill(first, "13800138000", "420102199001019999")
        assertTrue(first.findViewById<View>(R.id.reset_pwd_commit).isEnabled)
        first.findViewById<View>(R.id.reset_pwd_commit).performClick()
        assertEquals(listOf("办理失败", "服务密码重置失败，原因：身份证号码与机主信息不符"), resultScreen().take(2))
        assertFalse("13800138000" in SecurityEndpoints.SVRPWD_RESETS)

        ModuleRegistry.getInstance().navigate(login, "/security_module/reset_srv_pwd")
        val second = reset()
        fill(second, "13800138000", "420102199001011234")
        second.findViewById<View>(R.id.reset_pwd_commit).performClick()
        assertEquals(listOf("办理成功", "服务密码重置成功，请拨打10086重新设置密码", "办理号码 13800138000", "业务名称 服务密码重置"), resultScreen())
        assertTrue(second.isFinishing)
        assertEquals(listOf("13800138000"), SecurityEndpoints.SVRPWD_RESETS)
    }
}
