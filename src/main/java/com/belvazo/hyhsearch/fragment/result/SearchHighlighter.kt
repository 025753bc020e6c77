/*
 * Colors the first case-insensitive occurrence of item.source inside item.name with the theme's
 * primary color, and returns the plain name when there is no match. For example, the name "Weather
 * Today" with source "today" gets a span over indices 8 to 13.
 */
package com.belvazo.hyhsearch.fragment.result

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.belvazo.hyhsearch.R
import com.belvazo.hyhsearch.entity.Searchable

object SearchHighlighter {
    fun highlightMatch(context: Context, item: Searchable): CharSequence {
        val start = item.name.indexOf(item.source, ignoreCase = true)
        return when {
            start >= 0 -> SpannableString(item.name).apply {
                setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.themeColorPrimary)), start, start + item.source.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            else -> item.name
        }
    }
}
