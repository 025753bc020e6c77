/*
 * Reports whether the stored RATED_VERSION int equals the app's current version code. A missing
 * value reads as 0.
 */
package com.belvazo.hyhhome.util

import android.content.Context
import com.belvazo.hyhcore.prefs.getSharedPreferences
import com.belvazo.hyhcore.util.DeviceUtils

object RatedVersionChecker {
    fun isRatedForCurrentVersion(context: Context): Boolean {
        val prefs = getSharedPreferences(context, null)
        return prefs.getInt("RATED_VERSION", 0) == DeviceUtils.getAppVersionCode(context)
    }
}
