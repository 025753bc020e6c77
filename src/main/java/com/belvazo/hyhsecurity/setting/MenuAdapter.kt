/*
 * Lists Menu items using one row layout for every view type, putting each item's title in tv_about
 * and attaching a click listener for that item.
 */
package com.belvazo.hyhsecurity.setting

import com.belvazo.hyhcommon.adapter.HeaderFooterAdapter
import com.belvazo.hyhcommon.adapter.viewholder.CommonViewHolder
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhsecurity.R

/**
 * Menu 栏目的 adapter
 */
class MenuAdapter(
    items: List<Menu>?
) : HeaderFooterAdapter<Menu>(items) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.set_item_about
    }

    /**
     * A fresh listener on each bind means a recycled row always opens the item it currently shows.
     */
    override fun bindItem(holder: CommonViewHolder, item: Menu, position: Int) {
        holder.setText(R.id.tv_about, item.title)
        holder.itemView.setOnClickListener(MenuItemClickListener(item))
    }

}
