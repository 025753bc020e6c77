package com.belvazo.hyhhome.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A progress bar drawable rounded at both ends: a track in [color] and, over it, the filled part
 * for [progress] (0 to 100), which takes the colour filter.
 */
class DoubleRoundProgressDrawable : Drawable() {
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    var color: Int
        get() = trackPaint.color
        set(value) {
            trackPaint.color = value
            invalidateSelf()
        }

    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        val b = bounds
        val radius = b.height() / 2f
        rect.set(b.left.toFloat(), b.top.toFloat(), b.right.toFloat(), b.bottom.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        if (progress > 0) {
            rect.right = b.left + b.width() * progress / 100f
            canvas.drawRoundRect(rect, radius, radius, progressPaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        trackPaint.alpha = alpha
        progressPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        progressPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun onLevelChange(level: Int): Boolean {
        // A ProgressBar reports its progress as a level from 0 to 10000.
        progress = level / 100
        return true
    }
}
