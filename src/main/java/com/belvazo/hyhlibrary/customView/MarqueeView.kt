/*
 * Rotates a list of items, showing one at a time, by flipping through child views of a
 * ViewFlipper. The constructor reads the styled attributes and sets the flip interval. After that,
 * each call to refreshViews rebuilds the children from a single source: customViews if it is
 * non-null, otherwise mSpannedContents when spannedContent is true, otherwise mContents. Each
 * child is tagged with its list index, and its clicks are reported to onItemClickListener. Changes
 * to the styling properties only show up on the next refreshViews.
 */
package com.belvazo.hyhlibrary.customView

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.ViewFlipper
import com.belvazo.hyhlibrary.R
import com.belvazo.hyhlibrary.util.Logger

@Suppress("PrivatePropertyName", "unused")
class MarqueeView(context: Context, val attrs:AttributeSet):ViewFlipper(context, attrs) {
    private val TAG = "MarqueeView"
    /**
     * When non-null, this wins over both text lists, even if it is empty; an empty list leaves no
     * children and flipping stops.
     */
    var customViews:List<View>? = null
    var onItemClickListener:OnItemClickListener? = null
    var mSpannedContents = listOf<SpannableString>()

    var interval:Int = 2000
    var singleLine:Boolean = true
    var gravity:Int = Gravity.START or Gravity.CENTER_VERTICAL
    /**
     * Kept in sp, because TextView.textSize reads its value as sp.
     */
    var textSize:Int = 14
    var textColor:Int = Color.BLACK
    /**
     * Milliseconds, applied to both the in and out animations by updateAnimations.
     */
    var animDuration:Long = 1000

    var mContents: List<String> = listOf()

    var spannedContent:Boolean = false

    interface OnItemClickListener{
        fun onItemClick(position:Int, view:View)
    }

    init{
        val typedArray =context?.obtainStyledAttributes(attrs, R.styleable.MarqueeView, 0, 0)
        interval = typedArray?.getInteger(R.styleable.MarqueeView_mvInterval, interval)?:interval
        singleLine = typedArray?.getBoolean(R.styleable.MarqueeView_mvSingleLine, singleLine)?:singleLine
        textColor = typedArray?.getColor(R.styleable.MarqueeView_mvTextColor, textColor)?:textColor
        spannedContent = typedArray?.getBoolean(R.styleable.MarqueeView_mvSpannedText, spannedContent)?:spannedContent
        // The value is converted only when the attribute is set, so the default of 14 stays in sp.
        if(typedArray!!.hasValue(R.styleable.MarqueeView_mvTextSize)) {
            // getDimension returns pixels, and dividing by scaledDensity turns them back into sp;
            // for example, 42px at a scaledDensity of 3 rounds to 14.
            textSize = Math.round(typedArray.getDimension(R.styleable.MarqueeView_mvTextSize, textSize.toFloat()) / context.resources.displayMetrics.scaledDensity)
        }
        // Recycled only after every attribute has been read.
        typedArray.recycle()
        setFlipInterval(interval)
    }

    fun refreshViews() {
        // Old children are cleared first so that repeated calls do not stack duplicates.
        this.removeAllViews()
        updateAnimations()
        customViews?.apply {
            forEachIndexed{position: Int, view:View ->
                view.tag = position
                view.setOnClickListener {
                    onItemClickListener?.onItemClick(position, view)
                }
                addView(view)
                Logger.debug(TAG, "add a customView")
            }
        } ?: run {
            if(spannedContent)
                    // Only gravity and the tag are set on these views, so textColor, textSize and
                    // singleLine have no effect on spanned items.
                    mSpannedContents.forEachIndexed{position:Int, spanned: SpannableString ->
                        val textView = createSpannedTextView(spanned, position)
                        textView.setOnClickListener {
                            onItemClickListener?.onItemClick(position, textView)
                        }
                        addView(textView)
                    }
            else mContents.forEachIndexed{position, text ->
                val textView = createTextView(text, position)
                textView.setOnClickListener {
                    onItemClickListener?.onItemClick(position, textView)
                }
                addView(textView)
            }
        }

        // With zero or one child there is nothing to rotate, so flipping is stopped.
        if(childCount > 1)
            startFlipping()
        else stopFlipping()
    }

    fun updateAnimations() {
        // Animations are reloaded on every refresh so that a changed animDuration takes effect.
        clearAnimation()
        val inAnim = AnimationUtils.loadAnimation(context, R.anim.lib_anim_marquee_in)
        inAnim.duration = this.animDuration
        inAnimation = inAnim
        val outAnim = AnimationUtils.loadAnimation(context, R.anim.lib_anim_marquee_out)
        outAnim.duration = this.animDuration
        outAnimation = outAnim
    }

    private fun createTextView(text:String, position:Int):TextView{
        val textView = TextView(context)
        textView.gravity = this.gravity
        textView.setTextColor(textColor)
        Logger.debug(TAG, "Create textview with text: $text")
        textView.text = text
        textView.textSize = this.textSize.toFloat()
        textView.setSingleLine(this.singleLine)
        // The position is stored as an Int, which getPosition casts back.
        textView.tag = position
        return textView
    }

    private fun createSpannedTextView(spanned: SpannableString, position:Int):TextView{
        val textView = TextView(context)
        textView.gravity = this.gravity
        Logger.debug(TAG, "Create textview with SpannableString: $spanned")
        textView.text = spanned
        textView.tag = position
        return textView
    }

    /*********************** accessible members ****************************/
    fun getPosition():Int = currentView.tag as Int
}
