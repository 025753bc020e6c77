/*
 * Gives each text-and-image card its outer spacing and paints the item background behind that
 * spacing. getItemOffsets adds fixed top and bottom padding, then splits the horizontal padding by
 * column according to the span index. onDraw fills a rectangle that grows the card by the same
 * vertical padding and by PADDING_HORIZONTAL_DP on each side. All sizes come from
 * TextAndImageTagBinder's dp constants and are converted on every call.
 */
package com.belvazo.hyhhome.textimagetag

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcommon.utils.dpToPx
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.util.getSpanIndex
import com.belvazo.librv.ItemDecorator

internal class TextAndImageDecoration(): ItemDecorator() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val paddingTop = view.context.dpToPx(TextAndImageTagBinder.PADDING_TOP_DP)
        val paddingBottom = view.context.dpToPx(TextAndImageTagBinder.PADDING_BOTTOM_DP)
        val paddingStart = view.context.dpToPx(TextAndImageTagBinder.PADDING_START_DP)
        val paddingEnd = view.context.dpToPx(TextAndImageTagBinder.PADDING_END_DP)

        outRect.top += paddingTop
        outRect.bottom += paddingBottom

        // The three columns report span indexes 0, 20 and 40. Any other value gets no horizontal
        // offset.
        val span = parent.getSpanIndex(view)

        // Spread the horizontal padding across the three columns
        when (span) {
            // With start and end both converting to 45px, this gives left 45 and right 15, the
            // middle column 30 and 30, and the last column 15 and 45. Every column then gets 60px
            // in total, and each gap between columns is 45px, the same as the outer edges; integer
            // division truncates any remainder.
            0 -> {
                outRect.left += paddingStart
                outRect.right += (paddingEnd * 2 - paddingStart) / 3
            }

            20 -> {
                outRect.left += (paddingEnd + paddingStart) / 3
                outRect.right += (paddingEnd + paddingStart) / 3
            }

            40 -> {
                outRect.left += (paddingEnd * 2 - paddingStart) / 3
                outRect.right += paddingStart
            }
        }
    }

    /**
     * Paint and Rect are created once per decorator and overwritten on each draw.
     */
    private val paint = Paint()
    private val bounds = Rect()
    override fun onDraw(c: Canvas, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val paddingTop = view.context.dpToPx(TextAndImageTagBinder.PADDING_TOP_DP)
        val paddingBottom = view.context.dpToPx(TextAndImageTagBinder.PADDING_BOTTOM_DP)
        val paddingHorizontal = view.context.dpToPx(TextAndImageTagBinder.PADDING_HORIZONTAL_DP)

        paint.color = ContextCompat.getColor(parent.context, R.color.home_item_background)

        // The rectangle extends past the view by the padding amounts, so it covers the area opened
        // by getItemOffsets; horizontally it uses PADDING_HORIZONTAL_DP, not the per-column split.
        bounds.apply {
            left = view.left - paddingHorizontal
            right = view.right + paddingHorizontal
            top = view.top - paddingTop
            bottom = view.bottom + paddingBottom
        }

        c.drawRect(bounds, paint)
    }

}
