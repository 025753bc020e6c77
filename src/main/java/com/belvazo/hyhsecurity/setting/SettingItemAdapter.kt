/*
 * Binds SettingItem rows for the librv AdapterFactory and routes their taps. Each row takes its
 * icon, title, subtitle and arrow visibility from the item. A tap whose action is "LOGOUT" or
 * "Navigation" goes to the listener supplied by the owning fragment. Every other action goes to
 * ActionDispatcher.
 */
package com.belvazo.hyhsecurity.setting

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belvazo.hyhcommon.component.app.GlideUtils
import com.belvazo.hyhcommon.action.ActionDispatcher
import com.belvazo.hyhcommon.action.HyhAction
import com.belvazo.hyhcommon.utils.click.ViewClickListener
import com.belvazo.hyhsecurity.R
import com.belvazo.hyhsecurity.setting.item.SettingItem
import com.belvazo.librv.dispatch.simple.SimpleDispatcher
import com.belvazo.librv.viewholder.ItemViewHolder

class SettingItemAdapter(private val mListener: ((View, HyhAction) -> Unit)) : SimpleDispatcher<SettingItem>() {

    override fun getViewType(position: Int): Int {
        return if (position >= 0) {
            R.layout.set_item_setting
        } else {
            R.layout.set_item_setting_wide
        }
    }

    override fun measure(item: SettingItem, position: Int): Int = item.priority

    override fun onBind(
        holder: ItemViewHolder,
        item: SettingItem,
        position: Int
    ) {
        GlideUtils.withView(holder.itemView)
            .load(item.icon)
            .centerCrop()
            .into(holder.getView<ImageView>(R.id.set_item_icon))

        holder.setText(R.id.set_item_title, item.title)
        // INVISIBLE rather than GONE keeps the arrow's space, so rows without an arrow keep the
        // same layout.
        holder.setVisibility(R.id.iv_set_item_arrow, if (item.enabled) View.VISIBLE else View.INVISIBLE)
        holder.getView<TextView>(R.id.tv_set_item_content).text = item.subtitle
        // The listener captures this item, so rebinding a recycled holder swaps in the new item's
        // action.
        holder.itemView.setOnClickListener(object : ViewClickListener() {
            override fun handle(v: View) {
                when (item.action.action) {
                    "LOGOUT", "Navigation" -> {
                        mListener.invoke(v, item.action)
                    }
                    else -> {
                        ActionDispatcher.instance.dispatch(v.context, item.action)
                    }
                }
            }
        })
    }
}
