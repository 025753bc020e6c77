package com.belvazo.hdh.viewmodel

import android.provider.CallLog
import com.belvazo.hdh.entity.CallRecordItem
import com.belvazo.hdh.entity.HdhSubPhoneInfoItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NumberFilterTest {

    private fun call(number: String) = CallRecordItem(null, 0, number, CallLog.Calls.INCOMING_TYPE)

    private fun sub(order: String) = HdhSubPhoneInfoItem().apply { this.order = order }

    @Test
    fun onlyCallsThroughTheUsersSubNumbersPass() {
        val filter = NumberFilter(listOf(sub("1"), sub("3")))
        assertTrue(filter.test(call("1258311")))
        assertTrue(filter.test(call("12583313700000001")))
        assertFalse(filter.test(call("12583213700000001"))) // sub-number 2 is not the user's
        assertFalse(filter.test(call("13712583100000001"))) // 12583 not in front
        assertFalse(filter.test(call("125831"))) // no number after the index
        assertFalse(NumberFilter(emptyList()).test(call("12583113700000001")))
    }

    @Test
    fun theStripperDropsPrefixAndIndexWhichTheRecordKeeps() {
        val record = call("12583313700000001")
        NumberPrefixStripper.instance.accept(record)
        assertEquals("13700000001", record.number)
        assertEquals(3, record.subIndex)
        assertEquals(1, call("13700000001").subIndex)
    }
}
