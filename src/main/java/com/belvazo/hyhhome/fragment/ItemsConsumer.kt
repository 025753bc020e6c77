/*
 * Rx consumer that replaces a DelegateAdapter's items with each emitted list, then redraws all
 * bound rows with a full notifyDataSetChanged.
 */
package com.belvazo.hyhhome.fragment

import com.belvazo.hyhhome.entity.base.BaseHomeItem
import com.belvazo.librv.adapter.DelegateAdapter
import io.reactivex.functions.Consumer

internal class ItemsConsumer(private val adapter: DelegateAdapter<BaseHomeItem>) : Consumer<List<BaseHomeItem>> {
    override fun accept(items: List<BaseHomeItem>) {
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }
}
