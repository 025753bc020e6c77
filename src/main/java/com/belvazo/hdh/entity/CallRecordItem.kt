/*
 * Wraps one call log entry and turns its raw fields into display values: a today-or-date label
 * with the time, a localized type label, a color that singles out missed calls, and a sub index
 * read from the number. Each display method reads only the stored fields and the given context, so
 * they can be called in any order.
 */
package com.belvazo.hdh.entity

import android.content.Context
import android.provider.CallLog
import androidx.core.content.ContextCompat
import com.belvazo.hdh.R
import com.belvazo.hyhcommon.utils.notification.ToastUtil
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class CallRecordItem(var name: String?, var date: Long, var number: String, var type: Int) {


    /**
     * Computed once, when the object is created, from the number passed in; "125832..." gives 2
     * and "5550100" gives 1.
     */
    val subIndex = parseSubIndex(number)

    /**
     * Pads to two digits, so 7 becomes "07" while 12 stays "12".
     */
    private fun formateNumber(number: Int) = if (number < 10) "0$number" else "" + number

    fun getFormatedDateFromLong(context: Context): String? {
        // Today's year and day of year are read first because the same calendar is then moved to
        // the record's time, which replaces them.
        val nowCalendar = Calendar.getInstance(Locale.CHINA)
        val nowYear = nowCalendar.get(Calendar.YEAR)
        val nowDay = nowCalendar.get(Calendar.DAY_OF_YEAR)
        nowCalendar.time = Date(date)
        val year = nowCalendar.get(Calendar.YEAR)
        val month = nowCalendar.get(Calendar.MONTH) + 1
        val day = nowCalendar.get(Calendar.DAY_OF_MONTH)
        val dayOfYear = nowCalendar.get(Calendar.DAY_OF_YEAR)

        val hour = nowCalendar.get(Calendar.HOUR_OF_DAY)
        val minute = nowCalendar.get(Calendar.MINUTE)
        val time = String.format("%s:%s", formateNumber(hour), formateNumber(minute))
        // A call from today yields "今天  09:05"; any other day, even one in another year, yields
        // only month and day, e.g. "03月07日  14:30".
        return if (nowYear == year && nowDay == dayOfYear) "今天  $time" else formateNumber(month) + "月" + formateNumber(day) + "日" + "  $time"
    }

    fun getStringForType(context: Context): String {
        // Any type code not listed here falls to the generic label.
        val id = when (type) {
            CallLog.Calls.INCOMING_TYPE -> R.string.hdh_call_type_incoming
            CallLog.Calls.OUTGOING_TYPE -> R.string.hdh_call_type_outgoing
            CallLog.Calls.MISSED_TYPE -> R.string.hdh_call_type_missed
            CallLog.Calls.REJECTED_TYPE -> R.string.hdh_call_type_rejected
            else -> R.string.hdh_call_type_other
        }
        return context.getString(id)
    }

    fun getTypeColor(context: Context): Int {
        // Only missed calls get red; rejected calls and all other types share the half-black
        // color.
        val id = if (type == CallLog.Calls.MISSED_TYPE) R.color.gesture_lock_red else R.color.black_half
        return ContextCompat.getColor(context, id)
    }

    fun onClick(context: Context) {
        // Shows the raw number as a toast.
        ToastUtil.showToast(context, number)
    }

    // Numbers starting with "12583" carry their sub index as the sixth character; all others use 1
    private fun parseSubIndex(address: String) = if (address.startsWith("12583") && address.length > 5 && address[5] in '0'..'9') address.substring(5, 6).toInt() else 1
}
