/*
 * Builds DelegateAdapter and PoolItemDecoration instances that share one LayoutHelperPool, so a
 * helper created for a view type is reused by every adapter and decoration from the same factory.
 * The Builder takes one ItemDispatcher, which serves both as the LayoutHelperFactory the pool
 * calls on first use of a view type and as the Measurer that maps each item to its view type.
 * ItemDecorator is the per-view-type drawing hook that PoolItemDecoration forwards to, and its
 * methods do nothing unless overridden.
 */
package com.belvazo.librv

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.librv.adapter.DelegateAdapter
import com.belvazo.librv.compare.ItemDispatcher
import com.belvazo.librv.compare.Measurer
import com.belvazo.librv.decoration.PoolItemDecoration
import com.belvazo.librv.layout.LayoutHelperFactory
import com.belvazo.librv.pool.LayoutHelperPool

class AdapterFactory<ItemType> private constructor(
        private val pool: LayoutHelperPool,
        private val calculator: Measurer<ItemType>
) {

    /**
     * 获取一个没有数据的adapter
     * @return DelegateAdapter
     */
    fun createAdapter(): DelegateAdapter<ItemType> {
        return DelegateAdapter(pool, calculator)
    }

    /**
     * 获取一个带数据的adapter
     * @param items 数据
     */
    fun createAdapterWithItems(items: List<ItemType>): DelegateAdapter<ItemType> {
        val adapter = createAdapter()
        // setItems only stores the list and does not notify observers, which suits an adapter that
        // has just been created and is not yet attached.
        adapter.setItems(items)
        return adapter
    }

    /**
     * 获取ItemDecoration， 用以添加到RecyclerView上
     */
    fun createDecorator(): PoolItemDecoration {
        // The decoration reads from the same pool as the adapters, so for a given view type it
        // finds the very helper instance the adapters use.
        return PoolItemDecoration(pool)
    }

    class Builder<ItemType> {
        private var layoutHelperFactory: LayoutHelperFactory<out ItemType>? = null
        private var calculator: Measurer<ItemType>? = null

        /**
         * 设置分发器， 由分发器来进行布局和数据的绑定
         * @param dispatcher ItemDispatcher
         */
        fun setDispatcher(dispatcher: ItemDispatcher<ItemType>): Builder<ItemType> {
            // The same dispatcher fills both slots; build needs both, so calling build without
            // setDispatcher throws IllegalArgumentException.
            layoutHelperFactory = dispatcher
            calculator = dispatcher
            return this
        }

        fun build(): AdapterFactory<ItemType> {
            val factory = layoutHelperFactory ?: throw IllegalArgumentException("an ItemLayoutHelperFactory must be set")
            val calculator = calculator ?: throw IllegalArgumentException("An ItemViewTypeCalculator must be set")
            // A new pool is made on each build, so factories built separately never share helpers.
            return AdapterFactory(LayoutHelperPool(factory), calculator)
        }
    }

    /**
     * ItemDeocration简单代理类， 由LayoutHelper提供
     */
    abstract class ItemDecorator {

        /**
         * Called by PoolItemDecoration for each attached child whose helper implements
         * DecorationProvider and returns this decorator.
         */
        open fun onDrawOver(c: Canvas, view: View, parent: RecyclerView, state: RecyclerView.State) {

        }

        open fun onDraw(c: Canvas, view: View, parent: RecyclerView, state: RecyclerView.State) {

        }

        open fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        }
    }

}
