/*
 * Turns a menu into a splash or null. The description is parsed as ModernSplash with its image
 * URLs resolved, and the title's JSON map supplies version and type. The splash is kept only if it
 * passes both checks below.
 */
package com.belvazo.hyh.splash

import android.content.Context
import android.util.Log
import com.google.gson.reflect.TypeToken
import com.belvazo.hyh.entity.ModernSplash
import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhcommon.utils.UrlUtils
import com.belvazo.hyhcore.menu.MenuMapper
import com.belvazo.hyhcore.menu.model.Menu
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SplashLoader: MenuMapper<ModernSplash?> {

    class SplashVersionTypeToken: TypeToken<Map<String, Int>>()

    /**
     * Example: a title of {"version":0,"type":2} passes, while a missing type becomes -1 and
     * fails.
     */
    private fun isVersionValid(splash: ModernSplash) = (splash.version == 0 && splash.type != -1)

    private fun isWithinSchedule(splash: ModernSplash): Boolean {
        var result = false
        try {
            SimpleDateFormat(splash.format, Locale.US).run {
                val currentDate = Date()
                val start = parse(splash.start)
                val stop = parse(splash.end)
                // Both bounds are exclusive, and parsing uses splash.format under Locale.US. Any
                // exception, such as an unparsable date, leaves the result false.
                result = start.before(currentDate) && stop.after(currentDate)
            }
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        }
        return result
    }

    override fun convert(context: Context, menu: Menu): ModernSplash? {
        var splash: ModernSplash?
        JsonUtils.parseJsonSafely(menu.description, ModernSplash::class.java).apply {
            splash = this
            this?.let {
                it.imageUrl = it.imageUrl?.let { url -> UrlUtils.resolveUrl(context, url) }
                it.longImageUrl = it.longImageUrl?.let { url -> UrlUtils.resolveUrl(context, url) }
            }
        }?.let {
            // A title that fails to parse leaves both fields as the description set them.
            JsonUtils.parseJsonTypeSafely<Map<String, Int>>(menu.title, SplashVersionTypeToken().type)?.let { map ->
                it.version = map["version"] ?: -1
                it.type = map["type"] ?: -1
            }
            if (!(isVersionValid(it) && isWithinSchedule(it))) {
                splash = null
            }
        }
        return splash
    }
}
