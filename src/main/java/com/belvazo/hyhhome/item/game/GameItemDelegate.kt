/*
 * Binds a GameItem to the home_item_game card by overriding the two LargeCardAdapter hooks. The
 * whole item view gets the item's click listener. The image, the texts and a row of tags are then
 * filled from the item's fields.
 */
package com.belvazo.hyhhome.item.game

import android.widget.LinearLayout
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.adapter.base.LargeCardAdapter
import com.belvazo.hyhhome.entity.GameItem
import com.belvazo.hyhhome.model.TagLayoutHelper
import com.belvazo.librv.viewholder.ItemViewHolder

class GameItemDelegate : LargeCardAdapter<GameItem>() {
    override fun getLayoutId(): Int {
        return R.layout.home_item_game
    }

    override fun bindViewHolder(holder: ItemViewHolder, item: GameItem, position: Int) {
        item.assignOnClickListenerTo(holder.itemView)

        bindImage(holder, R.id.game_subitem_image, item.imageUrl)

        bindTaggedText(holder, R.id.game_subitem_title, item.title, 6)
        bindTaggedText(holder, R.id.game_subitem_content, item.content, 3)

        // Tags go through TagLayoutHelper rather than bindTaggedText, so the LinearLayout itself
        // is passed along with the tag list and the two extra arguments.
        TagLayoutHelper.populateTags(holder.getView<LinearLayout>(R.id.game_subitem_tags),
                item.tags, 11.toFloat(), 4)
        bindTaggedText(holder, R.id.game_subitem_desc, item.desc, 2)
        bindTaggedText(holder, R.id.game_subitem_button, item.button, 4)
    }
}
