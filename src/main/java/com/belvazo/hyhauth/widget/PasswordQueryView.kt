/*
 * Draws a row of passwordLength slots, as a state-aware background drawable or as underlines, then
 * draws each entered character, or cipherChar instead, in its slot. The slot at index
 * inputPassword.length is the current one and gets the highlight and the cursor; once the input is
 * full no slot matches, so no cursor is drawn. A Handler toggles caretColor every 800 ms to blink
 * the cursor, focus changes restart or stop it, and detaching clears it. All drawing shares one
 * Paint, so later steps see the stroke width that earlier ones left.
 */
package com.belvazo.hyhauth.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import com.belvazo.hyhcommon.utils.dpToPx

class PasswordQueryView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    var passwordLength: Int = 0
    var textBoxWidth: Int = 0
    var textBoxHeight: Int = 0
    var textBoxInterval: Int = 0
    var underlineColor: Int = 0
    var underlineHighlightColor: Int = 0
    var underlineThickness: Int = 0
    var charColor: Int = 0
    var cursorColor: Int = 0

    var cipherChar: Char? = null
    var textBoxBackground: Drawable? = null

    /**
     * Starts at 0, which is transparent, so the cursor stays hidden until the blink loop first
     * shows it.
     */
    private var caretColor: Int = 0

    var eventListener: EventListener? = null

    var inputPassword: CharSequence = ""
        set(value) {
            // Extra characters are dropped: with length 6, an 8-character input keeps the first 6.
            // A redraw is requested only while the view has focus.
            field = value.take(passwordLength)
            if (hasFocus() && field.length <= passwordLength)
                postInvalidate(0, 0, width, height)
        }

    private var paint: Paint = Paint()

    private var boxRect: Rect = Rect()

    @SuppressLint("HandlerLeak")
    private var handler: Handler

    init {
        // Blinks the cursor: message 0 shows it, message 1 hides it
        handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    0 -> {
                        handler.sendEmptyMessageDelayed(1, 800)
                        caretColor = cursorColor
                        postInvalidate()
                    }

                    1 -> {
                        handler.sendEmptyMessageDelayed(0, 800)
                        caretColor = Color.TRANSPARENT
                        postInvalidate()
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null)
    }


    override fun onDraw(canvas: Canvas) {
        if (textBoxBackground != null) {
            drawBoxes(canvas, textBoxBackground!!)
        } else {
            drawUnderlines(canvas)
        }
        drawPasswordText(canvas)
    }

    private fun drawBoxes(canvas: Canvas, backgroundDrawable: Drawable) {
        val stateFocused = intArrayOf(android.R.attr.state_focused)
        val stateUnfocused = intArrayOf(-android.R.attr.state_focused)
        var offsetX = 0
        for (i in 0 until passwordLength) {
            // Slot i starts at paddingLeft + i × (box width + gap); with padding 5, width 40 and
            // gap 10, slot 2 starts at 105.
            offsetX = paddingLeft + i * (textBoxWidth + textBoxInterval)
            backgroundDrawable.state = if (i == inputPassword.length && isFocused) stateFocused else stateUnfocused
            boxRect.set(offsetX, 0, offsetX + textBoxWidth, textBoxHeight + 0)
            backgroundDrawable.bounds = boxRect
            backgroundDrawable.draw(canvas)

            if (i == inputPassword.length)
                // The cursor is drawn whether or not the view is focused; unfocused, it stays
                // invisible because caretColor is then transparent.
                drawCursor(canvas, offsetX + textBoxWidth * 0.5f)
        }
    }

    private fun drawCursor(canvas: Canvas, x: Float) {
        // The cursor spans 64% of the box height, centered in the box below paddingTop: a 50px box
        // gives a 32px line from 9 to 41, plus padding.
        val length = textBoxHeight * 0.64f
        val startY =  (textBoxHeight - length) * 0.5f + paddingTop
        val endY = (textBoxHeight + length) * 0.5f + paddingTop

        paint.color = caretColor
        paint.strokeWidth = context.dpToPx(2f).toFloat()
        canvas.drawLine(x, startY, x, endY, paint)
    }

    private fun drawPasswordText(canvas: Canvas) {
        // Text size follows the box, at 60% of its height. The baseline below subtracts
        // paint.strokeWidth, which here is whatever drawCursor or drawUnderlines set last.
        paint.textSize = textBoxHeight * 0.6f
        paint.color = charColor
        val fontMetrics = paint.fontMetrics
        // Baseline that roughly centers the text vertically
        val baseline = (height - paddingTop - paddingBottom - paint.strokeWidth) * 0.5f - fontMetrics.descent +
                (fontMetrics.bottom - fontMetrics.top) * 0.5f
        var offsetX = 0

        inputPassword.forEach {
            val char = cipherChar ?: it
            val text = char.toString()
            canvas.drawText(text, paddingLeft + offsetX * (textBoxInterval + textBoxWidth) + textBoxWidth * 0.5f, baseline, paint)
            offsetX++
        }
    }

    private fun drawUnderlines(canvas: Canvas) {
        var offsetX = 0
        // The line is centered half a thickness above the box bottom, so the stroke's lower edge
        // lies on it.
        val baseline = paddingTop + textBoxHeight - underlineThickness * 0.5f
        for (i in 0 until passwordLength) {
            offsetX = paddingLeft + i * (textBoxWidth + textBoxInterval)
            paint.strokeWidth = underlineThickness.toFloat()
            paint.color = if (i == inputPassword.length && isFocused) underlineHighlightColor else underlineColor
            canvas.drawLine(offsetX.toFloat(), baseline, offsetX + textBoxWidth.toFloat(), baseline, paint)

            if (i == inputPassword.length)
                drawCursor(canvas, offsetX + textBoxWidth * 0.5f)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthResult = -1
        var heightResult = -1
        when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.AT_MOST, 0 -> {
                // The wrapped width is boxes plus gaps only, without padding: 6 boxes of 40 with
                // gaps of 10 give 290.
                widthResult = textBoxWidth * passwordLength + (passwordLength - 1) * textBoxInterval
            }
            MeasureSpec.EXACTLY -> {
                widthResult = MeasureSpec.getSize(widthMeasureSpec)
                // An exact width resizes the boxes instead, and they become square: (330 - 0
                // padding - 50 of gaps) / 6 = 46 after integer division. This divides by
                // passwordLength, so it must be above zero.
                textBoxWidth = (widthResult - paddingLeft - paddingRight - (passwordLength - 1) * textBoxInterval) / passwordLength
                textBoxHeight = textBoxWidth
            }
        }

        when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.AT_MOST, 0 -> {
                // The width branch runs first, so with an exact width this picks up the box height
                // derived there.
                heightResult = textBoxHeight
            }
            MeasureSpec.EXACTLY -> {
                heightResult = MeasureSpec.getSize(heightMeasureSpec)
            }
        }
        setMeasuredDimension(widthResult, heightResult)
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // Clearing pending messages first keeps two blink loops from running at once.
        handler.removeCallbacksAndMessages(null)

        if (gainFocus) {
            // Gaining focus empties the input, so with a positive passwordLength the loop starts
            // by showing the cursor.
            inputPassword = ""
            if (inputPassword.length < passwordLength)
                handler.sendEmptyMessage(0)
            else
                handler.sendEmptyMessage(1)
            eventListener?.onFocus(this)
        } else {
            caretColor = Color.TRANSPARENT
            postInvalidate()
        }
    }

    interface EventListener {
        fun onFocus(view: PasswordQueryView)
    }
}
