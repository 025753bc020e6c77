/*
 * Binds a quick-nav entry. Click handling comes from the item itself, the image is loaded with
 * Glide, and the title and optional tag are applied to text views.
 */
package com.belvazo.hyhhome.home.item.quicknav

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belvazo.hyhcommon.component.app.GlideUtils
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.adapter.base.BaseHomeAdapter
import com.belvazo.hyhhome.entity.MyServiceNavItem
import com.belvazo.librv.viewholder.ItemViewHolder

class QuickNavItemDelegate : BaseHomeAdapter<MyServiceNavItem>() {
    override fun transform(position: Int): Int =
            12

    override fun getLayoutId(): Int =
            R.layout.home_item_quick_nav

    override fun bindViewHolder(holder: ItemViewHolder, item: MyServiceNavItem, position: Int) {
        item.assignOnClickListenerTo(holder.itemView)
        GlideUtils.withView(holder.itemView).loadObject(item.imageUrl)
                .into(holder.getView<ImageView>(R.id.item_image))

        // With a null title, the title view is left as it was last bound.
        item.title?.apply {
            applyTo(holder.getView<TextView>(R.id.item_title), 6)
        }

        // The tag view is shown when a tag exists and hidden otherwise. Because both branches set
        // visibility, a recycled holder never keeps a stale tag visible.
        val tvTag = holder.itemView.findViewById<TextView>(R.id.item_tag)
        item.tag?.apply {
            applyTo(tvTag, 6)
            tvTag.visibility = View.VISIBLE
        } ?: run { tvTag.visibility = View.GONE }
    }

}
