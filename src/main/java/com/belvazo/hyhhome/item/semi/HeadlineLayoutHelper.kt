/*
 * Binds a card of scrolling headline entries built from a group's menus. The constructor flag
 * picks the mode: text mode shows each menu's description, and icon mode parses each description
 * as JSON into an icon subitem and inflates one view per parsed entry. Both modes keep a list of
 * links whose positions match the marquee entries. They fill a marquee only while it is still
 * empty, then attach a position-based click listener and start scrolling.
 */
package com.belvazo.hyhhome.item.semi

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belvazo.hyhcommon.component.app.GlideUtils
import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhcommon.utils.UrlUtils
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.adapter.base.AreaGroupItem
import com.belvazo.hyhhome.adapter.base.LargeCardAdapter
import com.belvazo.hyhhome.adapter.decoration.CardDividerDecoration
import com.belvazo.hyhhome.entity.IconHeadlineSubitem
import com.belvazo.hyhhome.widget.MarqueeView
import com.belvazo.librv.ItemDecorator
import com.belvazo.librv.decoration.DecorationProvider
import com.belvazo.librv.viewholder.ItemViewHolder

/**
 * 资讯滚动条条目
 */
class HeadlineLayoutHelper(private val headline: Boolean) : LargeCardAdapter<AreaGroupItem>(), DecorationProvider {

  /**
   * Looks up the URL at the clicked position; indexes match the marquee text because both lists
   * are appended in the same loop.
   */
  private class TextClickListener(private val urls: ArrayList<String>) : MarqueeView.MarqueeItemClickListener {
    override fun onItemClick(position: Int, view: View) {
      urls[position].let {
        UrlUtils.onLinkClicked(view, it)
      }
    }
  }

  private class IconClickListener(view: MarqueeView, private val links: List<String>) : MarqueeView.MarqueeItemClickListener {
    override fun onItemClick(position: Int, view: View) {
      UrlUtils.onLinkClicked(view, links[position])
    }
  }

  /**
   * Runs only when the marquee has no contents yet. With null areas nothing is set, so a later
   * bind can still fill it.
   */
  private fun bindTextMarquee(view: MarqueeView, areas: List<Menu>?) {
    if (view.mContents.isEmpty() && areas != null) {
      val content = ArrayList<String>()
      val url = ArrayList<String>()
      for (item in areas) {
        // Missing descriptions and URLs become empty strings, so content and url always grow
        // together and keep equal length.
        content.add(item.description ?: "")
        url.add(item.url?.actualUrl ?: "")
      }
      view.mContents = content
      view.onItemClickListener = TextClickListener(url)
      view.start()
    }
  }

  /**
   * Guarded on customViews being null, so a rebound holder keeps its existing icon views and
   * listener.
   */
  private fun bindIconMarquee(view: MarqueeView, areas: List<Menu>?) {
    if (view.customViews == null) {
      val hIcons = mutableListOf<IconHeadlineSubitem>()
      var url = mutableListOf<String>()
      areas?.let {
        for(item in areas) {
          // A null parse result skips both apply blocks, dropping the entry from hIcons and url
          // alike so their indexes stay aligned.
          JsonUtils.parseJsonSafely(item.description, IconHeadlineSubitem::class.java)
              ?.apply {
                this.title = item.title!!
                this.link = item.url?.actualUrl ?: ""
                url.add(this.link!!)
                this.imageUrl = item.imageUrl?.actualUrl
              }
              ?.apply {
                hIcons.add(this)
              }
        }

        // One view is inflated per parsed entry, not attached to the marquee, because the list is
        // handed over as customViews.
        val list = hIcons.map { item ->
          LayoutInflater.from(view.context).inflate(R.layout.home_subitem_headline_icon, view, false)
              .apply {
                GlideUtils.withView(view).load(item.imageUrl).into(this.findViewById<ImageView>(R.id.subitem_icon))
                item.content?.applyTo(this.findViewById<TextView>(R.id.subitem_content), 3)
                this.findViewById<TextView>(R.id.subitem_title).text = item.title
              }
        }

        view.customViews = list
        view.onItemClickListener = IconClickListener(view, url)
        view.start()
      }
    }

  }

  override fun getDecorator(): ItemDecorator = CardDividerDecoration()

  override fun getLayoutId(): Int {
    return if (headline) R.layout.home_item_headline else R.layout.home_item_headline_icon
  }

  override fun bindViewHolder(holder: ItemViewHolder, item: AreaGroupItem, position: Int) {
    if (headline) {
      bindTextMarquee(holder.getView<MarqueeView>(R.id.mvHeadline), item.areas)
    } else {
      // In icon mode the item's root view is itself the MarqueeView.
      bindIconMarquee(holder.itemView as MarqueeView, item.areas)
    }
  }

}
