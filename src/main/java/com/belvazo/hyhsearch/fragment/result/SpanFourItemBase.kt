/*
 * Base for full-width rows: transform reports 4 for every position, the column count of
 * ResultFragment's grid, and each row gets a plain ItemViewHolder.
 */
package com.belvazo.hyhsearch.fragment.result

import android.view.View
import com.belvazo.hyhsearch.entity.Searchable
import com.belvazo.librv.layout.base.BaseItemLayoutHelper
import com.belvazo.librv.layout.mapping.SpanTransformer
import com.belvazo.librv.viewholder.ItemViewHolder

abstract class SpanFourItemBase : BaseItemLayoutHelper<ItemViewHolder, Searchable>(), SpanTransformer {
    final override fun transform(itemPosition: Int): Int = 4

    override fun createViewHolder(itemView: View): ItemViewHolder = ItemViewHolder(itemView)
}
