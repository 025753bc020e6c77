/*
 * Builds a dispatcher from callbacks: each view type gets a helper that inflates the layout id
 * returned by getViewType, wraps views in ItemViewHolder, binds through onBind and offers
 * getDecorator's result as its decoration. The Measurer side, mapping items to view types, is
 * still left to subclasses.
 */
package com.belvazo.librv.dispatch.simple

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.librv.AdapterFactory
import com.belvazo.librv.compare.ItemDispatcher
import com.belvazo.librv.decoration.DecorationProvider
import com.belvazo.librv.layout.LayoutHelperFactory
import com.belvazo.librv.layout.base.BaseItemLayoutHelper
import com.belvazo.librv.layout.base.ItemLayoutHelper
import com.belvazo.librv.viewholder.ItemViewHolder

/**
 * 最简单的分发器， 用于指定ViewType, 即不需要判断
 */
abstract class SimpleDispatcher<ItemType> : ItemDispatcher<ItemType>() {

    private val layoutHelperFactory: LayoutHelperFactory<ItemType> = object : LayoutHelperFactory<ItemType> {
        override fun createLayoutHelper(viewType: Int): ItemLayoutHelper<out RecyclerView.ViewHolder, out ItemType> {
            // The anonymous helper captures viewType, so the single instance the pool keeps for a
            // type serves binding, layout and decoration for that type.
            return object : BaseItemLayoutHelper<ItemViewHolder, ItemType>(), DecorationProvider {
                override fun getDecorator(): AdapterFactory.ItemDecorator? {
                    // Called again on every offset and draw pass for views of this type; the
                    // result is not cached here.
                    return this@SimpleDispatcher.getDecorator(viewType)
                }

                override fun bindViewHolder(holder: ItemViewHolder, item: ItemType, position: Int) {
                    this@SimpleDispatcher.onBind(holder, item, position)
                }

                override fun createViewHolder(view: View): ItemViewHolder {
                    return ItemViewHolder(view)
                }

                /**
                 * getViewType's result is used as the layout resource id inflated for this view
                 * type.
                 */
                override fun getLayoutId(): Int = this@SimpleDispatcher.getViewType(viewType)
            }
        }
    }

    /**
     * Each call makes a new helper; LayoutHelperPool calls it once per view type and keeps the
     * result.
     */
    override fun createLayoutHelper(viewType: Int): ItemLayoutHelper<out RecyclerView.ViewHolder, out ItemType> {
        return layoutHelperFactory.createLayoutHelper(viewType)
    }


    abstract fun onBind(holder: ItemViewHolder, item: ItemType, position: Int)

    /**
     * Defaults to no decoration for any view type.
     */
    open fun getDecorator(viewType: Int): AdapterFactory.ItemDecorator? = null

    abstract fun getViewType(viewType: Int): Int
}
