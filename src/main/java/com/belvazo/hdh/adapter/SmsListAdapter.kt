/*
 * Lists SMS items, one row per value of a string-keyed map, showing the number, sub-number index,
 * time and body. setItems copies the map's values into the list that rows bind from, in the map's
 * iteration order. Tapping a row passes that item's full address to the SmsItemClickListener.
 */
package com.belvazo.hdh.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvazo.hdh.R
import com.belvazo.hdh.entity.SMSItem

class SmsListAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setItems is called; until then getItemCount reports 0.
     */
    private var items: ArrayList<SMSItem>? = null

    /**
     * 监听器
     */
    private var listener: SmsItemClickListener? = null


    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SmsListViewHolder) {
            holder.bind(items!![position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SmsListViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_hdh_sms, parent, false)
        )
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    /**
     * 按map的顺序取出每条sms作为列表数据
     */
    fun setItems(list: LinkedHashMap<String, SMSItem>) {
        // A new list replaces the old one, so repeated calls do not pile up entries; the
        // LinkedHashMap's insertion order becomes the row order.
        items = arrayListOf()
        for(entity in list) {
            items!!.add(entity.value)
        }
    }
    fun setListener(listener: SmsItemClickListener){
        this.listener = listener
    }



    private inner class SmsListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val numberView: TextView = view.findViewById(R.id.item_sms_num)
        private val subIndexView: TextView = view.findViewById(R.id.item_sms_subindex)
        private val timeView: TextView = view.findViewById(R.id.item_sms_time)
        private val bodyView: TextView = view.findViewById(R.id.item_sms_body)

        fun bind(item: SMSItem) {
            // Addresses longer than 6 characters lose their first 6 characters. For example, an
            // 8-character address shows only its last 2 characters, while an address of 6 or fewer
            // characters is shown unchanged.
            val numberStr = if (item.address.length > 6) {
                item.address.substring(6)
            } else {
                item.address
            }
            numberView.text = numberStr
            subIndexView.text = item.subIndex.toString()
            timeView.text = item.getFormatedDateFromLong(itemView.context)
            bodyView.text = item.body
            itemView.setOnClickListener {
                // The click reports the full address, not the shortened text shown in the row.
                listener?.onItemClick(item.address)
            }
        }
    }

    companion object {
        private const val TYPE_ITEM = 1
    }


    /**
     * Receives the unshortened address of the tapped row.
     */
    interface SmsItemClickListener {
        fun onItemClick(address: String)
    }
}
