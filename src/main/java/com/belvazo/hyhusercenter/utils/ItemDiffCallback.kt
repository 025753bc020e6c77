/*
 * Compares two optional lists of ListItem for a list diff. areItemsTheSame matches titles and then
 * the fields of three known item kinds, while areContentsTheSame matches the exact runtime class
 * and the id.
 */
package com.belvazo.hyhusercenter.utils

import com.belvazo.hyhcommon.list.ListDiffCallback
import com.belvazo.hyhcommon.list.ListItem
import com.belvazo.hyhcommon.list.TitleContentButtonItem
import com.belvazo.hyhcommon.list.TitleContentItem
import com.belvazo.hyhcommon.list.TitleImageButtonItem

/**
 * Diff callback to calculate for [ListItem]s
 */
class ItemDiffCallback(
        oldItems: List<ListItem>?,
        newItems: List<ListItem>?
) : ListDiffCallback<ListItem>(oldItems, newItems) {

    /**
     * Two items of different kinds, or of any kind other than the three checked, count as
     * different even when their titles are equal.
     */
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        // A null list gives false instead of throwing, but a position outside the list still
        // throws from get.
        val oldItem = oldList?.get(oldPosition) ?: return false
        val newItem = newList?.get(newPosition) ?: return false
        // Item title check
        if(oldItem.title != newItem.title) return false
        // Item button check
        if(oldItem is TitleImageButtonItem && newItem is TitleImageButtonItem) {
            return oldItem.button == newItem.button && oldItem.imageUrl == newItem.imageUrl &&
                    oldItem.drawable == newItem.drawable
        } else if(oldItem is TitleContentButtonItem && newItem is TitleContentButtonItem) {
            return oldItem.button == newItem.button && oldItem.content == newItem.content
        } else if(oldItem is TitleContentItem && newItem is TitleContentItem) {
            return oldItem.content == newItem.content
        }
        // Other cases fallback to false
        return false
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val oldItem = oldList?.get(oldPosition) ?: return false
        val newItem = newList?.get(newPosition) ?: return false
        // Class names are compared, so a subclass and its parent never match, even with the same
        // id.
        if(oldItem.javaClass.name != newItem.javaClass.name) return false
        return oldItem.id == newItem.id
    }
}
