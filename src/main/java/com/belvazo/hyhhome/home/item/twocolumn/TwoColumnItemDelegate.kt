/*
 * Binds a two-column card and supplies a decoration that spaces each cell and paints a background
 * behind it. Offsets add vertical padding to every cell, plus outer and inner horizontal padding
 * chosen by the cell's span index. onDraw then fills a rectangle around the view, enlarged by the
 * horizontal and vertical padding, with the home item background colour. All padding constants are
 * in dp and are converted on each call.
 */
package com.belvazo.hyhhome.home.item.twocolumn

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcommon.utils.dpToPx
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.adapter.base.MediumCardAdapter
import com.belvazo.hyhhome.entity.TwoColumnItem
import com.belvazo.hyhhome.util.getSpanIndex
import com.belvazo.librv.ItemDecorator
import com.belvazo.librv.decoration.DecorationProvider
import com.belvazo.librv.viewholder.ItemViewHolder

class TwoColumnItemDelegate : MediumCardAdapter<TwoColumnItem>(), DecorationProvider {
    override fun getDecorator(): ItemDecorator = TwoColumnDecoration()

    override fun getLayoutId(): Int = R.layout.home_item_two_column

    override fun bindViewHolder(holder: ItemViewHolder, item: TwoColumnItem, position: Int) {
        item.assignOnClickListenerTo(holder.itemView)
        bindTaggedText(holder, R.id.subitem_tag, item.tag, 1)
        bindTaggedText(holder, R.id.subitem_title, item.title, 6)
        bindImage(holder, R.id.subitem_image, item.imageUrl)
        bindTaggedText(holder, R.id.subitem_content, item.content, 3)
        bindTaggedText(holder, R.id.subitem_desc, item.desc, 3)
        bindTaggedText(holder, R.id.subitem_button, item.button, 3)
    }

    internal class TwoColumnDecoration : ItemDecorator() {
        /**
         * This Rect and Paint are reused for every drawn view rather than allocated on each draw.
         */
        private val tempRect = Rect()
        private val paint = Paint()

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val paddingHorizontal = view.context.dpToPx(Companion.paddingHorizontal)
            val paddingVertical = view.context.dpToPx(Companion.paddingVertical)
            val paddingInner = view.context.dpToPx(Companion.paddingInner)

            // Offsets are added, not assigned, so any values already in outRect are kept.
            outRect.top += paddingVertical
            outRect.bottom += paddingVertical

            // Only span indexes equal to LEFT_POSITION or RIGHT_POSITION get horizontal offsets,
            // and any other index gets the vertical padding alone. For example, a left cell gets
            // 16dp on its outer side and 9dp toward its neighbour, so the two columns are 18dp
            // apart.
            when (parent.getSpanIndex(view)) {
                LEFT_POSITION -> {
                    outRect.left += paddingHorizontal
                    outRect.right += paddingInner
                }
                RIGHT_POSITION -> {
                    outRect.left += paddingInner
                    outRect.right += paddingHorizontal
                }
            }
        }

        override fun onDraw(c: Canvas, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val paddingHorizontal = view.context.dpToPx(Companion.paddingHorizontal)
            val paddingVertical = view.context.dpToPx(Companion.paddingVertical)

            val bg = paint
            bg.color = ContextCompat.getColor(parent.context, R.color.home_item_background)

            val rect = tempRect
            // The rectangle reaches the full 16dp horizontal padding on both sides. In the 18dp
            // gap between columns, the two backgrounds therefore overlap and leave no unpainted
            // strip. Vertically, each background extends 19dp above and below the view.
            rect.left = view.left - paddingHorizontal
            rect.top = view.top - paddingVertical
            rect.right = view.right + paddingHorizontal
            rect.bottom = view.bottom + paddingVertical

            c.drawRect(rect, bg)
        }
    }

    private companion object {
        /**
         * These values are in dp and are turned into pixels with dpToPx wherever they are used.
         */
        internal const val paddingHorizontal = 16f

        // spacing on the side of each column that faces the other column
        internal const val paddingInner = 9f

        internal const val paddingVertical = 19f

        /**
         * Compared against the result of getSpanIndex, alongside LEFT_POSITION.
         */
        internal const val RIGHT_POSITION = 30

        internal const val LEFT_POSITION = 0
    }
}
