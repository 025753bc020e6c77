/*
 * Spaces and backs full-width image cards. Offsets give 11dp above a card that follows another
 * wide image, and 14dp above one that follows another type. The last card of this type also gets
 * 14dp below. onDraw paints the item background over the card plus a 14dp band above, and a
 * matching band below the last card.
 */
package com.belvazo.hyhhome.wideimage

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcommon.utils.dpToPx
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.util.isLastOfThisType
import com.belvazo.hyhhome.util.isViewOfSameTypeWithPreviousOne
import com.belvazo.librv.ItemDecorator

internal class WideImageDecoration : ItemDecorator() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val peakDistance = view.context.dpToPx(WideImageBinder.DISTANCE_FROM_PREVIOUS_PEAK_DP)
        val distance = view.context.dpToPx(WideImageBinder.DISTANCE_FROM_PEAK_OF_PREVIOUS_DP)

        // resultIfFirst = true treats the very first item as following its own type, so it gets
        // the smaller 11dp gap.
        outRect.top += if (parent.isViewOfSameTypeWithPreviousOne(view, resultIfFirst = true)) {
            distance
        } else {
            peakDistance
        }

        // Only the last card of a run adds bottom space; the others rely on the next card's top
        // offset.
        if (parent.isLastOfThisType(view)) {
            outRect.bottom += peakDistance
        }
    }

    private val paint = Paint()
    private val bounds = Rect()

    override fun onDraw(c: Canvas, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val peakDistance = view.context.dpToPx(WideImageBinder.DISTANCE_FROM_PREVIOUS_PEAK_DP)

        paint.color = ContextCompat.getColor(parent.context, R.color.home_item_background)

        bounds.apply {
            left = view.left
            right = view.right
            top = view.top - peakDistance
            // The bottom band is drawn only for the last card, which is the same condition as the
            // extra bottom offset in getItemOffsets.
            bottom = view.bottom + if (parent.isLastOfThisType(view)) peakDistance else 0
        }

        c.drawRect(bounds, paint)
    }

}
