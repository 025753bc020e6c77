/*
 * Turns a tag's text and color strings into a styled TextView. applyTo sets the text and the text
 * color, then hands the view to setTagBackground, which picks a background by tag type. Shaped
 * backgrounds get their colors from parseColor, while plain colors use Color.parseColor, whose
 * failures are caught so the earlier look is kept. Equality and the hash code both cover all six
 * fields.
 */
package com.belvazo.hyhcommon.entity

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belvazo.hyhcommon.R
import com.belvazo.hyhcommon.d.ShapeGradientDrawable
import com.belvazo.hyhcommon.utils.DecorationUtils
import com.belvazo.hyhcommon.utils.dpToPx
import com.belvazo.hyhcommon.utils.parseColor
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

/**
 * <pre>
 *     desc   : 酷爱游戏标签
 * </pre>
 */
data class TagItemBean(
    var text: String,
    var color: String?,
    var bg: String?,
    var border: String?,
    /**
     * 渐变色
     */
    val gradient: String?,
    var url: String?
) {
    companion object {
        /**
         * 标签种类-旗形
         */
        const val TAG_TYPE_FLAG = 1

        /**
         * 标签种类-圆角矩形
         */
        const val TAG_TYPE_ROUND_RECTANGLE = 2

        /**
         * 标签种类-由服务端返回颜色值决定
         */
        const val TAG_TYPE_COLOR = 3

        /**
         * 标签种类-圆角矩形（右下角圆角）
         */
        const val TAG_TYPE_CORNER_RECTANGLE = 4

        /**
         * 标签种类-梯形标签
         */
        const val TAG_TYPE_TRAPEZIUM = 5

        /**
         * 标签种类-透明的，什么都不做，什么也不要改变，就显示普通的文字
         */
        const val TAG_TYPE_IGNORE = 6
    }

    /**
     * 根据标签类型渲染出标签样式
     *
     * @param view    需要设置的控件
     * @param tagType 标签类型（矩形、旗形等）
     */
    private fun setTagBackground(view: View, tagType: Int) {
        // There is no branch for TAG_TYPE_IGNORE or any unknown type, so those leave the
        // background and padding as they were.
        when (tagType) {
            // 设置旗形标签样式
            TAG_TYPE_FLAG -> {
                val startColor = parseColor(bg)
                val endColor = parseColor(gradient)
                val shapeDrawable = ShapeGradientDrawable(startColor)

                // The gradient end is set only when it differs from the start color, so an equal
                // pair gives a one-color flag.
                if (endColor != startColor) {
                    shapeDrawable.setEndColor(endColor)
                }

                view.background = shapeDrawable
            }
            // 设置圆角矩形标签样式
            TAG_TYPE_ROUND_RECTANGLE -> {
                // If the drawable cannot be found, the background is left unchanged.
                val drawable = ContextCompat.getDrawable(
                    view.context,
                    R.drawable.core_rectangle_with_ovals
                )

                if (null != drawable) {
                    // SRC_ATOP paints the border color only where the shape already has pixels, so
                    // the rounded outline keeps its form but takes that color.
                    drawable.setColorFilter(parseColor(border), PorterDuff.Mode.SRC_ATOP)
                    drawable?.let {
                        view.background = drawable
                    }
                }
            }
            // 直接设置背景色
            TAG_TYPE_COLOR -> {
                // A null or unparseable bg throws here and is caught, so the view keeps whatever
                // background it had.
                try {
                    val bgColor = Color.parseColor(bg)
                    view.backgroundColor = bgColor
                } catch (e: Exception) {
                    // 颜色值无效时保持原背景
                }
            }
            // 设置右下角圆角矩形
            TAG_TYPE_CORNER_RECTANGLE -> {
                // dpToPx gives whole pixels, for example 3dp at density 2 gives 6, and that one
                // radius fills every value of the array.
                val radius = view.context.dpToPx(3f)
                val backgroundDrawable = DecorationUtils.createRoundRectDrawable(
                    floatArrayOf(
                        radius.toFloat(), radius.toFloat(),
                        radius.toFloat(), radius.toFloat(),
                        radius.toFloat(), radius.toFloat(),
                        radius.toFloat(), radius.toFloat(),
                        radius.toFloat()
                    ),
                    parseColor(bg),
                    Paint.Style.FILL, 0
                )
                view.background = backgroundDrawable
                // Horizontal padding is raised to at least the radius so the text does not sit on
                // the rounded edge; for example, a paddingLeft of 4 with a radius of 6 becomes 6,
                // and a larger padding is kept.
                view.setPadding(
                    Math.max(view.paddingLeft, radius),
                    view.paddingTop,
                    Math.max(view.paddingRight, radius),
                    view.paddingBottom
                )
            }
            // 设置梯形标签下样式
            TAG_TYPE_TRAPEZIUM -> {
                val trapezoidDrawable =
                    ShapeGradientDrawable(parseColor(bg))
                trapezoidDrawable.setShape(3)
                view.background = trapezoidDrawable
                // Unlike the corner case, this overwrites any existing left and right padding with
                // fixed 2dp and 5dp values.
                view.setPadding(
                    view.context.dpToPx(2f),
                    view.paddingTop,
                    view.context.dpToPx(5f),
                    view.paddingBottom
                )
            }
        }
    }

    /**
     * 用于根据标签内部的文字、颜色、背景的颜色、动态生成不同标签并赋予TextView中
     *
     * @param tv      需要当作标签的TextView
     * @param tagType 生成的标签的类型
     */
    fun applyTo(tv: TextView, tagType: Int) {
        // The order is text, then text color, then background; a bad color string leaves the
        // previous text color, and the background is still applied.
        tv.text = text
        try {
            tv.textColor = Color.parseColor(color)
        } catch (e: Exception) {
            // 颜色值无效时保持原文字颜色
        }
        setTagBackground(tv, tagType)
    }

    /**
     * 重写equals方法以判断两个TagItemBean是否相同
     */
    override fun equals(other: Any?): Boolean {
        // All six fields must match for two tags to be equal, including url and gradient, which
        // only affect linking and the flag shape.
        return if (other === this) {
            true
        } else if (other !is TagItemBean) {
            false
        } else {
            text == other.text && this.color == other.color && this.bg == other.bg && this.border == other.border && this.gradient == other.gradient && this.url == other.url
        }
    }

    /**
     * The hash concatenates the fields, so a null becomes the text "null"; tags whose fields split
     * the same characters differently share a hash, and equals still tells them apart.
     */
    override fun hashCode(): Int {
        return (text + color + bg + border + gradient + url).hashCode()
    }
}
