package com.belvazo.hdh.fragment

import android.content.Intent
import android.provider.CallLog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hdh.HdhTestSupport.addCall
import com.belvazo.hdh.HdhTestSupport.later
import com.belvazo.hdh.HdhTestSupport.openHome
import com.belvazo.hdh.HdhTestSupport.rows
import com.belvazo.hdh.HdhTestSupport.start
import com.belvazo.hdh.HdhTestSupport.toast
import com.belvazo.hdh.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallFragmentTest {

    @Test
    fun callTabListsTheSubNumbersCallsAndDialsThroughTheChosenSubNumber() {
        val app = start()
        val now = System.currentTimeMillis()
        addCall(app, "12583113700000001", CallLog.Calls.INCOMING_TYPE, now - 1000)
        addCall(app, "12583213700000002", CallLog.Calls.MISSED_TYPE, now - 2000)
        addCall(app, "12583913700000009", CallLog.Calls.INCOMING_TYPE, now - 3000) // no sub-number 9
        addCall(app, "13700000003", CallLog.Calls.OUTGOING_TYPE, now - 4000) // the main number's call
        val home = openHome(app)
        later(1000) // the tab's refresh once the sub-numbers are in
        val tab = home.supportFragmentManager.findFragmentByTag("callfragment")!!.requireView()
        val calls = tab.findViewById<RecyclerView>(R.id.rv_call_list)
        assertEquals(listOf(listOf("1", "13700000001", "呼入"), listOf("2", "13700000002", "未接")),
                rows(calls, 2).map { it.take(3) })

        calls.getChildAt(0).performClick() // the record fills the dial pad
        assertEquals("13700000001", tab.findViewById<TextView>(R.id.tv_dial_input).text.toString())
        tab.findViewById<View>(R.id.dial_dodial).performClick()
        val numbers = tab.findViewById<RecyclerView>(R.id.rv_num_list)
        assertEquals(listOf(listOf("副号1: 13912340001 拨打"), listOf("副号2: 13912340002 拨打")), rows(numbers, 2))
        numbers.getChildAt(1).performClick() // sub-number 2 is switched off all week
        assertEquals("当前号码已关机，请至[管理]页面查看详情", toast())
        assertNull(shadowOf(app).nextStartedActivity)
        numbers.getChildAt(0).performClick()
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, dial.action)
        assertEquals("tel:12583113700000001", dial.dataString)
    }

    @Test
    fun aHashTypedOnTheDialPadIsDialled() {
        val app = start()
        val home = openHome(app)
        later(1000)
        val tab = home.supportFragmentManager.findFragmentByTag("callfragment")!!.requireView()
        listOf(R.id.dial_1, R.id.dial_0, R.id.dial_0, R.id.dial_8, R.id.dial_6, R.id.dial_sharp)
                .forEach { tab.findViewById<View>(it).performClick() }
        tab.findViewById<View>(R.id.dial_dodial).performClick()
        val numbers = tab.findViewById<RecyclerView>(R.id.rv_num_list)
        rows(numbers, 2)
        numbers.getChildAt(0).performClick()
        assertEquals("12583110086#", shadowOf(app).nextStartedActivity.data!!.schemeSpecificPart)
    }
}
