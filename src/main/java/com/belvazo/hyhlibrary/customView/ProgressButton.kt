/*
 * A TextView whose background is a two-layer drawable: a track below and a fill on top whose width
 * follows progress. XML attributes supply one drawable, which is loaded twice so each layer gets
 * its own object, and two colours that tint those objects separately. Setting progress only
 * invalidates the view; draw then resizes the fill layer to the progress fraction before the
 * normal background and text drawing runs.
 */
package com.belvazo.hyhlibrary.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.widget.TextView
import com.belvazo.hyhlibrary.R
import com.belvazo.hyhlibrary.util.Logger

/**
 * 带有加载进度的按钮
 */

class ProgressButton: TextView {

    private val logTag: String = "ProgressButton"
    private val context: Context
    var maxProgress: Int = 100
    /**
     * Starts equal to the initial maxProgress, so the bar is full until it is set; changing
     * maxProgress later does not move it, and values outside 0..maxProgress are not clamped.
     */
    var progress: Int = maxProgress
        set(value) {
            field = value
            invalidate()
        }

    private var backgroundDrawable: Drawable? = null
    private var progressDrawable: Drawable? = null



    /**
     * Without attributes initAttributes never runs, so the TextView keeps its default background
     * and both layer fields stay null.
     */
    constructor(cxt: Context) : super(cxt) {
        this.context = cxt
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.context = context
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            :super(context, attrs, defStyleAttr) {
        this.context = context
        initAttributes(context, attrs)
    }

    /**
     * 初始化图片
     * @param context
     * @param attrs
     */
    private fun initAttributes(context: Context, attrs: AttributeSet) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton)


        Logger.log(logTag, "attr count: " + typeArray.indexCount)
        for (i in 0..typeArray.indexCount-1) {    //循环存放设置的属性
            val index = typeArray.getIndex(i)
            if (index == R.styleable.ProgressButton_backgroundDrawable) {
                Logger.log(logTag, "corner")
                // The same attribute is read twice so the fill and the track are separate Drawable
                // objects that can be tinted with different colours.
                progressDrawable = typeArray.getDrawable(i)
                Logger.log(logTag, "corner")
                backgroundDrawable = typeArray.getDrawable(i)
            } else if (index == R.styleable.ProgressButton_progressColor) {
                val color: Int = typeArray.getColor(i, Color.WHITE)
                Logger.log(logTag, "progress color: " + color)
                // mutate gives this drawable its own state before the colour filter, so the tint
                // does not spread to other drawables loaded from the same resource; if the
                // drawable attribute has not been reached yet in the index loop, the null check
                // skips the tint.
                progressDrawable = progressDrawable?.mutate()
                progressDrawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            } else if (index == R.styleable.ProgressButton_progressBackgroundColor) {
                val color: Int = typeArray.getColor(i, Color.WHITE)
                Logger.log(logTag, "background color: " + color)
                backgroundDrawable = backgroundDrawable?.mutate()
                backgroundDrawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
        }
        typeArray.recycle()

        // Layer order matters: the track is drawn first and the fill is drawn over it.
        background = LayerDrawable(arrayOf(backgroundDrawable, progressDrawable))
    }

    /**
     * The bar is a layer of the background, which View.draw paints before onDraw: its bounds are set
     * here first, after the background's own bounds, so the layer drawable does not reset them.
     */
    override fun draw(canvas: Canvas) {
        background?.setBounds(0, 0, width, height)
        // Multiplying before dividing keeps integer precision: width 300, progress 40 and
        // maxProgress 100 give a fill 120 px wide; maxProgress must not be zero, because the
        // integer division would throw.
        progressDrawable?.setBounds(0, 0, width * progress / maxProgress, height)
        super.draw(canvas)
    }

    /**
     * 绘制, 裁剪出部分绿色填充起来
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Logger.log(logTag, "onDraw Foreground, width=" + canvas.width + ", height=" + canvas.height)
    }


}
