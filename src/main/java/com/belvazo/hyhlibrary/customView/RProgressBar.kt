/*
 * Custom view that draws a circular progress indicator: a filled inner disc, a full background
 * ring and a foreground arc whose sweep is set by progress. The ring width and the colours come
 * from XML attributes with fallbacks, and they are read once at construction. Assigning progress
 * clamps it to 0..100 and posts a redraw. onDraw recomputes all geometry from the current size on
 * every pass.
 */
package com.belvazo.hyhlibrary.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import com.belvazo.hyhlibrary.R

/**
 * 自定义圆弧进度条
 */
class RProgressBar(context: Context, val attrs: AttributeSet): View(context, attrs) {


    private val defaultRoundWidth = 50
    private val defaultRoundBgColor = ContextCompat.getColor(context, R.color.color_c8e9e0)
    private val defaultRoundForeColor = ContextCompat.getColor(context, R.color.color_48b698)    //绿
    private val defaultTextColor = ContextCompat.getColor(context, R.color.black)
    private val defaultRoundBgFillColor = ContextCompat.getColor(context, R.color.color_f3f5f7)   //白
    private val defaultTextSize = 30
    private val maxValue = 100.0f


    private val roundWidth: Int
    private val roundBgColor: Int
    private val roundForeColor: Int
    private val textColor: Int
    private val textSize: Int
    private val roundBgFillColor: Int

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.RProgressBar)

        // The fallback of 50 is used as raw pixels; only values that come from attributes are
        // converted from their dimension unit.
        roundWidth = typeArray.getDimensionPixelOffset(R.styleable.RProgressBar_roundWidth, defaultRoundWidth)
        roundBgColor = typeArray.getColor(R.styleable.RProgressBar_roundBgColor, defaultRoundBgColor)
        roundForeColor = typeArray.getColor(R.styleable.RProgressBar_roundForeColor, defaultRoundForeColor)
        textColor = typeArray.getColor(R.styleable.RProgressBar_textColor, defaultTextColor)
        textSize = typeArray.getDimensionPixelSize(R.styleable.RProgressBar_textSize, defaultTextSize)
        roundBgFillColor = typeArray.getColor(R.styleable.RProgressBar_roundBgFillColor, defaultRoundBgFillColor)

        typeArray.recycle()
    }

    /**
     * Created once and reused by every onDraw, so each drawing step sets the colour and style it
     * relies on.
     */
    private val paint: Paint = Paint()
    private val arcRect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //取宽高最小值作为控件的直径适配
        val radius = Math.min(width, height) - roundWidth

        paint?.isAntiAlias = true
        //画中心灰色
        paint?.color = roundBgFillColor
        paint?.style = Paint.Style.FILL
        // radius actually holds a diameter, the shorter side minus the ring width, and it is
        // halved here: for a 300x200 view with roundWidth 50 it is 150, giving a 75 px circle
        // whose stroke reaches 25 px further out, exactly the 100 px half-height.
        canvas?.drawCircle(width/2f, height/2f, radius/2f, paint)

        //画外圈浅绿
        paint?.strokeWidth = roundWidth.toFloat()
        paint?.color = roundBgColor
        paint?.style = Paint.Style.STROKE
        // The stroke is centred on the same circle as the fill, so the ring covers the disc's
        // edge.
        canvas?.drawCircle(width/2f, height/2f, radius/2f, paint)

        //画进度
        if (progress > 0) {
            paint?.color = roundForeColor
            // The bounds match the circle drawn above; -90 starts the arc at twelve o'clock and it
            // sweeps clockwise, so a progress of 25 gives 90 degrees.
            arcRect.left = width/2f - radius/2f
            arcRect.right = (width + radius)/2f
            arcRect.top = (height - radius)/2f
            arcRect.bottom = (height + radius)/2f
            //画弧
            canvas?.drawArc(arcRect, -90f, 360 * progress / maxValue, false, paint)
        }
    }

    var progress: Float = 0.0f
    set(value){
        // Clamping to 0..maxValue keeps the sweep within one full turn; postInvalidate lets the
        // setter be called from any thread.
        if (value > maxValue) {
            field = maxValue
        } else if (value < 0) {
            field = 0.0f
        }else{
            field = value
        }
        postInvalidate()
    }

}
