package com.belvazo.hyhlibrary.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.belvazo.hyhlibrary.util.Logger
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

@Suppress("PrivatePropertyName")
class WaveSurfaceView(context: Context):SurfaceView(context), SurfaceHolder.Callback, Runnable{
    private val TAG = "WaveSurfaceView"

    constructor(context: Context, attrs: AttributeSet?): this(context)

    companion object WaveSurfaceColors{
        private val WAVE_COLOR_LIGHT = Color.parseColor("#20FFFFFF")
        private val WAVE_COLOR_DARK = Color.parseColor("#2FFFFFFF")
    }

    private var debug = false
    private var drawing = false

    /**
     * the Angle in unit degree
     */
    private var angle = 0

    /**
     * The ratio of wave length to the width of the whole surface view.
     * should be a float between 0 and 1
     */
    var waveLengthRatio:Float = 0.25F
        set(value) {
            if(value !in 0.0F..1.0F) throw IllegalArgumentException("Wave length ratio must be a float between 0 and 1")
            field = value
        }

    /**
     * The ratio of water level to the height of whole surface view.
     * this should be a float between 0 and 1.
     */
    var waterLevel:Float = 0.25F
        set(value) {
            if(value !in 0.0F..1.0F) throw IllegalArgumentException("Water level ratio must be a float between 0 and 1")
            field = value
            waterLinePixels = height*(1-value)
        }

    /**
     * The ratio of wave height to the height of whole surface view.
     * this should be a float between 0 and 1
     */
    var waveHeight:Float = 0.08F
        set(value) {
            if(value !in 0.0F..1.0F) throw IllegalArgumentException("Wave height ratio must be a float between 0 and 1")
            field = value
            waveHeightPixels = height*value
        }

    /**
     * defines the actual height of a wave in pixel, relative to [waveHeight] and the height of the surface
     */
    private var waveHeightPixels:Float = 0F
    /**
     * defines the actual height of the water level in pixels, relative to [waterLevel] and the height of the surface
     */
    private var waterLinePixels:Float = 0F

    private val frontPaint:Paint = Paint().apply { color = WAVE_COLOR_LIGHT }
    private val backPaint:Paint = Paint(frontPaint).apply { color = WAVE_COLOR_DARK }
    private val defaultPaint:Paint = Paint()

    private val frameIntervalMs = 24L

    init{
        setZOrderOnTop(true)
        holder.addCallback(this)
        holder.setFormat(PixelFormat.TRANSPARENT)
    }

    fun setDrawing(drawing: Boolean) {
        this.drawing = drawing
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        Logger.debug(TAG, "surfaceChanged -- width:$width , height: $height")
        waveHeightPixels = height*waveHeight
        // The water line is measured from the top, so waterLevel 0.25 on a 400 px surface puts it
        // at y = 300.
        waterLinePixels = height*(1-waterLevel)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Stops the loop in run; a frame already under way may still try to lock the canvas.
        drawing = false
    }

    /**
     * Synchronized on the view, so only one draw runs at a time.
     */
    @Synchronized
    private fun drawWaves(upperWaveHeights:FloatArray, lowerWaveHeights:FloatArray) {
        var canvas = holder.lockCanvas()
        canvas?.apply {
            val startTime = System.currentTimeMillis()
            var h:Float
            // Clears to transparent first, because the surface is transparent and on top, and old
            // frames would otherwise stay.
            drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            var index = 0
            var x:Float
            while(index < width - 1){
                x = index.toFloat()
                h = upperWaveHeights[index]
                // Each column is a vertical line from the wave height down to the bottom, drawn
                // front first, then back.
                drawLine(x, lowerWaveHeights[index], x, bottom.toFloat(), frontPaint)
                drawLine(x, h, x, bottom.toFloat(), backPaint)
                index++
            }
            // Posting can fail once the surface is gone; the error is ignored so the drawing
            // thread can end.
            try{ holder.unlockCanvasAndPost(this) }catch(e:java.lang.Exception){}
            if(debug) Logger.debug(TAG, "Draw canvas cost: ${System.currentTimeMillis() - startTime}")
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        drawing = true
        Thread(this).start()
    }

    override fun run() {
        // Arrays are sized from width when the thread starts; a later width change does not resize
        // them.
        val upperWaveHeights = FloatArray(width)
        val lowerWaveHeights = FloatArray(width)
        var currentTime:Long
        while(drawing){
            currentTime = System.currentTimeMillis()
            // The angle steps one degree per frame through 0..360, so a full phase cycle takes 361
            // frames.
            angle = if (angle == 360) 0 else angle + 1
            var index = 0
            // The last column, width - 1, is never filled or drawn.
            while(index < width - 1){
                // Phase in degrees grows by waveLengthRatio per pixel; with ratio 0.25 one full
                // sine period spans 1440 pixels.
                upperWaveHeights[index] = (waveHeightPixels* sin((angle + index*waveLengthRatio)*PI/180) + waterLinePixels).toFloat()
                // The front wave uses cosine with 0.8 times the phase step, so the two waves drift
                // out of step.
                lowerWaveHeights[index] = (waveHeightPixels* cos((angle + index*waveLengthRatio*0.8F)*PI/180) + waterLinePixels).toFloat()
                index ++
            }
            val costTime = System.currentTimeMillis() - currentTime
            if(debug) Logger.verbose(TAG, "cost Time = $costTime")

            // Sleeps only the rest of the 24 ms frame budget, aiming at about 41 frames per
            // second; slow frames draw at once.
            if (costTime < frameIntervalMs){
                try {
                    Thread.sleep(frameIntervalMs - costTime)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            drawWaves(upperWaveHeights, lowerWaveHeights)
        }
    }
}
