/*
 * Draws a 1 dp line under each list row: getItemOffsets reserves dividerHeight pixels below every
 * item, and onDraw fills that gap across the full width of the list with the dividing_line colour.
 */
package com.belvazo.hyhsecurity.setting

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcommon.utils.dpToPx
import com.belvazo.hyhsecurity.R

class DividerItemDecoration(
    private val recyclerView: RecyclerView
) : RecyclerView.ItemDecoration() {

    /**
     * Pixel size used both for the reserved gap and for the height of each drawn line.
     */
    private val dividerHeight = recyclerView.context.dpToPx(1f)
    private val dividerPaint: Paint

    init {
        dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        dividerPaint.color = ContextCompat.getColor(recyclerView.context, R.color.dividing_line)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = dividerHeight
    }

    // draws a divider line below every child
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        (0 until parent.childCount).forEach { i ->
            val child = parent.getChildAt(i)
            // The rectangle starts at the child's bottom edge, inside the gap reserved in
            // getItemOffsets; it runs from x 0 to the parent's width, ignoring padding.
            c.drawRect(
                0F, child.bottom.toFloat(),
                parent.width.toFloat(), (child.bottom + dividerHeight).toFloat(),
                dividerPaint
            )
        }
    }

}
