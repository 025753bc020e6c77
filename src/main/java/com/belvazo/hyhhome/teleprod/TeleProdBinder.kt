/*
 * Binds large tele-prod cards with image, title, a row of tags and content, and sets the click
 * listener first. Its decorator, TeleProdSpacing, adds a 1dp top gap between consecutive cards of
 * this type.
 */
package com.belvazo.hyhhome.teleprod

import android.widget.LinearLayout
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.adapter.base.LargeCardAdapter
import com.belvazo.hyhhome.entity.TeleProdItem
import com.belvazo.hyhhome.model.TagLayoutHelper
import com.belvazo.librv.ItemDecorator
import com.belvazo.librv.decoration.DecorationProvider
import com.belvazo.librv.viewholder.ItemViewHolder

class TeleProdBinder : LargeCardAdapter<TeleProdItem>(), DecorationProvider {
    override fun getDecorator(): ItemDecorator =
        TeleProdSpacing()

    override fun getLayoutId(): Int = R.layout.home_item_tele_prod

    override fun bindViewHolder(holder: ItemViewHolder, item: TeleProdItem, position: Int) {
        item.assignOnClickListenerTo(holder.itemView)
        bindImage(holder, R.id.subitem_image, item.imageUrl)
        bindTaggedText(holder, R.id.subitem_title, item.title, 6)
        // Rebuilds the tag row in the subitem_extra LinearLayout from item.tags, passing 13f and 4
        // as given.
        TagLayoutHelper.populateTags(
                holder.getView<LinearLayout>(R.id.subitem_extra),
                item.tags,
                13f,
                4
        )
        // Content uses 3 where the title uses 6, matching the pattern in TextAndImageTagBinder.
        bindTaggedText(holder, R.id.subitem_content, item.content, 3)
    }
}
