/*
 * Circular progress ring view: the progress setter clamps values to 0–100 and requests a redraw,
 * and onDraw paints a filled disc, a full background ring, then a foreground arc sized by
 * progress. Ring width and colours come from XML attributes read once at construction, and one
 * Paint is restyled between draw steps, so their order matters.
 */
package com.belvazo.hyhbackup.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.belvazo.hyhbackup.R

/**
 * 圆形进度条
 */
class RProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val paint: Paint = Paint()

    private val rect = RectF()

    private var roundWidth = 0
    private var roundBgColor = 0
    private var roundForeColor = 0
    private var roundBgFillColor = 0

    var progress: Float = 0f
        set(value) {
            // Out-of-range values are clamped, e.g. 130 becomes 100 and -5 becomes 0;
            // postInvalidate lets this be set from a non-UI thread.
            var currProgress = value
            if (currProgress < 0) {
                currProgress = 0f
            } else if (currProgress > 100) {
                currProgress = 100f
            }
            field = currProgress
            postInvalidate()
        }

    init {

        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.RProgressBar)
        roundWidth = typeArray.getDimensionPixelOffset(R.styleable.RProgressBar_roundWidth, 50)
        roundBgColor = typeArray.getColor(R.styleable.RProgressBar_roundBgColor, 0XFFC8E9E0.toInt())
        roundForeColor = typeArray.getColor(R.styleable.RProgressBar_roundForeColor, 0XFF48B698.toInt())
        // 文字颜色和大小只读取，当前未使用
        typeArray.getColor(R.styleable.RProgressBar_textColor, 0XFF000000.toInt())
        typeArray.getDimensionPixelSize(R.styleable.RProgressBar_textSize, 30)
        roundBgFillColor = typeArray.getColor(R.styleable.RProgressBar_roundBgFillColor, 0XFFF3F5F7.toInt())

        typeArray.recycle()
    }


    @SuppressLint("CanvasSize")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        //Draw filled circle
        val diameter = (if (width > height) height else width) - roundWidth

        // The diameter subtracts roundWidth because the stroke straddles the circle's edge: a
        // 200×150 view with roundWidth 50 gives radius 50, so the ring's outer edge reaches 75,
        // exactly half the height.
        paint.isAntiAlias = true
        paint.color = roundBgFillColor
        paint.style = Paint.Style.FILL
        canvas?.drawCircle(width / 2.0f, height / 2.0f, diameter / 2.0f, paint)

        //圆背景
        paint.strokeWidth = roundWidth.toFloat()
        paint.color = roundBgColor
        paint.style = Paint.Style.STROKE
        canvas?.drawCircle(width / 2.0f, height / 2.0f, diameter / 2.0f, paint)

        //  画圆弧 ，画圆环的进度
        if (progress > 0) {
            // Reuses the STROKE style and width set for the background ring; the arc starts at
            // -90° (top) and sweeps clockwise, so progress 25 gives a 90° sweep.
            paint.color = roundForeColor
            rect.left = width / 2f - diameter / 2f
            rect.right = (width + diameter) / 2f
            rect.top = (height - diameter) / 2f
            rect.bottom = (height + diameter) / 2f
            canvas?.drawArc(rect, -90f, 360 * progress / 100f, false, paint)
        }
    }
}
