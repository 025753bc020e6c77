/*
 * Shows a PlaceholderItem's drawable as a large card with the card divider above it; the layout's
 * root view itself must be an ImageView.
 */
package com.belvazo.hyhhome.adapter.item

import android.widget.ImageView
import com.belvazo.hyhcommon.component.app.GlideUtils
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.adapter.base.LargeCardAdapter
import com.belvazo.hyhhome.adapter.decoration.CardDividerDecoration
import com.belvazo.hyhhome.entity.PlaceholderItem
import com.belvazo.librv.ItemDecorator
import com.belvazo.librv.decoration.DecorationProvider
import com.belvazo.librv.viewholder.ItemViewHolder

/**
 * Shows the placeholder drawable of the home page.
 *
 * */
internal class PlaceholderAdapter : LargeCardAdapter<PlaceholderItem>(), DecorationProvider {
    /**
     * A new decoration object is created on every call.
     */
    override fun getDecorator(): ItemDecorator = CardDividerDecoration()

    override fun getLayoutId() = R.layout.home_item_placeholder

    override fun bindViewHolder(holder: ItemViewHolder, item: PlaceholderItem, position: Int) {
        // The cast throws ClassCastException if the root of home_item_placeholder is not an
        // ImageView.
        GlideUtils.withView(holder.itemView)
                .loadDrawable(item.drawable)
                // we know the holder view is an ImageView
                .into(holder.itemView as ImageView)
    }
}
