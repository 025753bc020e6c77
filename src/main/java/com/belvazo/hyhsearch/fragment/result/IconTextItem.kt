/*
 * Binds a one-span grid cell that shows an item's name, with the search term highlighted by
 * SearchHighlighter, and loads item.imageUrl into the icon with Glide.
 */
package com.belvazo.hyhsearch.fragment.result

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belvazo.hyhcommon.component.app.GlideApp
import com.belvazo.hyhsearch.R
import com.belvazo.hyhsearch.entity.Searchable
import com.belvazo.librv.viewholder.ItemViewHolder

class IconTextItem : SpanOneItemBase() {
    override fun getLayoutId(): Int = R.layout.search_item_icon_text

    override fun bindViewHolder(holder: ItemViewHolder, item: Searchable, position: Int) {
        with(holder) {
            val titleView = getView<View>(R.id.searchable_title) as TextView
            with(holder.itemView) {
                titleView.text = SearchHighlighter.highlightMatch(context, item)
                // Passing the item view lets Glide tie this request to the lifecycle that encloses
                // that view.
                GlideApp.with(this)
                        .load(item.imageUrl)
                        .into(getView<View>(R.id.searchable_image) as ImageView)
            }
        }
    }
}
