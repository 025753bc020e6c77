/*
 * Lays out quick-navigation entries in a grid. It picks the large or small-icon layout from
 * layoutType, where 1 means large. Each item takes 15 of 60 spans, or 12 when layoutType is 3,
 * giving four or five per row. The view holder finds its title, tag and icon by ids that match the
 * chosen layout. The decorator paints the background colour over the gap to the right of a short
 * final row.
 */
package com.belvazo.hyhhome.item.semi

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcommon.component.app.GlideUtils
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.entity.QuickNavItem
import com.belvazo.hyhhome.util.getSpanIndex
import com.belvazo.hyhhome.util.isInLastRow
import com.belvazo.librv.ItemDecorator
import com.belvazo.librv.decoration.DecorationProvider
import com.belvazo.librv.layout.base.ItemLayoutHelper
import com.belvazo.librv.layout.mapping.SpanTransformer

open class QuickNavItemLayoutHelper(private val layoutType: Int) : ItemLayoutHelper<QuickNavItemLayoutHelper.QuickNavViewHolder, QuickNavItem>, DecorationProvider, SpanTransformer {

  private val isLargeLayout: Boolean
    get() = layoutType == 1

  override fun createView(parent: ViewGroup): View =
      LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)

  fun getLayoutId(): Int =
      if (isLargeLayout) R.layout.home_item_quick_nav else R.layout.home_item_quick_nav_small_icon

  override fun getDecorator(): ItemDecorator {
    return object : ItemDecorator() {
      /**
       * Paint and rect are created once per decorator and reused on every onDraw call.
       */
      private val paint = Paint()
      private val clipRect = Rect()

      override fun onDraw(canvas: Canvas, view: View, parent: RecyclerView, state: RecyclerView.State) {
        paint.color = ContextCompat.getColor(view.context, R.color.home_item_background)
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // Example with 15 spans per item: an item at spanIndex 15 passes 15 < 45, so the area from
        // its right edge to the parent's inner right edge is filled. An item at 45 already ends
        // the row and draws nothing. Negative span indexes are excluded.
        val spanIndex = parent.getSpanIndex(view, 60)
        // Fill the empty space to the right of the last item in the last row
        if (parent.isInLastRow(view) && spanIndex < 60 - transform(childAdapterPosition) && spanIndex >= 0) {
          clipRect.apply {
            top = view.top
            bottom = view.bottom
            left = view.right
            right = parent.right - parent.paddingRight
          }
          canvas.drawRect(clipRect, paint)
        }
      }
    }
  }

  /**
   * Any layoutType other than 3, including 1, uses 15 spans.
   */
  override fun transform(position: Int): Int = if (layoutType == 3) 12 else 15

  override fun bindViewHolder(holder: QuickNavViewHolder, item: QuickNavItem, position: Int) {
    item.assignOnClickListenerTo(holder.itemView)
    GlideUtils.withView(holder.ivIcon).load(item.imageUrl).into(holder.ivIcon)
    holder.tvTitle.text = item.title
    // The tag view is hidden on every bind, whatever the item holds.
    holder.tvTag.visibility = View.GONE
  }

  /**
   * The lateinit views must be assigned here before bindViewHolder reads them. The ids differ
   * between the two layouts, so this must use the same isLargeLayout choice as getLayoutId.
   */
  override fun createViewHolder(itemView: View): QuickNavViewHolder {
    val holder = QuickNavViewHolder(itemView)
    holder.tvTitle = itemView.findViewById(if (isLargeLayout) R.id.item_title else R.id.item_small_title)
    holder.tvTag = itemView.findViewById(if (isLargeLayout) R.id.item_tag else R.id.item_small_tag)
    holder.ivIcon = itemView.findViewById(if (isLargeLayout) R.id.item_image else R.id.item_small_image)
    return holder
  }

  class QuickNavViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var tvTitle: TextView
    lateinit var tvTag: TextView
    lateinit var ivIcon: ImageView
  }

}
