/*
 * Holds a tag's text and colour strings and paints them onto a TextView. applyTo sets the text and
 * text colour, then setTagBackground chooses a background by type code: a tinted rounded drawable,
 * a plain colour, a flag drawable with an optional gradient, a rounded shape with widened padding,
 * or a trapezium. Codes outside 1–5, including TAG_TYPE_IGNORE, leave the background as it was.
 */
package com.belvazo.hyhcore.entity.ui_material

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView

import com.belvazo.hyhcore.R
import com.belvazo.hyhcore.utils.DensityUtils
import com.belvazo.hyhlibrary.drawable.TagDrawable
import com.belvazo.hyhlibrary.utils.ColorUtils
import com.belvazo.hyhlibrary.utils.DrawableUtils

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

/*
setTagBackground or bind data to LABEL
 */
data class TagItemBean(
        var text: String,
        var color: String?,
        var bg: String?,
        var border: String?,
        /**
         * 仅在渐变色时起作用
         */
        val gradient: String?,
        var url: String?
)
{
    companion object {
        //use to set the type of the tag
        const val TAG_TYPE_FLAG = 1
        const val TAG_TYPE_ROUND_RECTANGLE = 2
        const val TAG_TYPE_COLOR = 3
        const val TAG_TYPE_CORNER_RECTANGLE = 4
        const val TAG_TYPE_TRAPEZIUM =5
        /**
         * 忽略当前的标签 不处理
         */
        const val TAG_TYPE_IGNORE = 6
    }

    /**
     * 系统根据所给的数据生成动态标签
     * @param tv tag text view
     * @param type 1,2,3,4,5,6
     *             1:FLAG
     *             2:ROUND_RECTANGLE
     *             3:COLOR
     *             4:CORNER_RECTANGLE
     *             5:TRAPEZIUM
     *             6:IGNORE do nothing
     */
    fun applyTo(tv: TextView, type: Int)
    {
        tv.text = text
        try {
            // Color.parseColor throws on a null or malformed string; the exception is swallowed,
            // so the view keeps its previous text colour and the background step still runs.
            tv.textColor = Color.parseColor(color)
        }catch (e:Exception){}
        setTagBackground(tv,type)
    }

    private fun setTagBackground(view: View, type: Int)
    {
        when(type)
        {
            TAG_TYPE_ROUND_RECTANGLE ->{
                val border = ContextCompat.getDrawable(view.context, R.drawable.core_rectangle_with_ovals)
                if(border!=null)
                {//初位正常的情况
                    // The tint comes from border, not bg, and SRC_ATOP colours only the drawable's
                    // opaque pixels, so its rounded shape is kept.
                    border.setColorFilter(ColorUtils.parseColor(this.border), PorterDuff.Mode.SRC_ATOP)
                    view.background = border
                }
            }
            TAG_TYPE_COLOR ->{
                try {
                    // A bad or null bg is swallowed here too, leaving the old background
                    // unchanged.
                    view.backgroundColor = Color.parseColor(bg)
                }catch (e:Exception){}
            }
            TAG_TYPE_FLAG ->{
                val colorIt = ColorUtils.parseColor(bg)
                val gradientColor = ColorUtils.parseColor(gradient)
                val flagDrawable = TagDrawable(colorIt)
                // When both strings parse to the same colour, the flag stays a single colour.
                if (gradientColor!=colorIt)
                    flagDrawable.setGradientColor(gradientColor)
                view.background = flagDrawable
            }
            TAG_TYPE_CORNER_RECTANGLE ->{
                val radius  = DensityUtils.dp2px(view.context,3f)
                // Every corner radius is 3dp converted to whole pixels, and the fill colour comes
                // from bg.
                val drawable = DrawableUtils.createShapeDrawable(FloatArray(9) {radius.toFloat()}, ColorUtils.parseColor(bg), Paint.Style.FILL, 0)
                view.background = drawable
                // Horizontal padding is only raised, never lowered, to at least the radius. With a
                // 6px radius, a left padding of 2px becomes 6px, while 10px stays 10px.
                view.setPadding(
                        view.paddingLeft.coerceAtLeast(radius),
                        view.paddingTop,
                        view.paddingRight.coerceAtLeast(radius),
                        view.paddingBottom)

            }
            TAG_TYPE_TRAPEZIUM ->{
                val bgColor = ColorUtils.parseColor(this.bg)
                val drawable = TagDrawable(bgColor)
                // 3: trapezium shape
                drawable.setShape(3)
                view.background = drawable
                // Unlike the rounded case, left and right padding are overwritten outright with
                // 2dp and 5dp, while top and bottom keep their values.
                view.setPadding(DensityUtils.dp2px(view.context,2f),view.paddingTop,
                        DensityUtils.dp2px(view.context,5f),
                        view.paddingBottom)

            }
        }
    }
}
