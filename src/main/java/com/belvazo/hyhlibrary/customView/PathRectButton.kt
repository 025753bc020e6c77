/*
 * A TextView that draws a rounded, pill-shaped outline around its text. Each measure pass sets the
 * view size and pre-renders the full outline in baseColor into a bitmap. onDraw paints that
 * bitmap, then paints the part of the outline covered by `progress` in foreColor. A linear
 * ValueAnimator from 0 to 1 feeds `progress` through updateListener, which redraws on each frame
 * and calls animListener once the value reaches 1. onDraw needs mBaseBitmap, which exists only
 * after a measure pass with positive width and height.
 */
package com.belvazo.hyhlibrary.customView

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.belvazo.hyhlibrary.R
import com.belvazo.hyhlibrary.util.Logger
import com.belvazo.hyhlibrary.util.ObjectCache

/**
 * 基于TextView
 *
 * 圆角矩形边框按钮，边框可按进度以动画方式绘制
 */

class PathRectButton(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    /**
     * Built by createBaseBitmap during onMeasure; reading it before then throws, because it is
     * lateinit.
     */
    private lateinit var mBaseBitmap: Bitmap
    var animListener: AnimListener? = null
    /**
     * View尺寸
     */
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * The fraction of the outline drawn in foreColor, from 0 to 1, written only by updateListener.
     */
    private var progress = 0f
    private val progressPath = Path()
    private val scratchPath = Path()
    /**
     * Shared by the base bitmap and the progress outline. Its color is overwritten before each
     * drawing.
     */
    private val strokePaint: Paint
    private val updateListener: ValueAnimator.AnimatorUpdateListener
    private var animator: ValueAnimator
    // 未完成部分的笔刷颜色
    var baseColor: Int = 0
    // 已完成部分的颜色
    var foreColor: Int = 0
    /**
     * Delegates to strokePaint. The base bitmap shows a new width only after the next measure
     * pass.
     */
    var strokeWidth: Float
        get() = strokePaint.strokeWidth
        set(value) {
            strokePaint.strokeWidth = value
        }

    /**
     * Removing before adding keeps a single copy of updateListener across repeated calls.
     */
    fun startAnimation() {
        Logger.debug("PathRectButton", "Animator status: " + (animator != null))
        animator.removeUpdateListener(updateListener)
        animator.addUpdateListener(updateListener)
        animator.start()
    }

    /**
     * Listeners are removed first, so the jump to 1 inside end() neither updates progress nor
     * fires onProgressComplete.
     */
    fun stopAnimation() {
        animator.removeAllUpdateListeners()
        animator.end()
    }

    fun setDuration(ms: Long) {
        animator.setDuration(ms)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draw the base path
        canvas.drawBitmap(mBaseBitmap, 0f, 0f, null)
        // Draw the progress path
        strokePaint.color = foreColor
        // progressPath is reused, so it is cleared before each frame rebuilds it.
        progressPath.reset()
        canvas.drawPath(buildProgressPath(progressPath, progress, strokePaint), strokePaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The text's own size, which super.onMeasure kept within an AT_MOST bound, is the default.
        viewWidth = measureDimension(measuredWidth, widthMeasureSpec)
        viewHeight = measureDimension(measuredHeight, heightMeasureSpec)
        Logger.debug("PathRectButton", "width/height: $viewWidth / $viewHeight")
        setMeasuredDimension(viewWidth, viewHeight)
        // Bitmap.createBitmap rejects zero dimensions, so the bitmap is built only for a positive
        // size.
        if (viewWidth > 0 && viewHeight > 0) {
            createBaseBitmap()
        }
    }

    /**
     * Determines one dimension of this view
     * @param measureSpec A measureSpec packed into an int
     * @return The size of the view, honoring constraints from measureSpec
     */
    private fun measureDimension(defaultSize: Int, measureSpec: Int): Int {
        val measureMode = View.MeasureSpec.getMode(measureSpec)
        val measureSize = View.MeasureSpec.getSize(measureSpec)
        val result: Int
        if (measureMode == View.MeasureSpec.EXACTLY) {
            //We were told how big to be
            result = measureSize
        } else {
            result = defaultSize
        }
        return result
    }

    private fun calculateRadius(width: Int, height: Int): Float {
        return Math.min(width, height) * 0.5f
    }

    /**
     * Walks the outline clockwise: top edge, right arc, bottom edge, left arc. The full length is
     * 2*hLength + 2*cLength, and progressValue picks a fraction of it.
     */
    private fun buildProgressPath(path: Path, progressValue: Float, paint: Paint): Path {
        val halfStroke = paint.strokeWidth * 0.5f
        val radius = calculateRadius(viewWidth, viewHeight)
        val r = radius - halfStroke
        val hLength = viewWidth - 2 * r - 2 * halfStroke
        val cLength = (Math.PI * r).toFloat()
        val nLength = hLength * 2 + cLength * 2
        val tlArc = RectF(halfStroke, halfStroke, halfStroke + 2 * r, halfStroke + 2 * r)
        val trArc = RectF(viewWidth - halfStroke - 2 * r, tlArc.top,
                viewWidth - halfStroke, tlArc.bottom)

        path.moveTo(r + 2 * halfStroke, halfStroke)
        // For a 200x60 view with stroke 2: r=29, hLength=140, cLength≈91.1 and nLength≈462.2. A
        // progress of 0.4 gives about 184.9, which covers the full top edge and leaves 44.9, or
        // about an 88.7° sweep, for the right arc.
        var currentValue = nLength * progressValue

        if (currentValue <= hLength) {
            path.lineTo(r + currentValue, halfStroke)
        } else {
            path.lineTo(r + hLength, halfStroke)
        }
        // Subtracts the length used so far, clamped at 0, so later segments are skipped once
        // progress runs out.
        currentValue = Math.max(0f, currentValue - hLength)

        if (currentValue > 0) {
            if (currentValue < cLength) {
                // 270° is the top of the arc, and a positive sweep goes clockwise; the sweep angle
                // is proportional to the arc length drawn.
                path.arcTo(trArc, 270f, currentValue / cLength * 180)
            } else {
                path.arcTo(trArc, 270f, 180f)
            }
            currentValue = Math.max(0f, currentValue - cLength)
        }

        if (currentValue > 0) {
            if (currentValue <= hLength) {
                // The bottom edge runs right to left along tlArc.bottom.
                path.lineTo(viewWidth - (r + 2 * halfStroke) - currentValue, tlArc.bottom)
            } else {
                path.lineTo(r + 2 * halfStroke, tlArc.bottom)
            }
            currentValue = Math.max(0f, currentValue - hLength)
        }

        if (currentValue > 0) {
            // At progress 1 the remainder equals cLength, so the sweep reaches exactly 180°.
            path.arcTo(tlArc, 90f, currentValue / cLength * 180)
        }
        return path
    }

    /**
     * Draws the whole outline at progress 1 in baseColor. strokePaint keeps baseColor afterwards
     * until onDraw sets foreColor.
     */
    private fun createBaseBitmap() {
        val bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.TRANSPARENT)
        val paint = strokePaint
        paint.color = baseColor
        canvas.drawPath(buildProgressPath(Path(), 1f, paint), paint)
        mBaseBitmap = bitmap
    }

    interface AnimListener {
        // Callback method when progress complete
        fun onProgressComplete()
    }

    companion object {
        private val DEFAULT_BASE_COLOR = Color.parseColor("#999999")
    }

    init {
        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        strokePaint.style = Paint.Style.STROKE
        // On the last frame a 0-to-1 float animator yields exactly 1f, which triggers the
        // completion callback.
        updateListener = ValueAnimator.AnimatorUpdateListener {
            animation ->
            progress = animation.animatedValue as Float
            Logger.debug("PathRectButton", "CurrentProgress: $progress")
            invalidate()
            if (progress == 1.0f) {
                animListener?.onProgressComplete()
            }
        }
        animator = ValueAnimator.ofFloat(0f, 1f)
        animator.interpolator = LinearInterpolator()
        // Attribute defaults are a 1dp stroke via ObjectCache.dp2px, DEFAULT_BASE_COLOR and blue.
        // If reading fails, earlier values stay, and the array is recycled in every case.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PathRectButton, 0, 0)
        try {
            strokeWidth = typedArray.getDimensionPixelSize(R.styleable.PathRectButton_strokeWidth,
                    ObjectCache.dp2px(context, 1f)).toFloat()
            baseColor = typedArray.getColor(R.styleable.PathRectButton_baseColor, DEFAULT_BASE_COLOR)
            foreColor = typedArray.getColor(R.styleable.PathRectButton_foreColor, Color.BLUE)
        } catch (e: Exception) {
            Logger.error("PathRectButton", Log.getStackTraceString(e))
        } finally {
            typedArray.recycle()
        }
    }
}
