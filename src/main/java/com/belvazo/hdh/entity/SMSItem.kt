/*
 * Holds one text message with its address, body, timestamp, type and read flag, and derives from
 * those fields a display time label and a sub index.
 */
package com.belvazo.hdh.entity

import android.content.Context
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class SMSItem(val address: String, val body: String, var date: Long, val type: Int, val read: Int) {

    /**
     * Two-digit padding for the time and date parts, e.g. 5 becomes "05".
     */
    private fun formateNumber(number: Int) = if (number < 10) "0$number" else "" + number

    fun getFormatedDateFromLong(context: Context): String? {
        // Today's year and day are read before the calendar is set to the message time; in the
        // other order the message would be compared with itself and always show 今天.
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
        // A message from today shows "今天  08:30"; one from 25 December shows "12月25日  08:30"
        // whatever its year.
        return if (nowYear == year && nowDay == dayOfYear) "今天  $time" else formateNumber(month) + "月" + formateNumber(day) + "日" + "  $time"
    }

    // Addresses containing "12583" carry their sub index as the character right after it; all others use 1
    val subIndex: Int get() = address.substringAfter("12583", "").firstOrNull()?.toString()?.toIntOrNull() ?: 1
}
