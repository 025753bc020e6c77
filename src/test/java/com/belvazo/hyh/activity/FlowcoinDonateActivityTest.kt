package com.belvazo.hyh.activity

import android.widget.EditText
import android.widget.TextView
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyh.R
import com.belvazo.hyh.ui.SmsDialog
import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhcore.views.SmsCodeButton
import com.belvazo.hyhlibrary.customView.LoadingDialog
import com.belvazo.hyhsecurity.SecurityTestSupport.resultScreen
import com.belvazo.hyhweb.WebTestSupport
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.CoreEndpoints
import standin.server.OlderEndpoints
import standin.server.SecurityEndpoints

@RunWith(RobolectricTestRunner::class)
class FlowcoinDonateActivityTest {

    /** The screen as its PathMapper link opens it, with the balance and the rules loaded. */
    private fun open(): FlowcoinDonateActivity {
        WebTestSupport.signIn(WebTestSupport.start())
        val host = WebTestSupport.host()
        ModuleRegistry.getInstance().navigate(host, "com.hyh.flowcoindonate")
        val screen = WebTestSupport.open(host, FlowcoinDonateActivity::class.java)
        CoreTestSupport.until { screen.findViewById<TextView>(R.id.flowcoin_donate_balance).text.isNotEmpty() && maxDonate(screen) != -1.0 }
        return screen
    }

    private fun maxDonate(screen: FlowcoinDonateActivity): Double =
            FlowcoinDonateActivity::class.java.getDeclaredField("mMaxDonate").apply { isAccessible = true }.getDouble(screen)

    private fun submit(screen: FlowcoinDonateActivity, number: String, amount: String) {
        screen.findViewById<EditText>(R.id.flowcoin_donate_phonenumber_edittext).setText(number)
        screen.findViewById<EditText>(R.id.flowcoin_donate_flowcoin_edittext).setText(amount)
        screen.findViewById<TextView>(R.id.flowcoin_donate_apply).performClick()
    }

    private fun donate(screen: FlowcoinDonateActivity, amount: String, code: () -> String?) {
        submit(screen, "13900139000", amount)
        CoreTestSupport.until { ShadowDialog.getLatestDialog() is SmsDialog && ShadowDialog.getLatestDialog().isShowing }
        val dialog = ShadowDialog.getLatestDialog() as SmsDialog
        val send = dialog.findViewById<SmsCodeButton>(R.id.sms_dialog_send)
        send.performClick()
        CoreTestSupport.until { send.preauthCode != null }
        dialog.findViewById<EditText>(R.id.sms_dialog_code).setText(code())
        dialog.findViewById<TextView>(R.id.sms_dialog_confirm).performClick()
        CoreTestSupport.until { screen.isFinishing }
    }

    @Test
    fun aDonationTheServerRefusesEndsOnTheFailedResult() {
        donate(open(), "1") { "000000" }
        assertEquals(listOf("办理失败", "短信验证码错误", "办理号码 13800138000"), resultScreen().take(3))
    }

    @Test
    fun donationMovesFlowCoinsToTheOtherMemberAfterTheSmsCode() {
        val screen = open()
        assertEquals("15.0", screen.findViewById<TextView>(R.id.flowcoin_donate_balance).text.toString())
        assertTrue(screen.findViewById<TextView>(R.id.flowcoin_donate_tips).text.startsWith("1. 流量币可转赠给其他和悦会用户\n2."))

        // the server prechecks the donor's user id, the number and the amount, then the SMS dialog
        // asks for the code; the donation names the donor's number (the server refuses another)
        donate(screen, "10") { SecurityEndpoints.lastSmsCode("13800138000") }
        assertEquals(listOf("办理成功", "流量币转赠成功，您可以进入收支明细查看", "办理号码 13800138000"), resultScreen().take(3))
        assertEquals(listOf("13800138000 13900139000 10.0"), OlderEndpoints.DONATIONS)
        assertEquals(5.0, CoreEndpoints.account("13800138000").getAsJsonObject("profile")["flowcoincount"].asDouble, 0.0)
        assertEquals(10.0, CoreEndpoints.account("13900139000").getAsJsonObject("profile")["flowcoincount"].asDouble, 0.0)
    }

    @Test
    fun aSubmitWithoutTheRulesStopsBeforeTheSmsCode() {
        // the server has no donation rules, so their load fails and no exchange ratio comes
        val rules = OlderEndpoints::class.java.getDeclaredField("VCOIN_RULES").apply { isAccessible = true }.get(null) as JsonObject
        val donation = rules.remove("16")
        try {
            WebTestSupport.signIn(WebTestSupport.start())
            val host = WebTestSupport.host()
            ModuleRegistry.getInstance().navigate(host, "com.hyh.flowcoindonate")
            val screen = WebTestSupport.open(host, FlowcoinDonateActivity::class.java)
            CoreTestSupport.until { ShadowDialog.getLatestDialog() is LoadingDialog && !ShadowDialog.getLatestDialog().isShowing }
            submit(screen, "13900139000", "3")
            assertEquals("转赠规则未加载，请稍后重试", ShadowToast.getTextOfLatestToast())
            assertFalse(ShadowDialog.getLatestDialog() is SmsDialog && ShadowDialog.getLatestDialog().isShowing)
        } finally {
            rules.add("16", donation)
        }
    }

    @Test
    fun wrongInputStopsBeforeTheSmsCode() {
        val screen = open()
        // the server's rules ask for whole coins
        submit(screen, "13900139000", "1.5")
        assertEquals("转赠数量应为整数，请重新输入", ShadowToast.getTextOfLatestToast())
        // more than the balance (15, or 5 after the other test's donation)
        submit(screen, "13900139000", "20")
        assertEquals("流量币不足!", ShadowToast.getTextOfLatestToast())
        // a number that is no member: the server's precheck refuses it
        submit(screen, "13700137000", "3")
        CoreTestSupport.until { ShadowToast.getTextOfLatestToast() == "预校验失败，请检查输入" }
        assertEquals("预校验失败，请检查输入", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog() is SmsDialog && ShadowDialog.getLatestDialog().isShowing)
    }
}
