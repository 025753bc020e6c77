/*
 * A button that can replace its label with a row of dots or a centered result icon, as chosen by
 * the integer state read in onDraw. setSuccessState stops any running animator, switches to the
 * success state and fades the success drawable from alpha 0 to 255 over duration ms, invalidating
 * each frame. When the fade ends, an inner listener posts the caller's callback after delay ms and
 * then makes the button clickable. Without a success drawable the callback runs at once. Detaching
 * from the window cancels the animator.
 */
package com.belvazo.hyhcommon.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatButton
import org.jetbrains.anko.dip

class ProgressStateButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {

    private lateinit var dotPaint: Paint
    // 0: normal, 1: progress dots, 2: success, 3: failure
    private var state = 0
    private var progressAnimator: ValueAnimator? = null

    var successDrawable: Drawable? = null
    var failureDrawable: Drawable? = null
    private var duration: Long = 0
    private var delay: Long = 0
    private lateinit var mAlphaArray: IntArray

    /**
     * The dot count is the alpha array's length; setting it allocates a new array, so every dot's
     * alpha restarts at 0.
     */
    private var mDotAmount: Int
        get() = mAlphaArray.size
        set(amount) {
            if (amount <= 0) {
                throw IllegalArgumentException("The amount of dots must be positive")
            }
            this.mAlphaArray = IntArray(amount)
        }
    private var dotSpacing = 0
    private var dotRadius = 0
    /**
     * Setting a color throws while state is 1, the dot-drawing state.
     */
    var mDotColor: Int = 0
        set(color) = if (state == 1) {
            throw IllegalArgumentException("Cannot set color of the dots while the progress animation is running")
        } else {
            field = color
        }
    var mDotFadingDuration: Long = 0

    private fun <T : Drawable> fitDrawable(drawable: T): T {
        val ratio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
        // A drawable relatively wider than the view is fitted by width, else by height; both inset
        // by context.dip(16). E.g. a 100x100 drawable in 200x100 takes the height branch.
        val (actualWidth, actualHeight) = if (ratio >= width.toFloat() / height) {
            val w = width - context.dip(16)
            w to (w / ratio).toInt()
        } else {
            val h = height - context.dip(16)
            val w = (h * ratio).toInt()
            "drawable actucal width/height = $w / $h -- intrinsic width / height = ${drawable.intrinsicWidth} / ${drawable.intrinsicHeight}"
            w to h
        }

        // Centers the fitted size; e.g. a 184x84 drawable in a 200x100 view gets left 8 and top 8.
        val x = 0.5F * (width - actualWidth)
        val y = 0.5F * (height - actualHeight)

        drawable.setBounds(x.toInt(), y.toInt(), actualWidth + x.toInt(), actualHeight + y.toInt())
        return drawable
    }

    private fun drawDots(canvas: Canvas) {
        // The row, n diameters plus n-1 gaps wide, is centered in the padded width. E.g. width
        // 200, no padding, 3 dots of radius 5 and spacing 10: x = 0.5*(200-30-20) = 75, giving
        // centers 80, 100 and 120.
        var x = 0.5f * (width - paddingLeft - paddingRight - mDotAmount * dotRadius * 2 - (mDotAmount - 1) * dotSpacing) + paddingLeft
        for (i in 0..mDotAmount - 1) {
            val cx = (x + dotRadius + i * (dotSpacing + dotRadius * 2))
            val cy = 0.5f * height
            val radius = dotRadius.toFloat()
            // Each dot's opacity comes from its slot in mAlphaArray.
            dotPaint.alpha = mAlphaArray[i]
            canvas.drawCircle(cx, cy, radius, dotPaint)
        }
    }

    private fun fadeInDrawable(drawable: Drawable, callback: (ProgressStateButton) -> Unit) {
        // The animator is kept in progressAnimator so that cancelProgressAnimation and
        // onDetachedFromWindow can stop the fade as well.
        progressAnimator = ValueAnimator.ofInt(0, 255).apply {
            repeatCount = 0
            duration = this@ProgressStateButton.duration
            interpolator = LinearInterpolator()
            addUpdateListener {
                drawable.alpha = it.animatedValue as Int
                invalidate()
            }
            addListener(AnimationEndListener(drawable, callback))
        }
        progressAnimator?.start()
    }

    private fun cancelProgressAnimation() {
        // Android's animator calls onAnimationEnd after cancel, so a cancelled fade still
        // schedules its callback.
        progressAnimator?.cancel()
    }

    fun setSuccessState(callback: (ProgressStateButton) -> Unit) {
        cancelProgressAnimation()
        // The state is set before the fade starts, so every onDraw during the fade draws the
        // success drawable.
        state = 2
        // The local copy lets the null check smart-cast the mutable property.
        val successDrawable = successDrawable
        if (successDrawable != null) {
            fadeInDrawable(successDrawable, callback)
        } else {
            callback(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelProgressAnimation()
    }

    override fun onDraw(c: Canvas) {
        when (state) {
            0 -> super.onDraw(c)
            1 -> drawDots(c)
            // The drawable is fitted again on each draw, so its bounds follow the view's current
            // size.
            2 -> successDrawable?.let {
                fitDrawable(it)
                it.draw(c)
            }
            3 -> failureDrawable?.apply {
                fitDrawable(this)
                draw(c)
            }
        }
    }

    private inner class AnimationEndListener(animatingDrawable: Drawable,
                                             private val callback: (ProgressStateButton) -> Unit) : AnimatorListenerAdapter() {

        private inner class DelayedCallbackRunnable : Runnable {
            override fun run() {
                callback.invoke(this@ProgressStateButton)
                this@ProgressStateButton.isClickable = true
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            // The runnable goes on the view's message queue after delay ms; it invokes the
            // callback first and then restores clickability.
            this@ProgressStateButton.postDelayed(DelayedCallbackRunnable(), delay)
        }
    }
}
