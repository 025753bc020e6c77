/*
 * Binds a full-width row with an icon, a highlighted title and an optional description, using the
 * larger layout when constructed with large = true. Its decoration adds 1dp below every row. It
 * draws a line along a row's bottom edge only when the next adapter item has the same view type,
 * which ResultFragment takes from the item style. So lines separate rows within a run of one
 * style, but not at a style change or after the last item.
 */
package com.belvazo.hyhsearch.fragment.result

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcommon.component.app.GlideApp
import com.belvazo.hyhsearch.R
import com.belvazo.hyhsearch.entity.Searchable
import com.belvazo.librv.AdapterFactory
import com.belvazo.librv.decoration.DecorationProvider
import com.belvazo.librv.viewholder.ItemViewHolder
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip

class IconTitleDescItem(private val large: Boolean) : SpanFourItemBase(), DecorationProvider {

    override fun getDecorator(): AdapterFactory.ItemDecorator {
        return IconTitleDescDecoration()
    }

    override fun getLayoutId(): Int = when (large) {
        true -> R.layout.search_item_large_icon_title_desc
        else -> R.layout.search_item_icon_title_desc
    }

    override fun bindViewHolder(holder: ItemViewHolder, item: Searchable, position: Int) {
        with(holder) {
            val titleView = getView<View>(R.id.searchable_title) as TextView
            with(holder.itemView) {
                titleView.text = SearchHighlighter.highlightMatch(context, item)
                val desc = item.description
                // Both branches set visibility because holders are reused; without the GONE
                // branch, a recycled row could keep showing an earlier item's description.
                if (desc != null) {
                    holder.setText(R.id.searchable_desc, desc)
                    holder.setVisibility(R.id.searchable_desc, View.VISIBLE)
                } else {
                    holder.setVisibility(R.id.searchable_desc, View.GONE)
                }
                GlideApp.with(this)
                        .load(item.imageUrl)
                        .into(getView<View>(R.id.searchable_image) as ImageView)
            }
        }
    }

    class IconTitleDescDecoration : AdapterFactory.ItemDecorator() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.bottom += view.context.dip(1)
        }

        /**
         * The Paint keeps its default stroke width of 0, so drawLine renders a one-pixel hairline
         * inside the 1dp gap reserved by getItemOffsets.
         */
        override fun onDrawOver(c: Canvas, view: View, parent: RecyclerView, state: RecyclerView.State) {
            paint.color = ContextCompat.getColor(view.context, R.color.color_f3f5f7)
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            // Skipping the last position keeps getItemViewType(position + 1) inside the adapter's
            // range. With 5 items, position 4 draws nothing, and position 2 draws a line only if
            // positions 2 and 3 share a style.
            if (parent.adapter!!.itemCount - 1 != childAdapterPosition) {
                val groupOfCurrentItem = parent.adapter!!.getItemViewType(childAdapterPosition)
                val groupOfNextItem = parent.adapter!!.getItemViewType(childAdapterPosition + 1)
                if (groupOfCurrentItem == groupOfNextItem) {
                    c.drawLine(
                            view.left.toFloat(),
                            view.bottom.toFloat(),
                            view.right.toFloat(),
                            view.bottom.toFloat(),
                            paint
                    )
                }
            }
        }
    }
}
