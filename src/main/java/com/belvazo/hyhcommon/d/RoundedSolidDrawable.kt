/*
 * Fills its bounds with one solid color as a pill, a rectangle whose corner radius is half its
 * shorter side.
 */
package com.belvazo.hyhcommon.d

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Build
import kotlin.math.min

/**
 * 圆角图形。
 */
class RoundedSolidDrawable(color: Int) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.style = Paint.Style.FILL
        it.color = color
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        // Redraws so the new alpha shows at once.
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val shape = 2

        // 圆角半径为短边的一半
        val r = 0.5f * min(bounds.height(), bounds.width())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(
                bounds.left.toFloat(),
                bounds.top.toFloat(),
                bounds.right.toFloat(),
                bounds.bottom.toFloat(),
                r, r,
                paint
            )
        } else {
            // Before API 21 the pill is built from two circles and a rectangle between their
            // centers; shape is fixed at 2, so that case always runs. For 200×60 the circles sit
            // at x 30 and 170.
            when (shape) {
                2 -> {
                    canvas.drawCircle(r, r, r, paint)
                    canvas.drawRect(r, 0f, bounds.width().toFloat() - r, bounds.bottom.toFloat(), paint)
                    canvas.drawCircle(bounds.width() - r, bounds.height() - r, r, paint)
                }
            }
        }
    }

    override fun getOpacity(): Int = PixelFormat.OPAQUE

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }
}
