/*
 * Turns each string into a clickable tag TextView with a fixed text size, colour, horizontal
 * padding and a tinted rounded background, all sharing one click listener.
 */
@file:JvmName("TagsLayoutKt")

package com.belvazo.hyhsearch.widget

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belvazo.hyhsearch.R
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor

fun Array<String>.mapToTextView(context: Context, listener: View.OnClickListener) : List<TextView> {
    // Builds a fresh, mutated drawable on each call, so the tint applied here does not change
    // other users of the same drawable resource.
    fun tagBg() = ContextCompat.getDrawable(context, R.drawable.search_bar_input_box_background)?.mutate()?.apply {
        setColorFilter(Color.parseColor("#f3f5f7"), PorterDuff.Mode.SRC_ATOP)
    }

    return map {
        TextView(context).apply {
            text = it
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            textColor = Color.parseColor("#444444")
            horizontalPadding = dip(19)
            // Called once per tag, so each view owns its own drawable instance.
            backgroundDrawable = tagBg()
            gravity = Gravity.CENTER_VERTICAL
            setOnClickListener(listener)
        }
    }
}
