/*
 * Paints a header background as the lower parts of large filled ovals centered on the view. Two
 * stacked copies of a wide oval sit at the bottom, and a narrower oval is drawn over them. All the
 * ovals share one bounds rectangle, which carries the raised oval's bottom edge from drawBottomArc
 * to drawTopArc, so onDraw must call them in that order.
 */
package com.belvazo.hyhauth.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.belvazo.hyhcommon.utils.dpToPx

class HeaderBgView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    // The top arc's larger angle gives it the smaller circle, so the band of the raised bottom
    // circle shows between the two towards the sides.
    private var bottomAngle: Double = Math.PI / 3
    private var topAngle: Double = Math.PI / 2
    private var paint: Paint = Paint()
    private var bounds: RectF = RectF()

    private fun drawTopArc(canvas: Canvas) {
        // The radius is the width over the sine of half the angle: at width 300 this gives about
        // 424 here and 600 for the bottom arc.
        val r = (width / Math.sin(topAngle * 0.5)).toFloat()
        // Keeps the bottom edge left by drawBottomArc
        val y = bounds.bottom
        bounds.set(width * 0.5f - r, y - 2 * r, width * 0.5f + r, y)
        paint.color = -14311960
        canvas.drawOval(bounds, paint)
    }

    private fun drawBottomArc(canvas: Canvas) {
        val r = (width / Math.sin(bottomAngle * 0.5)).toFloat()
        paint.color = -7745794
        bounds.set(width * 0.5f - r, height - 2 * r, width * 0.5f + r, height.toFloat())
        canvas.drawOval(bounds, paint)
        paint.color = -10503432
        // Shifting the oval up 16dp and painting it again leaves a crescent of the first color
        // below its lower curve, 16dp thick at the center and thinning towards the sides.
        bounds.offset(0f, -context.dpToPx(16f).toFloat())
        canvas.drawOval(bounds, paint)
    }

    override fun onDraw(canvas: Canvas) {
        drawBottomArc(canvas)
        drawTopArc(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only EXACTLY yields a size; AT_MOST and UNSPECIFIED (mode 0) measure as 0, so the view
        // shows only when its parent gives it an exact size.
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var widthResult = 0
        when (widthMode) {
            MeasureSpec.AT_MOST, 0 -> {}
            MeasureSpec.EXACTLY -> widthResult = widthSize
        }

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        var heightResult = 0
        when (heightMode) {
            MeasureSpec.AT_MOST, 0 -> {}
            MeasureSpec.EXACTLY -> heightResult = heightSize
        }
        setMeasuredDimension(widthResult, heightResult)
    }
}
