/*
 * Cycles through a list of short items using ViewFlipper's flipping, reading interval, text size,
 * color, line mode and spanned mode from XML attributes. start() rebuilds every child. It uses
 * custom views when customViews is non-null; otherwise it builds TextViews from the spanned or
 * plain string list chosen by spannedContent. Each child is tagged with its index and wired to the
 * shared click listener. Properties changed before start() shape the next rebuild, and flipping
 * runs only when more than one child results.
 */
package com.belvazo.hyhhome.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.ViewFlipper
import com.belvazo.hyhcommon.utils.click.setOnClickEventHandler
import com.belvazo.hyhhome.R

class MarqueeView : ViewFlipper {
    interface MarqueeItemClickListener{
        fun onItemClick(position: Int, view: View)
    }

    var customViews: List<View>? = null
    var mContents: List<String> = emptyList()
    var mSpannedContents: List<SpannableString> = emptyList()
    /**
     * Copied into flipInterval only by the constructor, so changing it later does not change the
     * flip period.
     */
    var interval = 2000
    var singleLine = true
    var gravity = Gravity.START or Gravity.CENTER_VERTICAL
    var textSize = 13
    var textColor = Color.BLACK
    var animDuration = 1000L
    var spannedContent = false
    var onItemClickListener: MarqueeItemClickListener? = null

    /**
     * Reads the index tag that start() puts on every child, so it needs start() to have run.
     */
    val position: Int
        get() {
            return currentView.tag as Int
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.obtainStyledAttributes(attrs, R.styleable.MarqueeView, 0, 0).apply {
            interval = getInteger(R.styleable.MarqueeView_mvInterval, interval)
            singleLine = getBoolean(R.styleable.MarqueeView_mvSingleLine, singleLine)
            textColor = getColor(R.styleable.MarqueeView_mvTextColor, textColor)
            spannedContent = getBoolean(R.styleable.MarqueeView_mvSpannedText, spannedContent)
            if (hasValue(R.styleable.MarqueeView_mvTextSize)) {
                // The attribute gives a pixel dimension. Dividing by scaledDensity and rounding
                // turns it into the sp value createTextItem passes to TextView; for example, 39px
                // at scaledDensity 3 gives 13.
                textSize = Math.round(getDimension(R.styleable.MarqueeView_mvTextSize, textSize.toFloat()) / context.resources.displayMetrics.scaledDensity)
            }
            recycle()
        }

        flipInterval = interval
    }

    /**
     * Spanned items get only gravity, text and tag here; textColor, textSize and singleLine are
     * not applied to them.
     */
    private fun createSpannedItem(content: SpannableString, index: Int): TextView{
        return TextView(context).apply {
            this@apply.gravity = this@MarqueeView.gravity
            this@apply.text = content
            this@apply.tag = index
        }
    }

    private fun createTextItem(content: String, index: Int): TextView =
        TextView(context).apply {
            this@apply.gravity = this@MarqueeView.gravity
            this@apply.setTextColor(this@MarqueeView.textColor)
            this@apply.text = content
            this@apply.textSize = this@MarqueeView.textSize.toFloat()
            this@apply.setSingleLine(this@MarqueeView.singleLine)
            this@apply.tag = index
        }


    /**
     * Each loaded animation's own duration is replaced by animDuration before it becomes the in or
     * out animation.
     */
    fun applyAnimations() {
        clearAnimation()
        AnimationUtils.loadAnimation(context, R.anim.lib_anim_marquee_in).apply {
            duration = animDuration
            inAnimation = this
        }

        AnimationUtils.loadAnimation(context, R.anim.lib_anim_marquee_out).apply {
            duration = animDuration
            outAnimation = this
        }
    }

    fun start() {
        // Clearing first lets start() be called again without stacking the old children.
        removeAllViews()
        applyAnimations()

        // A non-null customViews wins even when empty, which leaves no children and stops
        // flipping; the string lists are used only when it is null.
        customViews?.let {customViews ->
            customViews.forEachIndexed { index,  view ->
                view.tag = index
                view.setOnClickEventHandler {
                    // The listener is read at click time, so it can be assigned after start().
                    onItemClickListener?.onItemClick(index, view)
                }
                addView(view)
            }
        } ?:let{
            if (spannedContent) {
                mSpannedContents.forEachIndexed { index, content ->
                    val contentView = createSpannedItem(content, index)
                    contentView.setOnClickEventHandler {
                        onItemClickListener?.onItemClick(index, contentView)
                    }
                    addView(contentView)
                }
            } else {
                mContents.forEachIndexed { index, content ->
                    val contentView = createTextItem(content, index)
                    contentView.setOnClickEventHandler {
                        onItemClickListener?.onItemClick(index, contentView)
                    }
                    addView(contentView)
                }
            }
        }

        // A single item stays still instead of flipping to itself.
        if (childCount > 1) {
            startFlipping()
        } else {
            stopFlipping()
        }
    }
}
