/*
 * Shows a group's menu images in a ViewFlipper that rotates through them, each image opening its
 * menu's URL on click. Every bind rebuilds the flipper's children from the item's areas. Each item
 * spans 60, the total that the quick-nav decorator passes to getSpanIndex.
 */
package com.belvazo.hyhhome.item.semi

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcommon.routing.ActionRouter
import com.belvazo.hyhcommon.utils.ImageUtils
import com.belvazo.hyhcommon.utils.click.setOnClickEventHandler
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.adapter.base.AreaGroupItem
import com.belvazo.librv.layout.base.BaseItemLayoutHelper
import com.belvazo.librv.layout.mapping.SpanTransformer

class ImageFlipperItemLayoutHelper : BaseItemLayoutHelper<ImageFlipperItemLayoutHelper.FlipperViewHolder, AreaGroupItem>(), SpanTransformer {

  override fun getLayoutId(): Int = R.layout.home_item_image_flipper

  override fun bindViewHolder(holder: FlipperViewHolder, item: AreaGroupItem, position: Int) {
    // A recycled holder still holds the previous item's images, so they are cleared before adding
    // new ones.
    holder.flipper.removeAllViews()
    // Null areas become an empty list, leaving the flipper empty.
    for (menu in item.areas.orEmpty()) {
      val imageView = ImageView(holder.itemView.context).apply {
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.CENTER_CROP
        ImageUtils.loadImage(this, menu.imageUrl?.actualUrl)
        setOnClickEventHandler { view ->
          menu.url?.let { url -> ActionRouter.openUri(view.context, url.actualUrl) }
        }
      }
      holder.flipper.addView(imageView, ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    // A single image has nothing to flip to. The isFlipping check avoids restarting a flipper that
    // is already running.
    if (holder.flipper.childCount > 1 && !holder.flipper.isFlipping) {
      holder.flipper.startFlipping()
    }
  }

  override fun createViewHolder(itemView: View): FlipperViewHolder =
      FlipperViewHolder(itemView)

  override fun transform(position: Int): Int = 60

  class FlipperViewHolder(item: View) : RecyclerView.ViewHolder(item) {
    /**
     * The layout root must be a ViewFlipper, or this cast throws.
     */
    val flipper = item as ViewFlipper
  }
}
