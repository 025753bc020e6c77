/*
 * Shows home product items in a grid as group titles, product tiles or a rotating image banner.
 * getItemViewType picks each item's type from its fields, getLayoutId maps that type to a layout,
 * and bindItem fills that layout. When the adapter is attached to a GridLayoutManager, product
 * tiles take one span and every other row takes three. The banner creates its image views once per
 * flipper, then auto-flips between them with horizontal slide animations.
 */
package com.belvazo.hyhhome.fragment.life

import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcommon.adapter.HeaderFooterAdapter
import com.belvazo.hyhcommon.adapter.viewholder.CommonViewHolder
import com.belvazo.hyhcommon.component.app.GlideUtils
import com.belvazo.hyhcommon.routing.ActionRouter
import com.belvazo.hyhcommon.utils.click.setOnClickEventHandler
import com.belvazo.hyhcommon.utils.UrlUtils
import com.belvazo.hyhcommon.view.AspectRatioImageView
import com.belvazo.hyhcommon.view.webview.IndicatorViewFlipper
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.entity.HomeProductItem

// View types: 20 = group title, 30 = product item, 40 = image flipper
class CategoryItemRVAdapter(items: List<HomeProductItem>) : HeaderFooterAdapter<HomeProductItem>(items) {
    /**
     * If the layout manager isn't a GridLayoutManager, the safe cast yields null and no span
     * lookup is installed.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        (recyclerView.layoutManager as? GridLayoutManager)?.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Products take one span, while titles and banners take three; for example, in a
                // three-span grid, three products share a row.
                return if (getItemViewType(position) == 30) {
                    1
                } else {
                    3
                }
            }
        })
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun getLayoutId(viewType: Int): Int {
        // Any type other than 20, 30 or 40 throws, but getItemViewType only returns those three.
        return when (viewType) {
            20 -> R.layout.home_category_content_group
            30 -> R.layout.home_category_content_item
            40 -> R.layout.home_catregory_content_image
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    override fun bindItem(holder: CommonViewHolder, item: HomeProductItem, position: Int) {
        when (holder.itemViewType) {
            20 -> holder.setText(R.id.home_category_group_title, item.title)
            30 -> {
                GlideUtils.withView(holder.itemView).load(item.imageUrl)
                        .into(holder.findView<ImageView>(R.id.home_category_item_image))
                holder.setText(R.id.home_category_item_title, item.title)
            }
            40 -> {
                val flipper = holder.findView<IndicatorViewFlipper>(R.id.home_category_item_image_flipper)
                // A recycled holder whose flipper already has children is left unchanged, so
                // images aren't added twice; it keeps the banner it was first bound with.
                if (flipper.childCount > 0) return
                flipper.setInAnimation(createEnterAnimation())
                flipper.setOutAnimation(createExitAnimation())
                // Interval in milliseconds between automatic flips.
                flipper.setFlipInterval(3200)

                // getItemViewType gives type 40 only when extra is non-null, so the assertion
                // holds for rows typed by that method.
                val extra = item.extra!!
                // Ads whose image url resolves to null are dropped by filterNotNull, so the
                // flipper may get fewer views than there are ads, or none at all.
                extra
                        .adv
                        .map { adv ->
                            UrlUtils.resolveUrl(holder.itemView.context, adv.imageUrl)?.let { url ->
                                AspectRatioImageView(holder.itemView.context).also { imageView ->
                                    GlideUtils.withView(imageView).load(url).into(imageView)
                                    // A tap opens the ad's own url, which is separate from the
                                    // resolved image url.
                                    imageView.setOnClickEventHandler { v -> ActionRouter.openUri(v.context, adv.url) }
                                }
                            }
                        }
                        .filterNotNull()
                        .forEach { flipper.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)) }
                flipper.startFlipping()
            }
            else -> {
                //do nothing
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Positions index items directly, and no header or footer offset is applied here.
            items!![position].groupId == 0 -> {
                when {
                    items!![position].extra != null -> 40
                    else -> 20
                }
            }

            else -> 30
        }
    }

    private fun createEnterAnimation(): Animation {
        // Slides in from one parent width to the right to its resting place over 600 ms, speeding
        // up as it moves.
        return TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f).apply {
            duration = 600
            interpolator = AccelerateInterpolator()
        }
    }

    private fun createExitAnimation(): Animation {
        // Slides out from rest to one parent width to the left with the same timing as the enter
        // slide, so the outgoing and incoming images move together.
        return TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f).apply {
            duration = 600
            interpolator = AccelerateInterpolator()
        }
    }
}
