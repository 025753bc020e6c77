/*
 * Base for single-column cells: transform reports 1 for every position, a quarter of
 * ResultFragment's 4-column grid, and each cell gets a plain ItemViewHolder.
 */
package com.belvazo.hyhsearch.fragment.result

import android.view.View
import com.belvazo.hyhsearch.entity.Searchable
import com.belvazo.librv.layout.base.BaseItemLayoutHelper
import com.belvazo.librv.layout.mapping.SpanTransformer
import com.belvazo.librv.viewholder.ItemViewHolder

abstract class SpanOneItemBase : BaseItemLayoutHelper<ItemViewHolder, Searchable>(), SpanTransformer {
    final override fun transform(itemPosition: Int): Int = 1

    override fun createViewHolder(itemView: View): ItemViewHolder = ItemViewHolder(itemView)
}
