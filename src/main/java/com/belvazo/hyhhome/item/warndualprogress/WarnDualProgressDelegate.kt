/*
 * Binds a WarnDualProgressItem to a card with a button and two sides, left and right. Each side
 * has a progress bar, a description and a title. Each bar shows a DoubleRoundProgressDrawable
 * whose progress and tint come from that side's progressbar bean.
 */
package com.belvazo.hyhhome.item.warndualprogress

import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.ProgressBar
import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.adapter.base.LargeCardAdapter
import com.belvazo.hyhhome.entity.WarnDualProgressItem
import com.belvazo.hyhhome.widget.DoubleRoundProgressDrawable
import com.belvazo.librv.viewholder.ItemViewHolder

class WarnDualProgressDelegate : LargeCardAdapter<WarnDualProgressItem>() {
    companion object {
        /**
         * Parsed once for all delegates and used only as the color of newly created drawables.
         */
        private val trackColor = Color.parseColor("#e6e8e9")
    }

    private fun applyProgress(bar: ProgressBar, bean: WarnDualProgressItem.WarnProgressBarBean) {
        // An existing DoubleRoundProgressDrawable is mutated first so the progress and tint
        // changes do not reach other drawables sharing its constant state. Otherwise a fresh
        // drawable with the track color is made.
        val progress = if (bar.progressDrawable is DoubleRoundProgressDrawable) {
            bar.progressDrawable.mutate() as DoubleRoundProgressDrawable
        } else {
            DoubleRoundProgressDrawable().apply {
                color = trackColor
            }
        }

        progress.progress = bean.progress
        // bean.color must be a string Color.parseColor accepts, or it throws
        // IllegalArgumentException and binding stops. SRC_ATOP tints only the pixels the drawable
        // draws.
        progress.setColorFilter(Color.parseColor(bean.color), PorterDuff.Mode.SRC_ATOP)
        bar.progressDrawable = progress
    }

    override fun getLayoutId() = R.layout.home_item_warn_dual_progress

    override fun bindViewHolder(holder: ItemViewHolder, item: WarnDualProgressItem, position: Int) {
        item.assignOnClickListenerTo(holder.itemView)

        JsonUtils.toJson(item)

        bindTaggedText(holder, R.id.item_main_button, item.button, 3)

        applyProgress(holder.getView<ProgressBar>(R.id.warn_left_progressbar), item.left.progressbar)
        applyProgress(holder.getView<ProgressBar>(R.id.warn_right_progressbar), item.right.progressbar)

        bindTaggedText(holder, R.id.warn_left_desc, item.left.desc, 6)
        bindTaggedText(holder, R.id.warn_left_title, item.left.content, 6)
        bindTaggedText(holder, R.id.warn_right_desc, item.right.desc, 6)
        bindTaggedText(holder, R.id.warn_right_title, item.right.content, 6)
    }
}
