/*
 * Binds a TextDividerItem's text into the text divider layout at the large card width, with no
 * decoration and no click handling of its own.
 */
package com.belvazo.hyhhome.adapter.item

import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.adapter.base.LargeCardAdapter
import com.belvazo.hyhhome.entity.TextDividerItem
import com.belvazo.librv.viewholder.ItemViewHolder

/**
 * a large model displaying text without any decoration.
 * */
internal class DividerTextAdapter : LargeCardAdapter<TextDividerItem>() {
    override fun getLayoutId() = R.layout.home_item_text_divider

    override fun bindViewHolder(holder: ItemViewHolder, item: TextDividerItem, position: Int) {
        holder.setText(R.id.item_divider_text, item.text)
    }
}
