/*
 * Extension helpers on RecyclerView for grid layouts. They look up span indexes and check whether
 * a view is the last item of a run of items with the same view type. They also check whether it
 * shares its type with the previous attached child, or sits in that run's last grid row.
 */
package com.belvazo.hyhhome.util

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.getSpanIndex(position: Int, spanCount: Int): Int {
    // Throws when the layout manager is not a GridLayoutManager, because the lookup is then null.
    val spanSizeLookup = getSpanSizeLookup()!!
    return spanSizeLookup.getSpanIndex(position, spanCount)
}

/**
 * A negative adapter position, such as NO_POSITION, gives span index 0. spanCount defaults to 60.
 */
fun RecyclerView.getSpanIndex(view: View, spanCount: Int = 60): Int {
    val position = getChildAdapterPosition(view)
    return if (position >= 0) {
        getSpanIndex(position, spanCount)
    } else 0
}

fun RecyclerView.getSpanSizeLookup(): GridLayoutManager.SpanSizeLookup? {
    return (layoutManager as? GridLayoutManager)?.spanSizeLookup
}

fun RecyclerView.isLastOfThisType(view: View): Boolean {
    val position = getChildAdapterPosition(view)
    val viewType = getChildViewHolder(view).itemViewType

    // True at the last adapter position or when the next item's type differs. With types A, A, B,
    // position 1 is true and position 0 is false.
    return position >= adapter!!.itemCount - 1 || adapter!!.getItemViewType(position + 1) != viewType
}

// resultIfFirst is returned when curView is the first attached child.
fun RecyclerView.isViewOfSameTypeWithPreviousOne(curView: View, resultIfFirst: Boolean): Boolean {
    val position = layoutManager!!.getItemViewType(curView)

    val index = indexOfChild(curView)
    val prevViewPosition = if (index > 0) {
        val prevView = getChildAt(index - 1)
        layoutManager!!.getItemViewType(prevView)
    } else null

    return if (prevViewPosition != null) prevViewPosition == position else resultIfFirst
}

/**
 * True when the view sits in the last grid row of the run of items sharing its view type.
 */
fun RecyclerView.isInLastRow(view: View): Boolean {
    val lookup = getSpanSizeLookup() ?: return false
    val spanCount = (layoutManager as GridLayoutManager).spanCount
    val position = getChildAdapterPosition(view)
    if (position < 0) return false
    val adapter = adapter!!
    val viewType = adapter.getItemViewType(position)
    var last = position
    // Walks forward to the end of the run of the same type. Example: types A, A, A, B with
    // spanCount 2 and size-1 spans put position 2 in group 1, so last is 2. Position 2 returns
    // true and position 0 returns false.
    while (last + 1 < adapter.itemCount && adapter.getItemViewType(last + 1) == viewType) {
        last++
    }
    return lookup.getSpanGroupIndex(position, spanCount) == lookup.getSpanGroupIndex(last, spanCount)
}
