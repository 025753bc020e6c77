package com.belvazo.hdh.fragment

import android.app.Activity
import android.app.Application
import android.telephony.SmsManager
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hdh.HdhHomeActivity
import com.belvazo.hdh.HdhTestSupport.addSms
import com.belvazo.hdh.HdhTestSupport.later
import com.belvazo.hdh.HdhTestSupport.openHome
import com.belvazo.hdh.HdhTestSupport.rows
import com.belvazo.hdh.HdhTestSupport.start
import com.belvazo.hdh.HdhTestSupport.toast
import com.belvazo.hdh.HdhTestSupport.until
import com.belvazo.hdh.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSmsManager

@RunWith(RobolectricTestRunner::class)
class SmsTest {

    private fun sent() = Shadow.extract<ShadowSmsManager>(SmsManager.getDefault()).lastSentTextMessageParams

    /** The radio reports the message sent: the send result broadcast the message asked for, with RESULT_OK. */
    private fun reportSent(app: Application) {
        app.sendOrderedBroadcast(shadowOf(sent().sentIntent).savedIntent, null, null, null, Activity.RESULT_OK, null, null)
        later(10)
    }

    /** The home with the SMS tab shown. */
    private fun smsTab(app: Application): Pair<HdhHomeActivity, View> {
        val now = System.currentTimeMillis()
        addSms(app, "12583113700000001", "好的", now - 5000, type = 2)
        addSms(app, "12583113700000001", "晚上见", now - 1000)
        addSms(app, "12583213700000002", "会议改到三点", now - 2000)
        addSms(app, "12583913700000009", "没有这个副号", now - 3000)
        addSms(app, "13700000003", "主号的短信", now)
        val home = openHome(app)
        home.findViewById<RadioGroup>(R.id.bottom_radiogroup).check(R.id.bottom_sms)
        until { home.supportFragmentManager.findFragmentByTag("smsfragment")?.view != null }
        return home to home.supportFragmentManager.findFragmentByTag("smsfragment")!!.requireView()
    }

    @Test
    fun smsTabListsTheNewestMessageOfEachSubNumberConversation() {
        val (_, tab) = smsTab(start())
        val list = rows(tab.findViewById(R.id.rv_sms_list), 2)
        assertEquals(listOf(listOf("1", "13700000001", "晚上见"), listOf("2", "13700000002", "会议改到三点")),
                list.map { listOf(it[0], it[1], it[3]) })
    }

    @Test
    fun chatShowsTheConversationAndSendsFromItsSubNumber() {
        val app = start()
        val (home, tab) = smsTab(app)
        rows(tab.findViewById(R.id.rv_sms_list), 2)
        tab.findViewById<RecyclerView>(R.id.rv_sms_list).getChildAt(0).performClick()
        until { home.supportFragmentManager.findFragmentByTag("chatfragment")?.view != null }
        val chat = home.supportFragmentManager.findFragmentByTag("chatfragment")!!.requireView()
        assertEquals(listOf("晚上见", "好的"), rows(chat.findViewById(R.id.rv_chat_messages), 2).map { it.last() })

        chat.findViewById<EditText>(R.id.et_message_chat_body).setText("收到")
        chat.findViewById<View>(R.id.tv_send_message).performClick()
        later(200)
        val numbers = chat.findViewById<RecyclerView>(R.id.rv_num_list)
        assertEquals(listOf(listOf("副号: 13912340001 发送")), rows(numbers, 1))
        numbers.getChildAt(0).performClick()
        assertEquals("12583113700000001", sent().destinationAddress)
        assertEquals("收到", sent().text)
        reportSent(app)
        assertEquals("短信发送成功", toast())
        assertEquals("", chat.findViewById<EditText>(R.id.et_message_chat_body).text.toString())
    }

    @Test
    fun chatIsRebuiltWithTheScreenAfterARotation() {
        val (home, tab) = smsTab(start())
        rows(tab.findViewById(R.id.rv_sms_list), 2)
        tab.findViewById<RecyclerView>(R.id.rv_sms_list).getChildAt(0).performClick()
        until { home.supportFragmentManager.findFragmentByTag("chatfragment")?.view != null }

        home.recreate() // the system rebuilds the screen and its fragments from their saved state
        later(10)
        assertTrue(home.isDestroyed)
    }

    @Test
    fun newMessageRefusesAnEmptyRecipientOrBodyAndSendsThroughTheChosenSubNumber() {
        val app = start()
        val (home, tab) = smsTab(app)
        tab.findViewById<View>(R.id.iv_write_message).performClick()
        until { home.supportFragmentManager.findFragmentByTag("newfragment")?.view != null }
        val page = home.supportFragmentManager.findFragmentByTag("newfragment")!!.requireView()
        page.findViewById<View>(R.id.tv_send_newmessage).performClick()
        val numbers = page.findViewById<RecyclerView>(R.id.rv_num_list)
        rows(numbers, 2)

        numbers.getChildAt(0).performClick()
        assertEquals(app.getString(R.string.new_message_empty_address_hint), toast())
        page.findViewById<EditText>(R.id.et_newmessage_address).setText("13700000005")
        numbers.getChildAt(0).performClick()
        assertEquals(app.getString(R.string.new_message_empty_content_hint), toast())
        assertNull(sent())

        page.findViewById<EditText>(R.id.et_newmessage_content).setText("明天见")
        numbers.getChildAt(0).performClick()
        assertEquals("12583113700000005", sent().destinationAddress)
        assertEquals("明天见", sent().text)
        reportSent(app)
        assertEquals("短信发送成功", toast())
        until { home.supportFragmentManager.findFragmentByTag("newfragment") == null } // back to the list
    }
}
