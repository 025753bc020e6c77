package com.belvazo.hyhsecurity.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.views.SmsCodeButton
import com.belvazo.hyhlibrary.customView.DialogRoundPassword
import com.belvazo.hyhsecurity.R
import com.belvazo.hyhsecurity.SecurityTestSupport
import com.belvazo.hyhsecurity.SecurityTestSupport.idle
import com.belvazo.hyhsecurity.SecurityTestSupport.resultScreen
import com.belvazo.hyhsecurity.SecurityTestSupport.signIn
import com.belvazo.hyhsecurity.SecurityTestSupport.start
import com.belvazo.hyhsecurity.SecurityTestSupport.toastText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.SecurityEndpoints
import standin.server.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OperateCodeTest {

    @After
    fun releaseGlide() = SecurityTestSupport.releaseGlideTag()

    private fun <T : android.app.Activity> open(type: Class<T>): T =
            Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type)).setup().visible().get()

    private fun text(screen: android.app.Activity, id: Int, value: String) =
            screen.findViewById<EditText>(id).setText(value)

    /** Presses the SMS button and reads the code the number received. */
    private fun smsCode(button: SmsCodeButton, number: String): String {
        val before = button.getPreauthCode()
        button.performClick()
        CoreTestSupport.until { button.getPreauthCode() != null && button.getPreauthCode() != before }
        return SecurityEndpoints.lastSmsCode(number)
    }

    private fun preAuthRequests() = StandInServer.start().requests.count { it.path == "/intf/uauth/preauth" }

    @Test
    fun setsAnOperateCodeWithAnSmsCode() {
        start()
        val user = signIn("13900139000")
        CoreTestSupport.until { UserRepository.currentUser!!.optCodeStatus != -1 }
        val screen = open(SetOperateCodeActivity::class.java)
        val apply = screen.findViewById<View>(R.id.set_operate_apply)
        screen.findViewById<View>(R.id.set_operate_code_editview).dispatchTouchEvent(touch())
        screen.onRoundPassCallback("13579")
        screen.findViewById<View>(R.id.operate_code_confirm_editview).dispatchTouchEvent(touch())
        screen.onRoundPassCallback("13579")
        apply.performClick()
        assertEquals("输入密码非6位数或两次输入不相同", toastText())

        screen.findViewById<View>(R.id.set_operate_code_editview).dispatchTouchEvent(touch())
        screen.onRoundPassCallback("135790")
        apply.performClick()
        assertEquals("输入密码非6位数或两次输入不相同", toastText())
        screen.findViewById<View>(R.id.operate_code_confirm_editview).dispatchTouchEvent(touch())
        screen.onRoundPassCallback("135790")
        apply.performClick()
        // No SMS code asked for yet.
        assertEquals("请先获取并输入6位短信验证码", toastText())

        val code = smsCode(screen.findViewById(R.id.tv_get_captcha_counter), user.userName)
        text(screen, R.id.et_captcha_input, code)
        apply.performClick()
        CoreTestSupport.until { screen.isFinishing }
        assertEquals("恭喜，操作密码设置成功!", toastText())
        assertEquals(listOf("办理成功", "操作密码设置成功!", "手机号码 139****9000", "业务名称 操作密码设置"), resultScreen())
        assertEquals(1, UserRepository.currentUser!!.optCodeStatus)
        assertEquals("135790", SecurityEndpoints.OPER_CODES[user.userId]!!.get("code").asString)
    }

    @Test
    fun aTapOpensOneKeypadAndAnEnteredCodeTurnsTheApplyButtonOn() {
        start()
        signIn("13900139000")
        val screen = open(SetOperateCodeActivity::class.java)
        val apply = screen.findViewById<View>(R.id.set_operate_apply)
        assertFalse(apply.isEnabled)
        val field = screen.findViewById<View>(R.id.set_operate_code_editview)
        field.dispatchTouchEvent(touch())
        field.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_UP))
        idle()
        assertEquals(1, screen.supportFragmentManager.fragments.count { it is DialogRoundPassword })
        screen.onRoundPassCallback("135790")
        assertTrue(apply.isEnabled)
    }

    @Test
    fun changesTheOperateCodeOnlyWithTheCurrentOneAndResetsAForgottenOne() {
        start()
        val user = signIn("13800138000")
        val screen = open(ModifyOperateCodeActivity::class.java)
        fun enter(current: String, new: String, confirm: String) {
            screen.findViewById<View>(R.id.modify_operate_code_editview).performClick()
            screen.onRoundPassCallback(current)
            screen.findViewById<View>(R.id.modify_operate_new_code_edittext).performClick()
            screen.onRoundPassCallback(new)
            screen.findViewById<View>(R.id.modify_operate_confirm_code_edittext).performClick()
            screen.onRoundPassCallback(confirm)
            screen.findViewById<View>(R.id.modify_operate_apply).performClick()
        }
        enter("246810", "112233", "112234")
        assertEquals("新输入操作密码非6位数或两次输入不一致", toastText())
        enter("24681", "112233", "112233")
        assertEquals("原操作密码输入错误", toastText())
        assertNull(shadowOf(screen).peekNextStartedActivity())

        enter("111111", "112233", "112233")
        assertEquals(listOf("办理失败", "原操作密码错误", "手机号码 138****8000", "业务名称 修改操作密码"), resultScreen())
        assertTrue(screen.isFinishing)
        assertEquals("246810", SecurityEndpoints.OPER_CODES[user.userId]!!.get("code").asString)

        val again = open(ModifyOperateCodeActivity::class.java)
        again.findViewById<View>(R.id.modify_operate_code_editview).performClick()
        again.onRoundPassCallback("246810")
        again.findViewById<View>(R.id.modify_operate_new_code_edittext).performClick()
        again.onRoundPassCallback("112233")
        again.findViewById<View>(R.id.modify_operate_confirm_code_edittext).performClick()
        again.onRoundPassCallback("112233")
        again.findViewById<View>(R.id.modify_operate_apply).performClick()
        assertEquals(listOf("办理成功", "操作密码修改成功"), resultScreen().take(2))
        assertEquals("112233", SecurityEndpoints.OPER_CODES[user.userId]!!.get("code").asString)

        // Forgotten: the change screen's link opens the reset, which takes an SMS code instead.
        val modify = open(ModifyOperateCodeActivity::class.java)
        modify.findViewById<View>(R.id.modify_operate_forget_code_textview).performClick()
        val reset = SecurityTestSupport.next(modify, ForgetAndResetOperateAcitivty::class.java)
        reset.findViewById<View>(R.id.reset_operate_code_new_code_edit).performClick()
        reset.onRoundPassCallback("975310")
        reset.findViewById<View>(R.id.reset_operate_code_confirm_editview).performClick()
        reset.onRoundPassCallback("975310")
        reset.findViewById<View>(R.id.reset_operate_code_apply).performClick()
        assertEquals("请输入6位短信验证码", toastText())
        val code = smsCode(reset.findViewById(R.id.reset_operate_get_sms_password), user.userName)
        text(reset, R.id.reset_operate_sms_password_editview, code)
        reset.findViewById<View>(R.id.reset_operate_code_apply).performClick()
        assertEquals(listOf("办理成功", "操作密码重置设置成功!"), resultScreen().take(2))
        assertEquals("975310", SecurityEndpoints.OPER_CODES[user.userId]!!.get("code").asString)
    }

    @Test
    fun theSmsButtonLocksForThirtySecondsAfterAPress() {
        start()
        val user = signIn("13900139000")
        val screen = open(SetOperateCodeActivity::class.java)
        val button = screen.findViewById<SmsCodeButton>(R.id.tv_get_captcha_counter)
        val sent = preAuthRequests()
        smsCode(button, user.userName)
        assertFalse(button.isEnabled)
        assertEquals("30秒后重发", button.text.toString())
        button.performClick()
        idle()
        assertEquals(sent + 1, preAuthRequests())

        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(button.isEnabled)
        assertEquals("获取验证码", button.text.toString())
        smsCode(button, user.userName)
        assertEquals(sent + 2, preAuthRequests())
    }

    private fun touch(action: Int = android.view.MotionEvent.ACTION_DOWN) = android.view.MotionEvent.obtain(0, 0, action, 1f, 1f, 0)
}
