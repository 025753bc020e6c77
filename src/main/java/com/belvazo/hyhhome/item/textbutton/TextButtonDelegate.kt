/*
 * Binds a TextAndBtnItem to the home_item_text_button card. The click listener goes on the whole
 * item view, and the title, content and button text are each set through LargeCardAdapter's
 * bindTaggedText.
 */
package com.belvazo.hyhhome.item.textbutton

import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.adapter.base.LargeCardAdapter
import com.belvazo.hyhhome.entity.TextAndBtnItem
import com.belvazo.librv.viewholder.ItemViewHolder

class TextButtonDelegate : LargeCardAdapter<TextAndBtnItem>() {
    override fun getLayoutId(): Int {
        return R.layout.home_item_text_button
    }

    override fun bindViewHolder(holder: ItemViewHolder, item: TextAndBtnItem, position: Int) {
        item.assignOnClickListenerTo(holder.itemView)

        bindTaggedText(holder, R.id.item_main_title, item.title, 6)
        bindTaggedText(holder, R.id.item_main_content, item.content, 3)
        bindTaggedText(holder, R.id.item_main_button, item.button, 3)
    }
}
