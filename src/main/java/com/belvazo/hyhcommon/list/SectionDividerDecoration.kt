/*
 * Draws dividers between the rows of a RecyclerView. getItemOffsets reserves a gap above every row
 * except the first. That gap is taller where the row's sectionId differs from the previous item's.
 * onDraw fills the gap with the divider color and paints each row's own area white. Section
 * detection reads the SectionlessRVAdapter's item list, so with any other adapter no offset is
 * added, but the item-height divider is still drawn.
 */
package com.belvazo.hyhcommon.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcommon.R

class SectionDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
	@Px private val sectionDividerHeight : Int =
			context.resources.getDimensionPixelSize(R.dimen.common_list_section_divider_height)
	@Px private val itemDividerHeight : Int =
			context.resources.getDimensionPixelSize(R.dimen.common_list_item_divider_height)

	private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)

	private fun isSectionlessAdapter(view: RecyclerView) : Boolean {
		return view.adapter is SectionlessRVAdapter
	}

	private fun isSectionStart(view: View, parent: RecyclerView) : Boolean {
		val position = parent.getChildAdapterPosition(view)

		// Position 0 and a child with no adapter position (-1) never start a section. Example:
		// with sectionIds 0, 0, 1 only position 2 is a section start.
		if (position > 0) {
			val items = (parent.adapter as SectionlessRVAdapter).items!!
			val currentItem = items[position]
			val lastItem = items[position - 1]

			if (currentItem.sectionId != lastItem.sectionId) {
				return true
			}
		}

		return false
	}

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		if(isSectionlessAdapter(parent)) {
			if(parent.getChildAdapterPosition(view) > 0) {
				outRect.top += when {
					isSectionStart(view, parent)-> sectionDividerHeight
					else-> itemDividerHeight
				}
			}
		} else super.getItemOffsets(outRect, view, parent, state)
	}

	override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
		for(i in 0 until parent.childCount) {
			val child = parent.getChildAt(i)
			// The color is set again for each child because the same paint is switched to white
			// further down.
			dividerPaint.color = ContextCompat.getColor(child.context, R.color.common_dividing_color)

			val dividerHeight = if(isSectionlessAdapter(parent) && isSectionStart(child, parent)) {
				sectionDividerHeight
			} else itemDividerHeight

			c.drawRect(
					child.left.toFloat(),
					child.top.toFloat() - dividerHeight,
					child.right.toFloat(),
					child.top.toFloat(),
					dividerPaint)
			dividerPaint.color = Color.WHITE
			c.drawRect(
					child.left.toFloat(),
					child.top.toFloat(),
					child.right.toFloat(),
					child.bottom.toFloat(),
					dividerPaint)
		}
	}
}
