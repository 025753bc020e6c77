/*
 * Lays out children left to right and starts a new row when the next child would pass the width
 * inside the padding, like a flow of tags. onMeasure computes a Rect for every visible child and
 * stores it in childRects by child index. onLayout only replays those rects, so a measure pass
 * must run before layout on the same set of children. The spacing fields are added after each
 * child, then trimmed from the child's rect and from the trailing row.
 */
package com.belvazo.hyhsearch.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.SparseArray
import android.view.ViewGroup

class TagsLayout : ViewGroup {
    constructor(context: Context) : super(context) {
    }

    /**
     * Maps a child index to its placement rect, rebuilt from scratch on every measure pass.
     */
    private val childRects = SparseArray<Rect>()
    /**
     * These are the gaps below and to the right of each child. They are only read in onMeasure, so
     * a change shows after the next measure pass.
     */
    var verticalSpace = 0
    var horizontalSpace = 0

    /**
     * Requires that no child's visibility has changed since measure, because a child without an
     * entry fails the non-null assertion.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (index in 0 until childCount) {
            val view = getChildAt(index)
            if (view.visibility != GONE) {
                val rect = childRects[index]!!
                val debugMessage = "onLayout child ${index} with left = ${rect.left}, top = ${rect.top}, bottom = ${rect.bottom}"
                view.layout(rect.left, rect.top, rect.right, rect.bottom)
            }
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Cleared first so rects of removed or now-GONE children do not linger.
        childRects.clear()

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        val maxHeight = MeasureSpec.getSize(heightMeasureSpec)

        var lineWidth = 0; var lineHeight = 0; var totalHeight = 0; var totalWidth = 0
        for (index in 0 until childCount) {
            val view = getChildAt(index)
            if (view.visibility != GONE) {
                // Each child is measured against this layout's own specs, so it may be as wide as
                // the whole layout.
                measureChild(view, widthMeasureSpec, heightMeasureSpec)

                val layoutParams = view.layoutParams
                val margin = layoutParams as? ViewGroup.MarginLayoutParams

                // The horizontal footprint includes margins plus the trailing gap. For example,
                // measured 90 with no margins and horizontalSpace 10 gives 100.
                val childWidth = view.measuredWidth + (margin?.leftMargin ?: 0) + (margin?.rightMargin?: 0) + horizontalSpace
                val childHeight = view.measuredHeight + (margin?.topMargin?: 0) + (margin?.bottomMargin?: 0) + verticalSpace

                val debugMessage = "View ${index} - width/height: ${childWidth} / ${childHeight}"

                var childRect: Rect

                // A child stays on the current row while it still fits the padded width, and the
                // first child always starts a row. For example, with a padded width of 300 and
                // footprints of 100, children 0 to 2 sit at x 0, 100 and 200 (the third fits
                // exactly at 300), and child 3 wraps.
                if ((lineWidth + childWidth) <= (maxWidth - paddingLeft - paddingRight) && index != 0) {
                    val maxHeight = Math.max(childHeight, lineHeight)
                    // The rect is the footprint minus the trailing gaps, so the gap separates
                    // neighbours without widening the child.
                    childRect = Rect(paddingLeft + lineWidth,
                                     paddingTop + totalHeight,
                                     paddingLeft + lineWidth + childWidth - horizontalSpace,
                                     paddingTop + totalHeight + childHeight - verticalSpace)
                    // The row height is the tallest child so far on this row.
                    lineHeight = Math.max(childHeight, maxHeight)
                    lineWidth += childWidth
                    totalWidth = Math.max(totalWidth, lineWidth)
                } else {
                    // Moves down by the finished row's height before starting the new row at the
                    // left padding. For the first child, lineHeight is still 0.
                    totalHeight += lineHeight
                    childRect = Rect(paddingLeft,
                                     paddingTop + totalHeight,
                                     paddingLeft + childWidth - horizontalSpace,
                                     paddingTop + totalHeight + childHeight - verticalSpace)
                    totalWidth = Math.max(totalWidth, childWidth)
                    lineHeight = childHeight;lineWidth = childWidth
                }
                val rectMessage = "onMeasure child $index with left = ${childRect.left}"
                childRects.put(index, childRect)

                // Recomputed after each visible child, so the final call covers all of them. With
                // no visible child, the size from super.onMeasure stays. A non-EXACTLY height adds
                // the last row's height and drops its trailing verticalSpace.
                setMeasuredDimension(
                        if (widthMode == MeasureSpec.EXACTLY) maxWidth else totalWidth + paddingLeft + paddingRight,
                        if (heightMode == MeasureSpec.EXACTLY) maxHeight else totalHeight + lineHeight + paddingTop + paddingBottom - verticalSpace
                )
            }
        }
    }
}
