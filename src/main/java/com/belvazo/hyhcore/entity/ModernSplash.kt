/*
 * Describes a splash screen read from JSON, with a time window and two image variants.
 * shouldPublish parses start and end with the object's own format pattern and reports whether the
 * current time lies strictly between them. getProperImageUrl picks the long image on tall screens,
 * judged by the display's height-to-width ratio.
 */
package com.belvazo.hyhcore.entity

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.google.gson.annotations.SerializedName
import com.belvazo.hyhlibrary.util.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class ModernSplash(
        var version: Int,
        var type: Int,
        var start: String,
        var end: String,
        var format: String,
        var ignorable: Boolean,
        var countdown: Int,
        @SerializedName("img") var imageUrl: String?,
        @SerializedName("long-img") var longImageUrl: String?
) {

    companion object {
        const val TYPE_FULL = 0
        const val TYPE_HALF = 1
        // height/width ratio at or above which a screen counts as long
        private val RATIO_LONG_SCREEN = 1.8f
    }

    /**
     * 判断本对象相对于当前时间是否处于生效区间内
     *
     * @return true表示应该生效
     */
    fun shouldPublish(): Boolean {
        try {
            // Locale.US keeps month and day names independent of the device language. A bad
            // pattern or an unparsable date throws, is logged and yields false.
            val sdf = SimpleDateFormat(format, Locale.US)
            val now = Date()
            val startDate = sdf.parse(start)
            val endDate = sdf.parse(end)
            // Both comparisons are strict, so a start equal to the current instant does not count
            // as live yet.
            return if (startDate.before(now) && endDate.after(now)) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            Logger.e("ModernSplash", e)
            return false
        }

    }


    /**
     * 获取合适的图片url <br>
     * 调用方应使用本方法来获取图片url，而不是直接访问成员变量
     *
     * @param context 上下文
     * @return 合适的图片url   <br>
     */
    fun getProperImageUrl(context: Context): String? {
        if (isLongScreen(context)) {
            // Returns null when no long image was supplied; there is no fallback to imageUrl.
            return longImageUrl
        }
        return imageUrl
    }

    /**
     * 判断是否长形屏幕
     */
    private fun isLongScreen(context: Context): Boolean {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        if (windowManager != null) {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            // 长宽比大于等于1.8则认为是长形屏幕
            val ratio = metrics.heightPixels.toFloat() / metrics.widthPixels.toFloat()
            return ratio >= RATIO_LONG_SCREEN
        } else {
            // Without a window manager the normal image is used.
            return false
        }
    }
}
