/*
 * Binds a LifeGoodsItem into a card row showing an image, a tagged title, a tag strip, the joined
 * description, the price and a struck-through original price. It also supplies a decoration that
 * draws a thin divider under each row unless isLastOfThisType reports that row. bindViewHolder
 * refills every view from the item on each bind. The nested decoration reserves 0.5dp in
 * getItemOffsets and paints into that space in onDraw, and both methods apply the same
 * isLastOfThisType check.
 */
package com.belvazo.hyhhome.item.multitype.eight

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcommon.entity.TagItemBean
import com.belvazo.hyhcommon.utils.dpToPx
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.adapter.base.LargeCardAdapter
import com.belvazo.hyhhome.entity.LifeGoodsItem
import com.belvazo.hyhhome.model.TagLayoutHelper
import com.belvazo.hyhhome.util.isLastOfThisType
import com.belvazo.librv.ItemDecorator
import com.belvazo.librv.decoration.DecorationProvider
import com.belvazo.librv.viewholder.ItemViewHolder

class LifeGoodsItemViewBinder : LargeCardAdapter<LifeGoodsItem>(), DecorationProvider {

    override fun getLayoutId(): Int =
        R.layout.home_life_subitem_goods

    override fun getDecorator(): ItemDecorator =
        LifeGoodsItemDecoration()

    override fun bindViewHolder(holder: ItemViewHolder, item: LifeGoodsItem, position: Int) {
        item.assignOnClickListenerTo(holder.itemView)
        bindImage(holder, R.id.item_goods_image, item.imageUrl)
        bindTaggedText(holder, R.id.item_goods_title, item.title, 6)
        TagLayoutHelper.populateTags(
                holder.getView<LinearLayout>(R.id.item_goods_tags), item.tags, 10f, 5)
        // Falls back to empty text when strDesc is null, so a recycled row never keeps the
        // previous item's description.
        holder.setText(R.id.item_goods_desc, item.strDesc ?: "")
        bindTaggedText(holder, R.id.item_goods_price, item.price, 3)
        val spannable = holder.getView<TextView>(R.id.item_goods_ori_price)
        // Is set to empty when there is no origin, which clears any original price left over from
        // an earlier item on a recycled view.
        spannable.text = item.origin?.let { buildStrikePrice(it) } ?: ""
    }

    private fun buildStrikePrice(bean: TagItemBean): SpannableString? {
        // With text "99" the string is "原价99", so the strike spans indices 2 up to 4 and covers
        // only "99".
        val resultSpan = SpannableString("原价${bean.text}")
        // Strike through the price only, not the two-character prefix
        resultSpan.setSpan(StrikethroughSpan(),
                2, resultSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The colour covers the whole string, prefix included. Color.parseColor throws
        // IllegalArgumentException for a colour string it cannot parse.
        bean.color?.also {
            resultSpan.setSpan(ForegroundColorSpan(Color.parseColor(it)),
                    0, resultSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return resultSpan
    }

    class LifeGoodsItemDecoration : ItemDecorator() {

        /**
         * The rect and paint are reused on every onDraw call, so no objects are allocated per
         * draw.
         */
        private val tempRect = Rect()
        private val dividerPaint = Paint()

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.isLastOfThisType(view).not()) {
                // Adds to outRect.bottom rather than replacing it, which keeps any bottom offset
                // already set.
                outRect.bottom += view.context.dpToPx(0.5f)
            }
        }

        override fun onDraw(canvas: Canvas, view: View, parent: RecyclerView, state: RecyclerView.State) {
            dividerPaint.color = ContextCompat.getColor(view.context, R.color.home_item_divider)
            tempRect.apply {
                right = view.right
                // The divider starts at the title's left edge, runs to the row's right edge, and
                // fills the 0.5dp gap below the row that getItemOffsets reserved.
                left = view.findViewById<View>(R.id.item_goods_title).left
                top = view.bottom
                bottom = view.bottom + view.context.dpToPx(0.5f)
            }
            if (parent.isLastOfThisType(view).not()) {
                canvas.drawRect(tempRect, dividerPaint)
            }
        }
    }
}
