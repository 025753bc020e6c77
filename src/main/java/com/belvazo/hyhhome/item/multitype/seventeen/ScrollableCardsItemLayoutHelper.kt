/*
 * Binds a Type4ItemSet as one row that holds a horizontal strip of cards, one card inflated per
 * sub-item. bindViewHolder empties the container, inflates each card and fills it through
 * bindSubItem, then adds the cards in order with fixed margins. bindSubItem sets the tag, image,
 * title, content and a button with a rounded, theme-coloured background, and opens the sub-item's
 * url on tap. No decoration is supplied.
 */
package com.belvazo.hyhhome.item.multitype.seventeen

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belvazo.hyhcommon.component.app.GlideUtils
import com.belvazo.hyhcommon.routing.openUri
import com.belvazo.hyhcommon.utils.click.setOnClickEventHandler
import com.belvazo.hyhcommon.utils.dpToPx
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.adapter.base.LargeCardAdapter
import com.belvazo.hyhhome.entity.Type4ItemSet
import com.belvazo.librv.ItemDecorator
import com.belvazo.librv.decoration.DecorationProvider
import com.belvazo.librv.viewholder.ItemViewHolder

class ScrollableCardsItemLayoutHelper : LargeCardAdapter<Type4ItemSet>(), DecorationProvider {

    override fun getLayoutId(): Int =
        R.layout.home_item_horizontal_scroller

    override fun getDecorator(): ItemDecorator? =
        null

    override fun bindViewHolder(holder: ItemViewHolder, item: Type4ItemSet, position: Int) {
        val scrollContainer = holder.getView<LinearLayout>(R.id.home_item_scroll_container)
        // A recycled holder still holds the previous item's cards, so they are removed before
        // rebuilding; without this, cards would pile up on every bind.
        if (scrollContainer.childCount > 0) scrollContainer.removeAllViews()
        // Each card is inflated with attachToRoot false and bound first, then added in list order,
        // so the strip follows the sub-item order.
        item.items.map {
            LayoutInflater.from(scrollContainer.context)
                    .inflate(R.layout.home_item_horizontal_scroller_subitem, scrollContainer, false)
                    .apply { bindSubItem(it, this) }
        }
                .forEach { view ->
                    scrollContainer.addView(view, ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        // The dp values are converted to pixels: 13dp to the right of each card,
                        // 17dp below and 6dp above.
                        rightMargin = view.context.dpToPx(13f)
                        bottomMargin = view.context.dpToPx(17f)
                        topMargin = view.context.dpToPx(6f)
                    })
                }
    }

    private fun bindSubItem(item: Type4ItemSet.SubItem, itemView: View) {
        val tag = item.tag
        tag.applyTo(itemView.findViewById(R.id.subitem_tag), 1)
        GlideUtils.withContext(itemView.context)
                .loadString(item.imageUrl?.actualUrl)
                .into(itemView.findViewById<ImageView>(R.id.subitem_image))

        // Requires title to be non-null here, and url to be non-null once the card is tapped.
        item.title!!
                .applyTo(itemView.findViewById(R.id.subitem_title), 3)
        item.content
                .applyTo(itemView.findViewById(R.id.subitem_content), 3)
        (itemView.findViewById(R.id.subitem_button) as TextView).apply {
            text = item.button
            background = createButtonBackground(context)
        }
        itemView.setOnClickEventHandler { v ->
            v.context.openUri(item.url!!.actualUrl)
        }
    }

    @Suppress("DEPRECATION")
    private fun createButtonBackground(context: Context): ShapeDrawable {
        // RoundRectShape takes eight radii, an x and a y value for each of the four corners, so
        // every corner gets a 3dp rounding.
        val radius = FloatArray(8)
        for (i in 0 until 8) {
            radius[i] = context.dpToPx(3f).toFloat()
        }
        val shape = RoundRectShape(radius, null, null)
        ShapeDrawable(shape).apply {
            // SRC_ATOP paints the theme colour only over the shape's own pixels, so the rounded
            // outline stays.
            setColorFilter(ContextCompat.getColor(context, R.color.themeColorPrimary), PorterDuff.Mode.SRC_ATOP)
            // This return leaves createButtonBackground from inside apply and hands back the
            // configured drawable.
            return this
        }
    }
}
