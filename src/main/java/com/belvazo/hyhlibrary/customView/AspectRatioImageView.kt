/*
 * An ImageView that sets FIT_XY scaling in every constructor. When its drawable has a positive
 * intrinsic height, it takes the width from the measure spec and derives the height from it, so
 * the image keeps its own aspect ratio. Otherwise, normal ImageView measuring applies.
 */
package com.belvazo.hyhlibrary.customView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

/**
 * 自适应 | 按比例显示的ImageView
 *
 */

class AspectRatioImageView : ImageView {

    constructor(context: Context) : super(context) {
        setupScaleType()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupScaleType()
    }

    constructor(context: Context, attrs: AttributeSet,
                defStyle: Int) : super(context, attrs, defStyle) {
        setupScaleType()
    }

    private fun setupScaleType() {
        scaleType = ImageView.ScaleType.FIT_XY
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = drawable

        if (drawable != null && drawable.intrinsicHeight > 0) {
            val size = View.MeasureSpec.getSize(widthMeasureSpec)
            // A spec size of 0 falls back to the width in the layout params.
            val width = if (size > 0) size else layoutParams.width
            // Integer arithmetic keeps the drawable's ratio: a width of 300 with a 200x100
            // drawable gives a height of 150.
            val height = width * drawable.intrinsicHeight / drawable.intrinsicWidth
            setMeasuredDimension(width, height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
