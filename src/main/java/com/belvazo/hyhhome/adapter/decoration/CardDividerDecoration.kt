/*
 * Item decoration that adds the card divider height, read from dimension resources, above every
 * item it decorates.
 */
package com.belvazo.hyhhome.adapter.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhhome.R
import com.belvazo.librv.ItemDecorator

/**
 * 卡片布局之间的空缺。
 *
 * */
class CardDividerDecoration : ItemDecorator() {
    /**
     * dividing height for the larger, card kind.
     * */
    private fun getDividerHeight(context: Context) = context.resources
            .getDimensionPixelSize(R.dimen.home_item_card_divider_height)

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        // Added to rather than assigned, so offsets already on the rect are kept; the dimension is
        // read again on each call.
        outRect.top += getDividerHeight(view.context)
    }
}
