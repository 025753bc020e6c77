/*
 * Base DiffUtil callback that reports the sizes of the old and new item lists, treating a null
 * list as empty, and exposes both lists for subclasses to compare.
 */
package com.belvazo.hyhcommon.list

import androidx.recyclerview.widget.DiffUtil

/**
 * RecyclerView Adapter中数据更新回调实现
 */
abstract class ListDiffCallback<out T : Any>(
    private val oldItems : List<T>?,
    private val newItems : List<T>?
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newItems?.size ?: 0
    }

    protected val oldList: List<T>? get() = oldItems
    protected val newList: List<T>? get() = newItems

}
