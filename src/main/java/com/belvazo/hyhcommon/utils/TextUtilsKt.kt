/*
 * String helpers that turn colour strings into colour ints and HTML markup into styled text,
 * hiding parse failures and API-level differences.
 */
@file:JvmName("TextUtilsKt")

package com.belvazo.hyhcommon.utils

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spanned

fun parseColor(colorString: String?): Int {
    // Null, blank and unparseable input all return Color.TRANSPARENT (0); for example, "#FF0000"
    // gives 0xFFFF0000.
    if (!colorString.isNullOrBlank()) {
        try {
            return Color.parseColor(colorString)
        } catch (e: IllegalArgumentException) {
        }
    }
    return Color.TRANSPARENT
}

fun String.toHtml(): Spanned {
    return when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // FROM_HTML_MODE_LEGACY on API 24 and up keeps the behaviour of the single-argument call
        // used on older versions.
        true -> Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
        else -> @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}
