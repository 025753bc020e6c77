/*
 * Binds small cards with an image, title and content, and sets the click listener. Its padding
 * constants are shared with TextAndImageDecoration, which reads them for both offsets and
 * background painting.
 */
package com.belvazo.hyhhome.textimagetag

import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.adapter.base.SmallCardAdapter
import com.belvazo.hyhhome.entity.TextAndImageWithTagItem
import com.belvazo.librv.ItemDecorator
import com.belvazo.librv.decoration.DecorationProvider
import com.belvazo.librv.viewholder.ItemViewHolder

class TextAndImageTagBinder : SmallCardAdapter<TextAndImageWithTagItem>(), DecorationProvider {
    /**
     * Values are in dp; the decoration converts them to pixels. Changing one shifts both the card
     * offsets and the painted background.
     */
    companion object {
        const val PADDING_TOP_DP = 6f
        const val PADDING_BOTTOM_DP = 21f
        const val PADDING_START_DP = 15f
        const val PADDING_END_DP = 15f
        const val PADDING_HORIZONTAL_DP = 15f
    }

    override fun getDecorator(): ItemDecorator =
        TextAndImageDecoration()

    override fun getLayoutId(): Int = R.layout.home_item_text_image_tag

    /**
     * Title uses 6 and content 3 with bindTaggedText, as in TeleProdBinder.
     */
    override fun bindViewHolder(holder: ItemViewHolder, item: TextAndImageWithTagItem, position: Int) {
        item.assignOnClickListenerTo(holder.itemView)

        bindImage(holder, R.id.subitem_image, item.imageUrl)
        bindTaggedText(holder, R.id.subitem_title, item.title, 6)
        bindTaggedText(holder, R.id.subitem_content, item.content, 3)
    }
}
