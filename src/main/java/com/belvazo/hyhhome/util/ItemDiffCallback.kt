/*
 * Gives DiffUtil the sizes of the old and new BaseHomeItem lists, counting a null list as empty.
 * areItemsTheSame and areContentsTheSame both return false for every pair, so no old item ever
 * matches a new one.
 */
package com.belvazo.hyhhome.util

import androidx.recyclerview.widget.DiffUtil
import com.belvazo.hyhhome.entity.base.BaseHomeItem

class ItemDiffCallback(private val oldItems: List<BaseHomeItem>?, private val newItems: List<BaseHomeItem>?)
    : DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return false
    }

    override fun getOldListSize(): Int {
        return oldItems?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newItems?.size ?: 0
    }

    /**
     * Types match by runtime class name, so two different BaseHomeItem subclasses never match each
     * other.
     */
    private fun sameItemType(oldItem: BaseHomeItem, newItem: BaseHomeItem) =
            oldItem.javaClass.name == newItem.javaClass.name

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems!![oldItemPosition]
        val newItem = newItems!![newItemPosition]
        if (!sameItemType(oldItem, newItem)) {
            return false
        }

        val message = "Old item type = ${oldItem.javaClass.name}, new item type = ${newItem.javaClass.name}"

        return false
    }
}
