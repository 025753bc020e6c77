package com.belvazo.librv.layout

import androidx.recyclerview.widget.RecyclerView
import com.belvazo.librv.layout.base.ItemLayoutHelper

/**
 * 根据viewType创建LayoutHelper的工厂
 * @param <ItemType> 列表项数据类型
 */
interface LayoutHelperFactory<ItemType> {

    /**
     * 根据viewType创建ItemLayoutHelper
     * @param viewType viewType参数
     * @return ItemLayoutHelper
     */
    fun createLayoutHelper(viewType: Int): ItemLayoutHelper<out RecyclerView.ViewHolder, out ItemType>

}
