package com.belvazo.hyhauth.auth.sms

import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.belvazo.hyhauth.AuthTestSupport
import com.belvazo.hyhauth.AuthTestSupport.message
import com.belvazo.hyhauth.AuthTestSupport.until
import com.belvazo.hyhauth.AuthTestSupport.view
import com.belvazo.hyhauth.R
import com.belvazo.hyhcommon.routing.ActionRouter
import com.belvazo.hyhcore.user.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.server.NumberAuthEndpoints

/** A SIM the carrier can't tell: the login asks for the number and an SMS code from the number-auth service. */
@RunWith(RobolectricTestRunner::class)
class SmsFragmentTest {
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun newUserSignsInBySmsWhenTheCarrierDoesNotKnowTheSimAndAWrongCodeIsRefused() {
        AuthTestSupport.setUp(null)
        val screen = AuthTestSupport.startLogin(host) { ActionRouter.openUri(host, "hyh://com.hyh.login") }.get()
        until { screen.view<EditText>(R.id.etPhoneNo) != null }
        screen.view<EditText>(R.id.etPhoneNo)!!.setText("13900139000")
        screen.view<Button>(R.id.btnSend)!!.performClick()
        until { NumberAuthEndpoints.lastSmsCode("13900139000") != null }
        val code = NumberAuthEndpoints.lastSmsCode("13900139000")!!

        screen.view<EditText>(R.id.etMessageCode)!!.setText(if (code == "000000") "111111" else "000000")
        until { screen.view<Button>(R.id.btn_login)!!.isEnabled }
        screen.view<Button>(R.id.btn_login)!!.performClick()
        AuthTestSupport.acceptAgreement()
        until { AuthTestSupport.latestDialog()!!.message() == "短信验证码错误，请重新输入" }
        assertNull(UserRepository.currentUser)

        screen.view<EditText>(R.id.etMessageCode)!!.setText(code)
        until { screen.view<Button>(R.id.btn_login)!!.isEnabled }
        screen.view<Button>(R.id.btn_login)!!.performClick()
        until { screen.isFinishing }
        assertEquals("13900139000", UserRepository.currentUser!!.userName)
    }

    @Test
    fun anAgreementLeftOpenAcrossARotationIsAskedAgainAndTheLoginGoesOn() {
        AuthTestSupport.setUp(null)
        val controller = AuthTestSupport.startLogin(host) { ActionRouter.openUri(host, "hyh://com.hyh.login") }
        val first = controller.get()
        until { first.view<EditText>(R.id.etPhoneNo) != null }
        first.view<EditText>(R.id.etPhoneNo)!!.setText("13800138000")
        first.view<Button>(R.id.btnSend)!!.performClick()
        until { NumberAuthEndpoints.lastSmsCode("13800138000") != null }
        first.view<EditText>(R.id.etMessageCode)!!.setText(NumberAuthEndpoints.lastSmsCode("13800138000"))
        until { first.view<Button>(R.id.btn_login)!!.isEnabled }
        first.view<Button>(R.id.btn_login)!!.performClick()
        until { AuthTestSupport.latestDialog()?.isShowing == true }

        val screen = controller.recreate().get()
        until { screen.view<Button>(R.id.btn_login)?.isEnabled == true }
        assertFalse(AuthTestSupport.latestDialog()!!.isShowing) // its login did not come back with it
        screen.view<Button>(R.id.btn_login)!!.performClick()
        AuthTestSupport.acceptAgreement()
        until { screen.isFinishing }
        assertEquals("13800138000", UserRepository.currentUser!!.userName)
    }

    @Test
    fun noCodeGoesToANonMobileNumberAndNoneIsSubmittedBeforeOneWasSent() {
        AuthTestSupport.setUp(null)
        val screen = AuthTestSupport.startLogin(host) { ActionRouter.openUri(host, "hyh://com.hyh.login") }.get()
        until { screen.view<EditText>(R.id.etPhoneNo) != null }
        screen.view<EditText>(R.id.etPhoneNo)!!.setText("23800138000")
        screen.view<Button>(R.id.btnSend)!!.performClick()
        until { ShadowToast.getTextOfLatestToast() == "请输入正确的手机号码" }
        assertNull(NumberAuthEndpoints.lastSmsCode("23800138000"))

        screen.view<EditText>(R.id.etPhoneNo)!!.setText("13800138000")
        screen.view<EditText>(R.id.etMessageCode)!!.setText("123456")
        screen.view<Button>(R.id.btn_login)!!.performClick()
        AuthTestSupport.acceptAgreement()
        until { ShadowToast.getTextOfLatestToast() == "请先获取短信验证码" }
        assertNull(UserRepository.currentUser)
    }
}
