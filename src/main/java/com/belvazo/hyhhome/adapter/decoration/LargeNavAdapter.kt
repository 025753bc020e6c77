/*
 * Binds ThreeColumnNavItem cards into the large nav layout and supplies their decoration, which
 * adds the card divider above each item and splits a small horizontal gap among the three columns
 * by span index.
 */
package com.belvazo.hyhhome.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcommon.utils.dpToPx
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.adapter.base.SmallCardAdapter
import com.belvazo.hyhhome.entity.ThreeColumnNavItem
import com.belvazo.hyhhome.util.getSpanIndex
import com.belvazo.librv.ItemDecorator
import com.belvazo.librv.decoration.DecorationProvider
import com.belvazo.librv.viewholder.ItemViewHolder

internal class LargeNavAdapter
    : SmallCardAdapter<ThreeColumnNavItem>(), DecorationProvider {
    companion object {
        class LargeNavDecoration : ItemDecorator() {
            override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
            ) {
                outRect.top += view.context.resources
                        .getDimensionPixelSize(R.dimen.home_item_card_divider_height)
                // w is an Int pixel count, so the thirds below use integer division; with w = 6,
                // w2 = 4 and the middle item gets 2 on each side, so each of the three items gives
                // up 4 px.
                val w = parent.context.dpToPx(2f)
                val w2 = w * 2 / 3
                val spanIndex = parent.getSpanIndex(view)
                // Only span indices 0, 20 and 40 get horizontal offsets; any other index gets just
                // the top divider.
                when (spanIndex) {
                    0 -> outRect.right += w2
                    20 -> {
                        outRect.left += w * 1 / 3
                        outRect.right += w * 1 / 3
                    }
                    40 -> outRect.left += w2
                }
            }
        }
    }

    override fun getDecorator(): ItemDecorator = LargeNavDecoration()

    override fun getLayoutId() = R.layout.home_item_large_nav

    override fun bindViewHolder(holder: ItemViewHolder, item: ThreeColumnNavItem, position: Int) {
        item.assignOnClickListenerTo(holder.itemView)
        holder.setText(R.id.item_title, item.title ?: "")
        bindTaggedText(holder, R.id.item_content, item.content, 3)
        bindTaggedText(holder, R.id.item_tag, item.tags, 4)
        // The tag view is hidden when tags is null, because bindTaggedText then leaves its old
        // text in place.
        holder.setVisibility(R.id.item_tag, if (null != item.tags) View.VISIBLE else View.GONE)
        bindImage(holder, R.id.item_image, item.imageUrl)
    }
}
