/*
 * Binds a single-row large image card. The item's image goes into the layout's image view, and the
 * item attaches its own click handling to that same view.
 */
package com.belvazo.hyhhome.item.semi

import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.adapter.base.LargeCardAdapter
import com.belvazo.hyhhome.entity.LargeBannerItem
import com.belvazo.librv.viewholder.ItemViewHolder

/**
 * 单行的大图条目
 */
class LargeBannerItemLayoutHelper : LargeCardAdapter<LargeBannerItem>() {

  override fun getLayoutId(): Int = R.layout.home_item_large_image

  override fun bindViewHolder(holder: ItemViewHolder, item: LargeBannerItem, position: Int) {
    val message = "item = " + JsonUtils.toJson(item)
    item.assignOnClickListenerTo(holder.getView(R.id.item_large_image))
    bindImage(holder, R.id.item_large_image, item.imageUrl)
  }

}
