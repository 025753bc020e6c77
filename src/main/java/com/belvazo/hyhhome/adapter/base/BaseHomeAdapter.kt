/*
 * Shared base for home page item layouts: it fixes the view holder type and gives subclasses
 * helpers that bind an image URL or a tagged text into a child view by id, while subclasses supply
 * the layout, the binding and the span width.
 */
package com.belvazo.hyhhome.adapter.base

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belvazo.hyhcommon.component.app.GlideUtils
import com.belvazo.hyhcommon.entity.TagItemBean
import com.belvazo.hyhcore.entity.HyhUrl
import com.belvazo.hyhhome.entity.base.BaseHomeItem
import com.belvazo.librv.layout.mapping.SpanTransformer
import com.belvazo.librv.layout.base.BaseItemLayoutHelper
import com.belvazo.librv.viewholder.ItemViewHolder

/**
 * super class for all layouts for the items in home page.
 *
 * */
abstract class BaseHomeAdapter<T : BaseHomeItem>
    : BaseItemLayoutHelper<ItemViewHolder, T>(), SpanTransformer {
    /**
     * Final, so every home layout works with the plain ItemViewHolder.
     */
    final override fun createViewHolder(itemView: View) = ItemViewHolder(itemView)

    /**
     * bind images with the url.
     * */
    protected fun bindImage(holder: ItemViewHolder, id: Int, url: HyhUrl?) {
        GlideUtils.withView(holder.itemView)
                .loadString(url?.actualUrl)
                .into(holder.getView<ImageView>(id))
    }

    protected fun bindTaggedText(holder: ItemViewHolder,
                                 id: Int, bean: TagItemBean?, default: Int) {
        // A null bean leaves the view untouched, so callers must hide or reset that view
        // themselves.
        bean?.let {
            it.applyTo(holder.getView<TextView>(id), default)
        }
    }
}
