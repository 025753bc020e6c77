package com.belvazo.librv.layout.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 按条目绑定布局和数据
 * AdapterFactory.ItemDecorator 可选产品， 当实现了DecorationProvider时， 作为列表装饰加入布局
 * @see RecyclerView.ItemDecoration
 * @see com.belvazo.librv.decoration.DecorationProvider
 */
interface ItemLayoutHelper<VH : RecyclerView.ViewHolder, ItemType> {

    /**
     * 创建条目布局
     * @param parent 父view
     * @return 条目view
     */
    fun createView(parent: ViewGroup): View

    /**
     * 创建ViewHolder
     * @param view 条目view
     * @return VH
     */
    fun createViewHolder(view: View): VH

    /**
     * 绑定ViewHolder
     * @param holder ViewHolder
     * @param item 数据
     * @param position 列表中的位置
     */
    fun bindViewHolder(holder: VH, item: ItemType, position: Int)
}
