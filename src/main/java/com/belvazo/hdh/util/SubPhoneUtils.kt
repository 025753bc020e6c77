/*
 * Decides from HdhSubPhoneInfoItem data whether a sub number is powered on right now, and whether
 * a call or SMS number belongs to a known sub number. It also keeps a per-user flag for a
 * permission hint. isPowerOnNow reads the local clock and checks up to three timing slots through
 * isTimingActive, which combines the weekday mask with the time window.
 */
package com.belvazo.hdh.util

import android.content.Context
import com.belvazo.hdh.entity.HdhSubPhoneInfoItem
import com.belvazo.hyhcore.prefs.getSharedPreferences
import com.belvazo.hyhcore.prefs.savePreference
import com.belvazo.hyhcore.util.Md5Utils
import java.util.Calendar

object SubPhoneUtils {

    /**
     * Maps Calendar weekdays to a Monday-first index: MONDAY (2) gives 0, SATURDAY (7) gives 5,
     * and SUNDAY gives 6.
     */
    private fun toDayIndex(dayOfWeek: Int): Int {
        return if (dayOfWeek != Calendar.SUNDAY) {
            dayOfWeek - Calendar.MONDAY
        } else {
            6
        }
    }

    /**
     * The mask needs exactly seven characters, Monday first; for "1111100", Monday through Friday
     * match and the weekend does not.
     */
    private fun isDayEnabled(date: String, dayOfWeek: Int): Boolean {
        return date.length == 7
                && date.substring(toDayIndex(dayOfWeek), toDayIndex(dayOfWeek) + 1) == "1"
    }

    /**
     * Times are four-character HHmm strings compared as numbers, both ends inclusive: at 08:30
     * current is 830, which falls inside "0800" to "1800". A window whose start is after its end
     * matches no time, and non-numeric strings make toInt throw.
     */
    private fun isTimeInRange(onTime: String, offTime: String, hour: Int, minute: Int): Boolean {
        if (onTime.length != 4 || offTime.length != 4) {
            return false
        }
        val start = onTime.toInt()
        val end = offTime.toInt()
        val current = (hour * 100) + minute
        return start <= current && end >= current
    }

    private fun isTimingActive(
        entity: HdhSubPhoneInfoItem.PowerTimingEntity?,
        dayOfWeek: Int,
        hour: Int,
        minute: Int
    ): Boolean {
        entity ?: return true   // 无时段限制 → 当作在线
        if (entity.status != "ON") {
            return false
        }
        if (!isDayEnabled(entity.date, dayOfWeek)) {
            return false
        }
        return isTimeInRange(entity.ontime, entity.offtime, hour, minute)
    }

    /**
     * A null item counts as off. Otherwise any one active slot is enough, and a single null slot
     * on its own counts as active.
     */
    @JvmStatic
    fun isPowerOnNow(item: HdhSubPhoneInfoItem?): Boolean {
        if (item == null) {
            return false
        }
        val calendar = Calendar.getInstance()
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        return isTimingActive(item.powertiming1, dayOfWeek, hour, minute)
                || isTimingActive(item.powertiming2, dayOfWeek, hour, minute)
                || isTimingActive(item.powertiming3, dayOfWeek, hour, minute)
    }

    @JvmStatic
    fun hasSubIndex(subIndex: String, list: List<HdhSubPhoneInfoItem>): Boolean {
        if (list.isEmpty()) {
            return false
        }
        return list.any { it.order == subIndex }
    }

    /**
     * Matches the literal prefix 12583, then a sub index at position 5, then at least one more
     * character. For example, in "125832" followed by digits, "2" is compared against each item's
     * order.
     */
    @JvmStatic
    fun isSubNumber(num: String, list: List<HdhSubPhoneInfoItem>): Boolean {
        if (list.isEmpty()) {
            return false
        }
        return num.startsWith("12583")
                && num.length >= 7
                && hasSubIndex(num.substring(5, 6), list)
    }

    /**
     * Keys the flag by Md5Utils.md5 of userTel, so each user gets their own entry in the
     * "UserSetting" preferences.
     */
    private fun permissionHintKey(userTel: String): String {
        return Md5Utils.md5(userTel) + "_hdh_permission_hint"
    }

    /**
     * Returns false until setPermissionHintShown has stored true for the same userTel.
     */
    @JvmStatic
    fun isPermissionHintShown(context: Context, userTel: String): Boolean {
        val sp = getSharedPreferences(
            context,
            "UserSetting"
        )
        return sp.getBoolean(permissionHintKey(userTel), false)
    }

    @JvmStatic
    fun setPermissionHintShown(context: Context, userTel: String) {
        savePreference(
            context,
            permissionHintKey(userTel),
            true,
            "UserSetting"
        )
    }
}
