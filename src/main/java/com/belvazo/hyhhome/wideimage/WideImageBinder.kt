/*
 * Binds full-width image cards: only the image URL and click listener. Spacing and background come
 * from WideImageDecoration, which reads the two dp constants declared here.
 */
package com.belvazo.hyhhome.wideimage

import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.adapter.base.LargeCardAdapter
import com.belvazo.hyhhome.entity.ImageHomeItem
import com.belvazo.librv.ItemDecorator
import com.belvazo.librv.decoration.DecorationProvider
import com.belvazo.librv.viewholder.ItemViewHolder

class WideImageBinder : LargeCardAdapter<ImageHomeItem>(), DecorationProvider {

    companion object {
        /**
         * 14dp separates a wide image from a preceding item of another type and follows the last
         * one; 11dp separates two consecutive wide images.
         */
        const val DISTANCE_FROM_PREVIOUS_PEAK_DP = 14f
        const val DISTANCE_FROM_PEAK_OF_PREVIOUS_DP = 11f
    }

    override fun getDecorator(): ItemDecorator =
        WideImageDecoration()

    override fun getLayoutId(): Int = R.layout.home_item_wide_image

    override fun bindViewHolder(holder: ItemViewHolder, item: ImageHomeItem, position: Int) {
        item.assignOnClickListenerTo(holder.itemView)
        bindImage(holder, R.id.wide_image, item.imageUrl)
    }

}
