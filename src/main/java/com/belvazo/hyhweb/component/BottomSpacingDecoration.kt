/*
 * Item decoration that leaves a fixed gap below every tile in the action panel grid.
 */
package com.belvazo.hyhweb.component

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class BottomSpacingDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // 10dp is converted to pixels by screen density, so density 3.0 gives 30px; the other
        // sides keep what the base call set.
        outRect.bottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10F, recyclerView.resources.displayMetrics).toInt()
    }

}
