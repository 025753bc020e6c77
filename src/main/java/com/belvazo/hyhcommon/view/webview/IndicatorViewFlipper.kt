/*
 * A ViewFlipper that draws a row of position indicators over its children and flips between them
 * on a horizontal fling. The init block reads the styled attributes once and also creates the
 * gesture detector, so the detector exists before any touch arrives. Each dispatchDraw may clip to
 * a rounded rectangle, then draws the children, then one indicator per child. Touches go through
 * the detector only while there are at least two children. Its listener calls showPrevious or
 * showNext on this flipper.
 */
package com.belvazo.hyhcommon.view.webview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.widget.ViewFlipper

import androidx.core.view.GestureDetectorCompat

import com.belvazo.hyhcommon.R
import com.belvazo.hyhcommon.utils.use

import org.jetbrains.anko.dip

class IndicatorViewFlipper(context: Context, attrs: AttributeSet?) : ViewFlipper(context, attrs) {

    /**
     * Assigned at the end of initAttributes, which init calls; reading it before then would throw.
     */
    private lateinit var mGestureDetector: GestureDetectorCompat

    private companion object {
        private const val DEFAULT_INDICATOR_HEIGHT = 3
        private const val DEFAULT_INTERVAL = 6
        private const val DEFAULT_HIGHLIGHT_WIDTH = 30
        private const val DEFAULT_NORMAL_WIDTH = 3
        /**
         * Alpha values on the 0 to 255 scale, one for the current child's indicator and one for
         * the others.
         */
        private const val FULL_ALPHA = 204
        private const val HALF_ALPHA = 150
    }

    /**
     * Holds Gravity.BOTTOM or Gravity.TOP after initAttributes, or stays 0 if the attribute had
     * neither bit set; dispatchDraw draws at the bottom for any value but TOP.
     */
    private var indicatorGravity = 0
    private var verticalMargin = 0
    private var horizontalMargin = 0
    private var indicatorHeight = 0
    private var highlightWidth = 0
    private var normalWidth = 0
    private var cornerRadius = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    /**
     * The initializer value is always overwritten by initAttributes, whose fallback is 6 raw
     * pixels rather than dip.
     */
    private var interval = 8

    init {
        initAttributes(context, attrs)
    }

