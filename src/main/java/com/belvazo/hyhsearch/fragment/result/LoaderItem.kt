/*
 * Full-width placeholder row whose layout needs no binding; ResultFragment swaps it for cached
 * results when it is tapped.
 */
package com.belvazo.hyhsearch.fragment.result

import com.belvazo.hyhsearch.R
import com.belvazo.hyhsearch.entity.Searchable
import com.belvazo.librv.viewholder.ItemViewHolder

class LoaderItem : SpanFourItemBase() {
    override fun getLayoutId(): Int = R.layout.search_item_loader

    override fun bindViewHolder(holder: ItemViewHolder, item: Searchable, position: Int) {

    }
}
