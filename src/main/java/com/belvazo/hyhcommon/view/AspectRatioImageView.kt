/*
 * Sizes an image view to its full measured width and a height that keeps the drawable's
 * proportions, and draws the image stretched to those bounds with FIT_XY. Both constructors set
 * the scale type before any measure pass. When there is no drawable, or its intrinsic height is
 * not positive, onMeasure falls back to normal ImageView measuring.
 */
package com.belvazo.hyhcommon.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

/**
 * An ImageView that fills its measured width and sets its height to keep the drawable's aspect ratio.
 */
class AspectRatioImageView : ImageView {
    constructor(context: Context) : super(context) {
        configureScaleType()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        configureScaleType()
    }

    private fun configureScaleType() {
        super.setScaleType(ScaleType.FIT_XY)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = drawable?.let { it.takeIf { it.intrinsicHeight > 0 } }
        if (drawable != null) {
            // When the spec size is 0, the width is taken from layoutParams.width instead.
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
                .let { if (it > 0) it else null } ?: layoutParams.width
            // E.g. width 300 with a 400x200 drawable gives height 300*200/400 = 150, with integer
            // division truncating.
            setMeasuredDimension(width, width * drawable.intrinsicHeight / drawable.intrinsicWidth)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
