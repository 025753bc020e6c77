/*
 * Binds a financial product row made of an icon, a title, a tag list and two content/description
 * pairs, and makes the whole row clickable. LifeFinanceItemDecoration separates rows with a 0.5dp
 * divider. getItemOffsets reserves the space for it, and onDraw paints it in that space, but only
 * above a row whose previous row has the same view type.
 */
package com.belvazo.hyhhome.home.lifefinance

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcommon.utils.dpToPx
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.adapter.base.LargeCardAdapter
import com.belvazo.hyhhome.entity.LifeFinanceItem
import com.belvazo.hyhhome.model.TagLayoutHelper
import com.belvazo.hyhhome.util.isViewOfSameTypeWithPreviousOne
import com.belvazo.librv.ItemDecorator
import com.belvazo.librv.decoration.DecorationProvider
import com.belvazo.librv.viewholder.ItemViewHolder
import kotlinx.android.synthetic.main.home_life_subitem_financial_product.*

class LifeFinanceItemBinder : LargeCardAdapter<LifeFinanceItem>(), DecorationProvider {
  companion object;

  override fun getDecorator(): ItemDecorator {
    return LifeFinanceItemDecoration()
  }

  override fun getLayoutId(): Int {
    return R.layout.home_life_subitem_financial_product
  }

  override fun bindViewHolder(holder: ItemViewHolder, item: LifeFinanceItem, position: Int) {
    item.assignOnClickListenerTo(holder.itemView)
    bindImage(holder, R.id.item_finance_icon, item.imageUrl)
    bindTaggedText(holder, R.id.item_finance_title, item.title, 6)
    // The tag views are rebuilt from item.tags into item_finance_tags using the fixed arguments
    // 10f and 5.
    TagLayoutHelper.populateTags(
        holder.item_finance_tags,
        item.tags,
        10f,
        5
    )
    // The left pair fills the percent views and the right pair fills the right-side views. Each of
    // the four calls passes 3.
    bindTaggedText(holder, R.id.item_finance_percent, item.left.content, 3)
    bindTaggedText(holder, R.id.item_finance_percent_description, item.left.desc, 3)
    bindTaggedText(holder, R.id.item_finance_right_content, item.right.content, 3)
    bindTaggedText(holder, R.id.item_finance_right_desc, item.right.desc, 3)
  }

  // The space reserved in getItemOffsets and the rectangle drawn in onDraw must use the same 0.5dp
  // value, or the divider will overlap the row or leave a gap.
  class LifeFinanceItemDecoration : ItemDecorator() {
    /**
     * A single Paint and Rect are reused on every draw call rather than created per row.
     */
    private val dividerPaint = Paint()
    private val dividerBounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
      // resultIfFirst = false means the first row gets no offset. With two finance rows in a row,
      // only the second gets 0.5dp added on top.
      if (parent.isViewOfSameTypeWithPreviousOne(view, resultIfFirst = false)) {
        // The += adds to any offset already present in outRect instead of replacing it.
        outRect.top += view.context.dpToPx(0.5f)
      }
    }

    override fun onDraw(canvas: Canvas, view: View, parent: RecyclerView, state: RecyclerView.State) {
      // The color is resolved from resources again on every onDraw call.
      dividerPaint.color = ContextCompat.getColor(parent.context, R.color.home_item_divider)
      if (parent.isViewOfSameTypeWithPreviousOne(view, resultIfFirst = false)) {
        // The rectangle spans the reserved strip just above the view, from view.top minus 0.5dp
        // down to view.top, across the view's full width.
        dividerBounds.top = view.top - view.context.dpToPx(0.5f)
        dividerBounds.bottom = view.top
        dividerBounds.left = view.left
        dividerBounds.right = view.right
        canvas.drawRect(dividerBounds, dividerPaint)
      }
    }
  }
}
