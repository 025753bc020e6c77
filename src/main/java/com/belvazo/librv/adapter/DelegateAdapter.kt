/*
 * Adapts a list of items to RecyclerView by delegating per view type: the Measurer turns each item
 * and position into a view type, and the pool supplies the ItemLayoutHelper that inflates, wraps
 * and binds views of that type. The view type is recomputed through the Measurer inside
 * onBindViewHolder and the span lookup rather than stored. When a GridLayoutManager is present at
 * attach time, span sizes also come from the helpers.
 */
package com.belvazo.librv.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.librv.compare.Measurer
import com.belvazo.librv.layout.base.ItemLayoutHelper
import com.belvazo.librv.layout.mapping.SpanTransformer
import com.belvazo.librv.pool.LayoutHelperPool

open class DelegateAdapter<T> (
        private val pool: LayoutHelperPool,
        private val calculator: Measurer<T>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null means no data: getItemCount returns 0, so RecyclerView asks for no positions; replacing
     * the list does not notify observers.
     */
    private var items: List<T>? = null

    fun getItems(): List<T>? {
        return items
    }

    fun setItems(items: List<T>?) {
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflation and holder creation go to the same helper for this viewType, so the holder
        // matches what that helper binds.
        return pool.getHelper(viewType).createViewHolder(createItemView(parent, viewType))
    }

    /**
     * The helper is found again by recomputing this position's view type, and the unchecked cast
     * assumes it accepts this holder and item type.
     */
    @Suppress("UNCHECKED_CAST")
    @SuppressWarnings("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (pool.getHelper(getItemViewType(position)) as ItemLayoutHelper<RecyclerView.ViewHolder, T>)
                .bindViewHolder(holder, items!![position], position)
    }

    override fun getItemCount(): Int {
        return if (null != items) items!!.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The !! throws on a null list, but with a null list getItemCount is 0, so RecyclerView
        // requests no position here.
        return calculator.measure(items!![position], position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        // Checked only when the adapter is attached; a GridLayoutManager set on the RecyclerView
        // later gets no span lookup from here.
        if(layoutManager is GridLayoutManager) {
            applySpanLookup(layoutManager)
        }
    }

    private fun createItemView(parent: ViewGroup, viewType: Int): View {
        return pool.getHelper(viewType).createView(parent)
    }

    /**
     * 对网格布局进行控制， 由LayoutHelper实现SpanTransformer接口控制
     */
    private fun applySpanLookup(manager: GridLayoutManager) {
        manager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // For example, an item whose helper's transform returns 2 takes two spans of the
                // grid row.
                val helper = pool.getHelper(getItemViewType(position))
                // Under a grid every helper must implement SpanTransformer, or layout fails with
                // IllegalArgumentException.
                return if (helper is SpanTransformer) helper.transform(position)
                else throw IllegalArgumentException("LayoutHelper for viewType ${this@DelegateAdapter.getItemViewType(position)} must implement SpanTransformer")
            }
        })
    }

}
