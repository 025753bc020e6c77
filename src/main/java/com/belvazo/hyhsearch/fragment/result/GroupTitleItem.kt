/*
 * Renders a group heading row that shows the item's name across the full grid width, and supplies
 * a decoration that separates groups. The decoration reserves a band above every heading except
 * the one at adapter position 0. After the children are drawn, it paints that band in the dividing
 * color, so the gap and the painted strip always use the same dimension.
 */
package com.belvazo.hyhsearch.fragment.result

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhsearch.R
import com.belvazo.hyhsearch.entity.Searchable
import com.belvazo.librv.AdapterFactory
import com.belvazo.librv.decoration.DecorationProvider
import com.belvazo.librv.viewholder.ItemViewHolder
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip

class GroupTitleItem : SpanFourItemBase(), DecorationProvider {
    override fun getDecorator(): AdapterFactory.ItemDecorator {
        return GroupTitleDecoration()
    }

    override fun getLayoutId(): Int {
        return R.layout.search_item_group_title
    }

    override fun bindViewHolder(holder: ItemViewHolder, item: Searchable, position: Int) {
        val textView = holder.getView<View>(R.id.group_title) as TextView
        textView.text = item.name
    }

    private class GroupTitleDecoration : AdapterFactory.ItemDecorator() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        /**
         * For example, if common_list_section_divider_height resolved to 8px, a heading whose top
         * edge is at 200 would get a top offset of 8, and onDrawOver would paint a strip from 192
         * to 200.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position != 0) {
                outRect.top += view.context.dimen(R.dimen.common_list_section_divider_height)
            }
        }

        override fun onDraw(c: Canvas, view: View, parent: RecyclerView, state: RecyclerView.State) {

        }

        override fun onDrawOver(c: Canvas, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The color is set on each call because the decoration only gets a Context through the
            // parent passed in here.
            paint.color = ContextCompat.getColor(parent.context, R.color.common_dividing_color)
            val position = parent.getChildAdapterPosition(view)
            if (position != 0) {
                c.drawRect(
                        view.left.toFloat(),
                        view.top.toFloat() - view.context.dimen(R.dimen.common_list_section_divider_height),
                        view.right.toFloat(),
                        view.top.toFloat(),
                        paint
                )
            }
        }
    }
}
