package com.belvazo.hyhcommon.utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Remembers the day (and the user) of the last daily sign-in done in the web page.
 */
object SignedDayStore {
    private const val PREFS = "signed_day"
    private const val KEY_DAY = "day"
    private const val KEY_USER = "user"

    private fun today(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    @JvmStatic
    fun markSignedToday(context: Context, userName: String?) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_DAY, today())
                .putString(KEY_USER, userName)
                .apply()
    }

    @JvmStatic
    fun isSignedToday(context: Context, userName: String?): Boolean =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).let {
                it.getString(KEY_DAY, null) == today() && it.getString(KEY_USER, null) == userName
            }
}
