package com.belvazo.hyhlibrary.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.belvazo.hyhlibrary.util.Logger
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

@Suppress("PrivatePropertyName")
class WaveView(context: Context) : View(context){
    /**
     * Log tag used by drawWaves.
     */
    private var TAG:String = WaveView::class.java.simpleName

    companion object WaveViewCompanion{
        private val WAVE_COLOR_LIGHT = Color.parseColor("#20FFFFFF")
        private val WAVE_COLOR_DARK = Color.parseColor("#2FFFFFFF")
    }

    /**
     * The ratio of wave length to the width of the whole view.
     * should be a float between 0 and 1
     */
    var waveLengthRatio:Float = 0F
        set(value) {
            if(value !in 0.0F..1.0F) throw IllegalArgumentException("Wave length ratio must be a float between 0 and 1")
            field = value
        }

    /**
     * The ratio of water level to the height of whole view.
     * this should be a float between 0 and 1.
     */
    var waterLevel:Float = 0F
        set(value) {
            if(value !in 0.0F..1.0F) throw IllegalArgumentException("Water level ratio must be a float between 0 and 1")
            field = value
        }

    /**
     * The ratio of wave height to the height of whole view.
     * this should be a float between 0 and 1
     */
    var waveHeight:Float = 0F
        set(value) {
            if(value !in 0.0F..1.0F) throw IllegalArgumentException("Wave height ratio must be a float between 0 and 1")
            field = value
        }

    /**
     * The height arrays are filled in onSizeChanged, which runs before the first onDraw.
     */
    private val frontPaint:Paint = Paint().apply { color = WAVE_COLOR_LIGHT }
    private val backPaint:Paint = Paint(frontPaint).apply { color = WAVE_COLOR_DARK }

    private var drawing = false

    private lateinit var upperWaveHeights: FloatArray
    private lateinit var lowerWaveHeights:FloatArray

    private var defaultWidth = 0F
    private var defaultHeight = 0F

    fun setDrawing(drawing: Boolean) {
        this.drawing = drawing
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // These defaults are set on every measure pass but are not read anywhere here.
        defaultWidth = 50F
        defaultHeight = 100F
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // One height per column: the water line at h*(1-waterLevel), moved by a wave of
        // h*waveHeight; the lower wave uses cosine with 0.8 times the phase step.
        upperWaveHeights = FloatArray(w) { (h*waveHeight* sin(it*waveLengthRatio*PI/180) + h*(1-waterLevel)).toFloat() }
        lowerWaveHeights = FloatArray(w) { (h*waveHeight* cos(it*waveLengthRatio*0.8F*PI/180) + h*(1-waterLevel)).toFloat() }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawWaves(canvas, upperWaveHeights, lowerWaveHeights)
    }


    private fun drawWaves(canvas:Canvas?, upperWaveHeights:FloatArray, lowerWaveHeights:FloatArray) {
        Logger.verbose(TAG, "Draw waves")
        canvas?.also { canvas ->
            val startTime = System.currentTimeMillis()
            var index = 0
            // Reads one entry per canvas column, so both arrays must be at least canvas.width
            // long.
            while(index < canvas.width){
                val x = index.toFloat()
                val h = upperWaveHeights[index]
                canvas.drawLine(x, lowerWaveHeights[index], x, bottom.toFloat(), frontPaint)
                canvas.drawLine(x, h, x, bottom.toFloat(), backPaint)
                index ++
            }
            Logger.debug(TAG, "Draw canvas cost: ${System.currentTimeMillis() - startTime}")
        }
    }

}
