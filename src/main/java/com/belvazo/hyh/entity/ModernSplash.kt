/*
 * Gson-mapped splash-screen settings. The image is picked by the screen's height-to-width ratio,
 * and the splash is shown only inside a time window parsed with its own format string.
 */
package com.belvazo.hyh.entity

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class ModernSplash(var version: Int, var type: Int, var start: String, var end: String, var format: String, var ignorable: Boolean, var countdown: Int, @SerializedName("img") var imageUrl: String?, @SerializedName("long-img") var longImageUrl: String?) {

    companion object {
        const val TYPE_HALF = 1
        const val TYPE_FULL = 0

        /**
         * For example, 2340×1080 gives about 2.17, which uses longImageUrl, while 1920×1080 gives
         * about 1.78, which uses imageUrl.
         */
        private const val RATIO_LONG_SCREEN: Float = 1.8f
    }

    private fun isLongScreen(context: Context): Boolean {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        return windowManager?.let {
            val metrics: DisplayMetrics = DisplayMetrics()
            it.defaultDisplay.getMetrics(metrics)
            metrics.heightPixels.toFloat() / metrics.widthPixels >= RATIO_LONG_SCREEN
        } ?: false
    }

    fun getProperImageUrl(context: Context): String? {
        // The chosen field is returned as is, so the result can be null even when the other URL is
        // set.
        return if(isLongScreen(context)) longImageUrl else imageUrl
    }

    /**
     * Both bounds are exclusive, so the exact start instant does not publish. Any parse failure,
     * including an invalid pattern in format, is swallowed and returns false.
     */
    fun shouldPublish(): Boolean {
        try {
            val sdf = SimpleDateFormat(format, Locale.US)
            val now = Date()
            val start = sdf.parse(start)
            val end = sdf.parse(end)
            return start.before(now) && end.after(now)
        } catch (e: Exception) { }
        return false
    }
}
