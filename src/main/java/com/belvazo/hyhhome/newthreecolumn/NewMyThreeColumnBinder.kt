/*
 * Binds three-column small cards, each showing an image, a title and content text, and wiring the
 * item's click listener to the card. A decorator paints the item background colour into the empty
 * space to the right of the last card of this type when that card does not end its row.
 */
package com.belvazo.hyhhome.newthreecolumn

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.adapter.base.SmallCardAdapter
import com.belvazo.hyhhome.entity.NewMyThreeColumnItem
import com.belvazo.hyhhome.util.getSpanIndex
import com.belvazo.hyhhome.util.isLastOfThisType
import com.belvazo.librv.ItemDecorator
import com.belvazo.librv.decoration.DecorationProvider
import com.belvazo.librv.viewholder.ItemViewHolder

class NewMyThreeColumnBinder : SmallCardAdapter<NewMyThreeColumnItem>(), DecorationProvider {

    /**
     * The decorator keeps one Paint and one Rect and reuses them on every draw, so drawing
     * allocates nothing new; the colour is set again on each call from the view's context.
     */
    override fun getDecorator(): ItemDecorator =
        object: ItemDecorator() {
            private val paint = Paint()
            private val bounds = Rect()

            override fun onDraw(c: Canvas, view: View, parent: RecyclerView, state: RecyclerView.State) {
                paint.color = ContextCompat.getColor(view.context, R.color.home_item_background)

                val position = parent.getChildAdapterPosition(view)
                // The span index is read against a total of 60; a negative result fails the span
                // >= 0 check below, so nothing is drawn.
                val span = parent.getSpanIndex(view, 60)

                // Fill the space to the right of the last item when its row is not full
                if (parent.isLastOfThisType(view) && span < 60 - transform(position) && span >= 0) {
                    // The rectangle has the card's own top and bottom and runs from the card's
                    // right edge to the parent's inner right edge; for example, a card ending at
                    // x=400 in a 1080-wide parent with 30px right padding gets a strip from 400 to
                    // 1050.
                    bounds.apply {
                        top = view.top
                        bottom = view.bottom
                        left = view.right
                        right = parent.right - parent.paddingRight
                    }

                    c.drawRect(bounds, paint)
                }
            }
        }

    override fun getLayoutId(): Int {
        return R.layout.home_item_new_my_three_column
    }

    /**
     * Title and content both go through bindTaggedText with the same argument 6.
     */
    override fun bindViewHolder(holder: ItemViewHolder, item: NewMyThreeColumnItem, position: Int) {
        bindImage(holder, R.id.home_item_img, item.imageUrl)
        bindTaggedText(holder, R.id.home_item_title, item.title, 6)
        bindTaggedText(holder, R.id.home_item_content, item.content, 6)
        item.assignOnClickListenerTo(holder.itemView)
    }



}
