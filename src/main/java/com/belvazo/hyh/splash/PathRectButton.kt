/*
 * Draws a capsule outline around the text. The full outline in baseColor is cached in a bitmap on
 * each measure. Each draw then traces a foreColor outline over it up to the current progress,
 * which a linear 0-to-1 animator sets before firing onAnimatorFinishedListener at 1. onMeasure
 * must have run with a positive size before onDraw reads the bitmap.
 */
package com.belvazo.hyh.splash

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
import com.belvazo.hyh.R
import com.belvazo.hyhcommon.utils.dpToPx
import kotlin.math.PI
import kotlin.math.max
import kotlin.math.min

class PathRectButton(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    //内容块变量
    private var width: Int = 0
    private var height: Int = 0
    private lateinit var mBaseBitmap: Bitmap

    //动画相关
    private var animator: ValueAnimator
    private var progress: Float = 0f

    //画笔相关
    private val path = Path()
    /**
     * The stroke is centred on the path, which is why buildPath insets every coordinate by half
     * the stroke width.
     */
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    //Hook
    var onAnimatorFinishedListener: (() -> Unit)? = null

    //设定相关
    var strokeWidth: Float
        get() = strokePaint.strokeWidth
        set(value) {strokePaint.strokeWidth = value}
    /**
     * Only createBaseBitmap reads this, so a change shows only after the next measure rebuilds the
     * bitmap.
     */
    var baseColor: Int = 0
    var foreColor: Int = 0

    /**
     * Fires the finish hook on the frame whose value equals exactly 1, after invalidating so that
     * last frame is still drawn.
     */
    private val updateListener = ValueAnimator.AnimatorUpdateListener {
        progress = it.animatedValue as Float
        invalidate()
        if (progress == 1f) {
            onAnimatorFinishedListener?.invoke()
        }
    }

    init {
        animator = ValueAnimator.ofFloat(0f, 1f)
        animator.interpolator = LinearInterpolator()



        // recycle sits in finally so the TypedArray is released even if reading an attribute
        // throws.
        context.obtainStyledAttributes(attrs, R.styleable.PathRectButton, 0, 0).run {
            try {
                strokeWidth = getDimensionPixelSize(R.styleable.PathRectButton_strokeWidth, context.dpToPx(1F)).toFloat()
                baseColor = getColor(R.styleable.PathRectButton_baseColor, 0xFF999999.toInt())
                foreColor = getColor(R.styleable.PathRectButton_foreColor, Color.BLUE)
            } catch (e: Exception) {
                Log.getStackTraceString(e)
            } finally {
                recycle()
            }
        }
    }

    /**
     * EXACTLY takes the given size; AT_MOST and UNSPECIFIED fall back to defaultSize, which callers
     * pass as the text's own size from super.onMeasure (kept within an AT_MOST bound).
     */
    private fun resolveMeasuredSize(defaultSize: Int, measureSpec: Int): Int = when (View.MeasureSpec.getMode(measureSpec)) {
        View.MeasureSpec.EXACTLY -> View.MeasureSpec.getSize(measureSpec)
        else -> defaultSize//View.MeasureSpec.AT_MOST, View.MeasureSpec.UNSPECIFIED
    }

    /**
     * Appends the first progress fraction of the outline, going clockwise from the left end of the
     * top edge: top edge, right semicircle, bottom edge, left semicircle. Example: width 200,
     * height 60 and stroke 2 give half 1, radius 29, straight edges of 140 and semicircles near
     * 91.1. Progress 0.5 then covers about 231.1, which is the top edge plus exactly the right
     * semicircle.
     */
    private fun buildPath(path: Path, progress: Float, paint: Paint): Path = path.also {
        val half = paint.strokeWidth *.5f
        val radius = computeRadius(width, height) - half
        val centerLineLength = width - (radius * 2) - (half * 2)
        val perimeter = (PI * radius).toFloat()

        val leftTopX = half * 2 + radius
        val rightTopX = width - leftTopX

        val lTopRectF = RectF(half, half, half + radius * 2, half + radius * 2)
        val rTopRectF = RectF(width - half - radius * 2, lTopRectF.top, (width - half), lTopRectF.bottom)

        it.moveTo(leftTopX, half)

        var remainingLength = progress * (centerLineLength * 2 + perimeter * 2)
        if (remainingLength > centerLineLength) {
            it.lineTo(radius + centerLineLength, half)
        } else {
            it.lineTo(radius + remainingLength, half)
        }

        remainingLength = max(.0f, remainingLength - centerLineLength)
        if (remainingLength > .0f) {
            if (remainingLength < perimeter) {
                // Starts at the arc's top (270 degrees) and sweeps clockwise by the same share of
                // 180 degrees that the remaining distance is of one semicircle.
                it.arcTo(rTopRectF, 270f, remainingLength / perimeter * 180)
            } else {
                it.arcTo(rTopRectF, 270f, 180f)
            }
            remainingLength = max(.0f, remainingLength - perimeter)
        }

        if (remainingLength > .0f) {
            if (remainingLength > centerLineLength) {
                it.lineTo(leftTopX, rTopRectF.bottom)
            } else {
                it.lineTo(rightTopX - remainingLength, rTopRectF.bottom)
            }
            remainingLength = max(.0f, remainingLength - centerLineLength)
        }

        if (remainingLength > .0f) {
            // Starts at the bottom (90 degrees). At progress 1 the remaining distance equals one
            // semicircle, giving 180 degrees and closing the outline.
            it.arcTo(lTopRectF, 90f, remainingLength / perimeter * 180)
        }
    }

    fun startAnimation() {
        animator.removeUpdateListener(updateListener)
        animator.addUpdateListener(updateListener)
        animator.start()
    }

    fun cancelAnimation() {
        // Listeners are removed before end, so the jump to the final value neither moves progress
        // nor fires the finish hook.
        animator.removeAllUpdateListeners()
        animator.end()
    }

    fun setDuration(duration: Long) {
        animator.duration = duration
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawBitmap(mBaseBitmap, .0f, .0f, null)
        // Reset on every draw because createBaseBitmap leaves strokePaint at baseColor.
        strokePaint.color = foreColor
        path.reset()
        buildPath(path, progress, strokePaint)
        canvas.drawPath(path, strokePaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        width = this.resolveMeasuredSize(measuredWidth, widthMeasureSpec)
        height = this.resolveMeasuredSize(measuredHeight, heightMeasureSpec)
        setMeasuredDimension(width, height)
        if (width > 0 && height > 0) {
            createBaseBitmap()
        }
    }

    /**
     * In a view taller than wide, the straight edges have zero length and the outline becomes a
     * circle at the top.
     */
    private fun computeRadius(width: Int, height: Int): Float {
        return min(width, height) * .5f
    }

    private fun createBaseBitmap() {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.TRANSPARENT)
        strokePaint.color = baseColor
        val basePath = Path()
        buildPath(basePath, 1f, strokePaint)
        canvas.drawPath(basePath, strokePaint)

        mBaseBitmap = bitmap
    }
}
