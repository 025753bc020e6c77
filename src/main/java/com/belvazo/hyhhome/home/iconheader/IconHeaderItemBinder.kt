/*
 * Binds a header row with a title and a right-side text, plus an icon when enabled. showIcon is
 * fixed at construction and read by both getLayoutId and bindViewHolder, so item_icon is bound
 * only when the icon layout was chosen. Only the right-side text view gets the item's click
 * listener.
 */
package com.belvazo.hyhhome.home.iconheader

import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.adapter.base.LargeCardAdapter
import com.belvazo.hyhhome.adapter.decoration.CardDividerDecoration
import com.belvazo.hyhhome.entity.header.IconItemHeader
import com.belvazo.librv.ItemDecorator
import com.belvazo.librv.decoration.DecorationProvider
import com.belvazo.librv.viewholder.ItemViewHolder
import kotlinx.android.synthetic.main.home_item_header.*

class IconHeaderItemBinder(private val showIcon: Boolean) : LargeCardAdapter<IconItemHeader>(), DecorationProvider {
    override fun getDecorator(): ItemDecorator = CardDividerDecoration()

    override fun getLayoutId(): Int {
        return if (showIcon) R.layout.home_item_header else R.layout.home_item_header_iconless
    }

    override fun bindViewHolder(holder: ItemViewHolder, item: IconItemHeader, position: Int) {
        if (showIcon) {
            bindImage(holder, R.id.item_icon, item.imageUrl)
        }
        bindTaggedText(holder, R.id.item_right_text, item.subtitle, 6)
        // The listener is attached to the right text view alone, not to the whole row.
        item.assignOnClickListenerTo(holder.item_right_text)
        bindTaggedText(holder, R.id.item_title, item.title, 6)
    }

}
