package com.belvazo.hyhhome.widget.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [spacing] pixels above the list's first item and paints that gap in [color], so the
 * content starts below a toolbar of that height.
 */
class SpacingItemDecoration(private val spacing: Int, color: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top += spacing
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == 0) {
                c.drawRect(parent.left.toFloat(), (child.top - spacing).toFloat(),
                        parent.right.toFloat(), child.top.toFloat(), paint)
            }
        }
    }
}
