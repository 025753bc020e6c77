/*
 * Binds a warning card: content, desc and button go to the main title, content and button text
 * views, and the item's click listener is attached to the whole row.
 */
package com.belvazo.hyhhome.home.warntext

import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.adapter.base.LargeCardAdapter
import com.belvazo.hyhhome.entity.WarnTextItem
import com.belvazo.librv.viewholder.ItemViewHolder

/**
 * Unlike the other binders here, it implements no DecorationProvider, so it supplies no divider.
 */
class WarnTextItemBinder : LargeCardAdapter<WarnTextItem>() {
    override fun getLayoutId() = R.layout.home_item_warn_text

    override fun bindViewHolder(holder: ItemViewHolder, item: WarnTextItem, position: Int) {
        item.assignOnClickListenerTo(holder.itemView)
        bindTaggedText(holder, R.id.item_main_title, item.content, 6)
        bindTaggedText(holder, R.id.item_main_content, item.desc, 3)
        bindTaggedText(holder, R.id.item_main_button, item.button, 3)
    }
}
