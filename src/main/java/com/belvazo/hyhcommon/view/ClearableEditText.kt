/*
 * Turns the existing right compound drawable into a clear icon that shows only while the field
 * holds text, and empties the field when that icon's area is tapped. The constructor calls
 * readAttributes, which reads the side to clear, captures the icon, resizes it and registers the
 * view as its own TextWatcher. From then on, afterTextChanged toggles only the right drawable
 * slot. onTouchEvent tests ACTION_UP against the right padding strip in screen coordinates.
 */
package com.belvazo.hyhcommon.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import com.belvazo.hyhcommon.R
import com.belvazo.hyhcommon.utils.use

class ClearableEditText : AppCompatEditText, TextWatcher {
    companion object {
        /**
         * RIGHT (0) is the default for drawableToClear; any other value makes the left slot the
         * source of the icon.
         */
        const val RIGHT = 0
    }

    /**
     * Keeps the icon while its slot is emptied, so updateCompoundDrawable can put it back; it must
     * be captured before the slot is first cleared.
     */
    var clearDrawable: Drawable? = null
    private var clearSide = RIGHT
    constructor(context: Context, attributeSet: AttributeSet?):super(context, attributeSet) {
        readAttributes(attributeSet)
    }


    // Sizes the clear drawable from the height of the left drawable.
    private fun updateClearBounds() {
        val drawable = clearDrawable
        if (drawable == null || clearSide != RIGHT) return
        compoundDrawables[0]?.let {
            if (it.intrinsicHeight > 0) {
                val height = it.bounds.height()
                // The width scales the left drawable's height by the icon's height/width ratio;
                // e.g. a 24x24 icon beside a 48 px tall left drawable becomes 48 wide.
                val width = ((drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth) * height).toInt()
                drawable.setBounds(drawable.bounds.left, it.bounds.top, drawable.bounds.left + width, it.bounds.height())
            }
        }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        attrs?.let {
                context.obtainStyledAttributes(it, R.styleable.ClearableEditText).use {
                    clearSide = it.getInteger(R.styleable.ClearableEditText_drawableToClear, RIGHT)
                }
        }
        "Right drawable bounds = ${compoundDrawables[2]?.bounds}"
        clearDrawable = if (clearSide == RIGHT) compoundDrawables[2] else compoundDrawables[0]
        updateClearBounds()
        "Clear drawable bounds = ${clearDrawable?.bounds}"
        // Registration comes after the icon is captured, so every later text change can restore or
        // hide it.
        addTextChangedListener(this)
        // The icon starts hidden and comes back only when afterTextChanged sees at least one
        // character.
        updateCompoundDrawable(false)
    }

    private fun updateCompoundDrawable(show: Boolean) {
        "setDrawable $show"
        // Only the right slot changes; the other three keep their current drawables.
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], if (show) clearDrawable else null, compoundDrawables[3])
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        updateCompoundDrawable((s?.length ?: 0) >= 1)
    }

    private val visibleRect = Rect()
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, lengthAfter: Int) {
        super.onTextChanged(s, start, before, lengthAfter)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With clearSide RIGHT this reads the right slot, which is empty while there is no text,
        // so taps then go to the normal handling.
        val drawable = if (clearSide == RIGHT) compoundDrawables[2] else compoundDrawables[0]
        if (event.action == MotionEvent.ACTION_UP && drawable != null) {
            (event.rawX.toInt() to event.rawY.toInt()).let {
                getGlobalVisibleRect(visibleRect)
                // The hit area shrinks to the strip from the right edge back across the total
                // right padding plus the drawable padding, in screen coordinates to match
                // rawX/rawY.
                visibleRect.left = visibleRect.right - totalPaddingRight - compoundDrawablePadding
                if (visibleRect.contains(it.first, it.second)) {
                    // Clearing the text fires afterTextChanged, which hides the icon again;
                    // returning true consumes the touch.
                    setText(null)
                    return true
                }
            }
        }

        return super.onTouchEvent(event)
    }
}
