/*
 * Fills a path whose outline is chosen by an integer shape code. The fill is the start color, or a
 * horizontal linear gradient once an end color is set. The path and shader are rebuilt on every
 * draw from the current bounds, shape, tipRatio and end color, so the setters take effect on the
 * next draw. Codes 0 to 3 are handled, and any other code throws at draw time, not when set.
 */
package com.belvazo.hyhcommon.d

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import kotlin.math.min

/**
 * 按形状渐变的 [Drawable]
 *
 * 使用注意：
 *
 *     Default tip ratio: 0.1f
 */
@Suppress("unused")
class ShapeGradientDrawable(
    startColor: Int,
    private var shape: Int,
    private var tipRatio: Float
) : Drawable() {
    /**
     * Defaults to shape 1; the one-argument constructor also defaults tipRatio to 0.1.
     */
    constructor(startColor: Int, tipRatio: Float) : this(startColor, 1, tipRatio)

    constructor(startColor: Int) : this(startColor, 0.1f)

    private var startColor: Int = startColor
    private var endColor: Int? = null
    private val paint = Paint().also {
        it.color = this.startColor
        it.isAntiAlias = true
    }

    /**
     * 结束色。
     */
    fun setEndColor(color: Int?) {
        endColor = color
    }

    fun setShape(shape: Int) {
        this.shape = shape
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun draw(canvas: Canvas) {
        // draw bg
        paint.shader = endColor?.let {
            // The gradient spans x from 0 to bounds.right and repeats beyond it; a null endColor
            // leaves no shader, so the start color fills the shape.
            LinearGradient(0f, 0f, bounds.right.toFloat(), 0f, startColor, it, Shader.TileMode.REPEAT)
        }

        val path = Path().also { p ->
            // 从左上角开始。
            p.moveTo(bounds.left.toFloat(), bounds.top.toFloat())
            // Shapes 0 and 1 leave the contour open, and the default fill style closes it back to
            // the top-left corner.
            when (shape) {
                1 -> {
                    p.lineTo(bounds.right.toFloat(), bounds.top.toFloat())
                    // Shape 1 notches the right edge inward to a point at mid-height; with right
                    // 200 and tipRatio 0.1 the point sits at x 180.
                    p.lineTo(bounds.right - bounds.right * tipRatio, bounds.exactCenterY())
                    p.lineTo(bounds.right.toFloat(), bounds.bottom.toFloat())
                    p.lineTo(bounds.left.toFloat(), bounds.bottom.toFloat())
                }
                0 -> {
                    p.lineTo(bounds.left.toFloat(), bounds.bottom.toFloat())
                    // Shape 0 notches the bottom edge upward to a point at center x; with bottom
                    // 100 and tipRatio 0.1 the point sits at y 90.
                    p.lineTo(bounds.exactCenterX(), bounds.bottom - bounds.bottom * tipRatio)
                    p.lineTo(bounds.right.toFloat(), bounds.bottom.toFloat())
                    p.lineTo(bounds.right.toFloat(), bounds.top.toFloat())
                }
                2 -> {
                    // Shape 2 joins a circle to a rectangle that starts one radius in from the
                    // left, with the radius being the smaller center coordinate.
                    p.addCircle(
                        bounds.exactCenterY(),
                        bounds.exactCenterY(),
                        min(bounds.exactCenterX(), bounds.exactCenterY()),
                        Path.Direction.CW
                    )

                    p.addRect(
                        RectF().also { rf ->
                            rf.left = bounds.left + min(bounds.exactCenterX(), bounds.exactCenterY())
                            rf.top = bounds.top.toFloat()
                            rf.bottom = bounds.bottom.toFloat()
                            rf.right = bounds.right.toFloat()
                        },
                        Path.Direction.CW
                    )
                }
                3 -> {
                    // For 200×100 bounds cChange is 170, so the bottom edge stops at x 170 and the
                    // right side slants up to the top-right corner.
                    val cChange = bounds.width() - bounds.height() * 0.3f

                    p.lineTo(bounds.left.toFloat(), bounds.bottom.toFloat())
                    p.lineTo(bounds.left + cChange, bounds.bottom.toFloat())
                    p.lineTo(bounds.right.toFloat(), bounds.top.toFloat())
                    p.close()// 闭合路径
                }
                else -> throw IllegalArgumentException("Unknown style: $shape")
            }
        }
        canvas.drawPath(path, paint)
    }

    override fun getOpacity(): Int = PixelFormat.OPAQUE

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }
}