    /**
     * The bar's corner radius is always dip(3), independent of both indicatorHeight and
     * cornerRadius.
     */
    private fun drawIndicator(canvas: Canvas, startX: Float, startY: Float, endX: Float, endY: Float) {
        rect.let {
            it.left = startX
            it.top = startY
            it.right = endX
            it.bottom = endY
        }
        canvas.drawRoundRect(rect,
                context.dip(DEFAULT_INDICATOR_HEIGHT).toFloat(),
                context.dip(DEFAULT_INDICATOR_HEIGHT).toFloat(),
                paint)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.IndicatorViewFlipper).use {
            val gravity = it.getInt(R.styleable.IndicatorViewFlipper_indicator_gravity, Gravity.BOTTOM)
            when {
                // Bottom is tested first, so a value that contains both the bottom and the top
                // bits resolves to bottom.
                gravity and Gravity.BOTTOM == Gravity.BOTTOM -> indicatorGravity = Gravity.BOTTOM
                gravity and Gravity.TOP == Gravity.TOP -> indicatorGravity = Gravity.TOP
            }
            verticalMargin = it.getDimensionPixelSize(R.styleable.IndicatorViewFlipper_indicator_vertical_margin, 0)
            indicatorHeight = it.getDimensionPixelSize(R.styleable.IndicatorViewFlipper_indicator_height, context.dip(DEFAULT_INDICATOR_HEIGHT))

            horizontalMargin = it.getDimensionPixelOffset(R.styleable.IndicatorViewFlipper_indicator_horizontal_margin, 0)
            interval = it.getDimensionPixelSize(R.styleable.IndicatorViewFlipper_indicator_interval, DEFAULT_INTERVAL)
            normalWidth = it.getDimensionPixelSize(R.styleable.IndicatorViewFlipper_indicator_normal_width, context.dip(DEFAULT_NORMAL_WIDTH))
            highlightWidth = it.getDimensionPixelSize(R.styleable.IndicatorViewFlipper_indicator_highlight_width, context.dip(DEFAULT_HIGHLIGHT_WIDTH))

            // Only used to clip the children in dispatchDraw; it does not shape the indicators.
            cornerRadius = it.getDimensionPixelSize(R.styleable.IndicatorViewFlipper_cornerRadius, 0).toFloat()
            paint.color = it.getColor(R.styleable.IndicatorViewFlipper_indicator_color, Color.BLACK)
        }
        mGestureDetector = GestureDetectorCompat(context, FlipGestureListener(this))
    }

    /**
     * Indicators and fling handling apply only when this holds; with zero or one child the view
     * acts as a plain ViewFlipper.
     */
    private fun hasMultipleChildren(): Boolean {
        return childCount > 1
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Clip the children to a rounded rectangle when a corner radius is set
        if (cornerRadius > 0 && width > cornerRadius * 2 && height > cornerRadius * 2) {
            val w = width.toFloat()
            val h = height.toFloat()
            val r = cornerRadius
            // The size check above keeps the four corner curves from overlapping. A new Path is
            // built each frame from straight edges joined by quadratic curves whose control points
            // are the view's corners.
            val path = Path()
            path.moveTo(r, 0f)
            path.lineTo(w - r, 0f)
            path.quadTo(w, 0f, w, r)
            path.lineTo(w, h - r)
            path.quadTo(w, h, w - r, h)
            path.lineTo(r, h)
            path.quadTo(0f, h, 0f, h - r)
            path.lineTo(0f, r)
            path.quadTo(0f, 0f, r, 0f)
            canvas.clipPath(path)
        }
        // Clipping before this call cuts the children to the rounded shape; the indicators drawn
        // after it sit on top of the children, inside the same clip.
        super.dispatchDraw(canvas)
        if (hasMultipleChildren()) {
            // With bottom gravity, height 400, no padding, margin 10 and indicatorHeight 9, the
            // indicators span y = 381 to 390.
            val bottom = if (indicatorGravity == Gravity.TOP) paddingTop + verticalMargin + indicatorHeight
                    else height - paddingBottom - verticalMargin
            val top = bottom - indicatorHeight
            // Example with highlightWidth 30, normalWidth 3, interval 6 and three children showing
            // index 1: a dot at x 0, the bar from x 9 to 39, then a dot at x 45. Left padding is
            // not added.
            var startX: Int = horizontalMargin
            // If currentView is not a child, indexOfChild gives -1 and every child gets a dot.
            val currentIndex = indexOfChild(currentView)

            // The current child is shown as a rounded bar, the others as dots
            for (idx in 0 until childCount) {
                paint.alpha = if (currentIndex == idx) FULL_ALPHA else HALF_ALPHA
                when {
                    currentIndex == idx -> {
                        drawIndicator(canvas, startX.toFloat(), top.toFloat(), (startX + highlightWidth).toFloat(), bottom.toFloat())
                        startX += highlightWidth + interval
                    }
                    else -> {
                        // The dot's diameter is indicatorHeight and it is centred in the indicator
                        // row, while the cursor advances by normalWidth plus interval.
                        canvas.drawCircle(startX + indicatorHeight * .5f,
                                top + indicatorHeight * .5f,
                                indicatorHeight * .5f,
                                paint)
                        startX += normalWidth + interval
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Takes the gesture from the children only once the detector reports it handled. With this
        // listener that means a fling was recognised, and the flip has already been triggered.
        if (hasMultipleChildren() && mGestureDetector.onTouchEvent(ev)) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true keeps the rest of the gesture coming here, so the detector sees both the
        // down and the later up that form a fling; the detector's own result is ignored.
        return if (hasMultipleChildren()) {
            mGestureDetector.onTouchEvent(event)
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    private class FlipGestureListener(private val flipper: ViewFlipper)
        : GestureDetector.SimpleOnGestureListener() {

        /**
         * Minimum horizontal travel in pixels between the down event and the final event; velocity
         * is only checked by the detector itself.
         */
        private val threshold = 100f

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {

            // Example: a down at x 50 and an up at x 200 give +150, which is over 100, so the
            // previous child is shown. Travel within ±100 flips nothing but still returns true and
            // consumes the fling.
            if (e2.x - e1.x > threshold) {
                flipper.showPrevious()
            } else if (e2.x - e1.x < -threshold) {
                flipper.showNext()
            }
            return true
        }
    }
}
