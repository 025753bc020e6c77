/*
 * Binds a column card made of a header (title, subtitle, image) and up to three menu cells laid
 * out as left, right-top and right-bottom. bindViewHolder fills the header, then passes each menu
 * by index to bindItemCell along with that slot's three views. bindItemCell sets the image, texts
 * and click handling for one cell. Clicks go through ColumnLinkClickListener, which opens the
 * menu's url through ActionRouter. Dividers between cards come from CardDividerDecoration.
 */
package com.belvazo.hyhhome.home.columnitem

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belvazo.hyhcommon.component.app.GlideUtils
import com.belvazo.hyhcommon.routing.ActionRouter
import com.belvazo.hyhcommon.utils.click.setOnClickEventHandler
import com.belvazo.hyhcore.entity.HyhUrl
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.adapter.base.LargeCardAdapter
import com.belvazo.hyhhome.adapter.decoration.CardDividerDecoration
import com.belvazo.hyhhome.entity.Type18ItemSet
import com.belvazo.librv.ItemDecorator
import com.belvazo.librv.decoration.DecorationProvider
import com.belvazo.librv.viewholder.ItemViewHolder
import kotlinx.android.synthetic.main.home_item_column.*

class Type18ColumnBinder : LargeCardAdapter<Type18ItemSet>(), DecorationProvider {
    // Fills one cell from a menu. Because a recycled holder brings back views that were bound
    // before, every call overwrites the image, both texts and the listeners.
    private fun bindItemCell(menu: Menu, title: TextView, content: TextView, img: ImageView) {
        GlideUtils.withView(img).loadString(menu.imageUrl?.actualUrl).into(img)
        title.text = menu.title
        content.text = menu.description
        // Any earlier listener is cleared first, so without a url the three views have none. When
        // there is one, title, content and image share a single listener instance.
        title.setOnClickListener(null)
        content.setOnClickListener(null)
        img.setOnClickListener(null)
        menu.url?.run {
            val listener = ColumnLinkClickListener(this)
            title.setOnClickEventHandler(listener)
            content.setOnClickEventHandler(listener)
            img.setOnClickEventHandler(listener)
        }
    }

    // Each call returns a new CardDividerDecoration instance.
    override fun getDecorator(): ItemDecorator = CardDividerDecoration()

    override fun getLayoutId(): Int {
        return R.layout.home_item_column
    }

    override fun bindViewHolder(holder: ItemViewHolder, item: Type18ItemSet, position: Int) {
        // The header title and subtitle are applied only when they are non-null. The image load
        // always runs, even with a null imageUrl.
        item.header.title?.applyTo(holder.home_column_header_title, 3)
        item.header.subtitle?.applyTo(holder.home_column_header_content, 3)
        GlideUtils.withView(holder.itemView).loadObject(item.header.imageUrl).into(holder.home_column_header_image)
        // Sets built by Type18ItemSetParser hold exactly three menus, so all three cells get
        // bound. With a shorter list, the remaining cells keep whatever they showed before.
        for ((i, menu) in item.items.withIndex()) {
            // An index maps to a fixed slot: 0 is left, 1 is right-top, 2 is right-bottom. A
            // fourth item reaches the else branch, which ends the loop.
            when (i) {
                0 -> bindItemCell(menu,
                        holder.home_column_left_title,
                        holder.home_column_left_content,
                        holder.home_column_left_image)
                1 -> bindItemCell(menu,
                        holder.home_column_right_top_title,
                        holder.home_column_right_top_content,
                        holder.home_column_right_top_image)
                2 -> bindItemCell(menu,
                        holder.home_column_right_bottom_title,
                        holder.home_column_right_bottom_content,
                        holder.home_column_right_bottom_image)
                else -> break
            }
        }
    }

    // Keeps the HyhUrl and reads actualUrl only when a click happens. It opens the url with the
    // context of whichever view was clicked.
    private class ColumnLinkClickListener(private val url: HyhUrl): View.OnClickListener {
        override fun onClick(v: View) {
            ActionRouter.openUri(v.context, url.actualUrl)
        }
    }
}
