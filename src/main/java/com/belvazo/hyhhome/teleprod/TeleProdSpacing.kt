package com.belvazo.hyhhome.teleprod

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcommon.utils.dpToPx
import com.belvazo.hyhhome.util.isViewOfSameTypeWithPreviousOne
import com.belvazo.librv.ItemDecorator

/**
 * Adds a 1dp gap above an item only when isViewOfSameTypeWithPreviousOne holds with resultIfFirst =
 * false; otherwise it leaves the offsets untouched.
 */
class TeleProdSpacing : ItemDecorator() {
    private fun shouldDecorate(parent: RecyclerView, view: View) =
            parent.isViewOfSameTypeWithPreviousOne(view, resultIfFirst = false)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (shouldDecorate(parent, view)) {
            outRect.top += view.context.dpToPx(1f)
        }
    }
}
