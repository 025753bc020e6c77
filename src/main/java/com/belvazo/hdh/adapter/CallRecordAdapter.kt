/*
 * Shows call records in a RecyclerView, one row per record with its number, call type (text and
 * colour), formatted time and sub-number index. setRecords replaces the whole list and redraws
 * every row. setListener supplies the callback that receives a row's number when the row is
 * tapped. Rows read the held list by position, and the listener is checked when a row binds, so
 * both should be set before rows appear.
 */
package com.belvazo.hdh.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvazo.hdh.R
import com.belvazo.hdh.entity.CallRecordItem
import com.belvazo.hdh.listener.AddressListener

/**
 * 目的：近期通话信息
 */

class CallRecordAdapter(private val context: Context): RecyclerView.Adapter<CallRecordAdapter.CallRecordViewHolder>() {
    /**
     * item对应的通话记录数组
     */
    private var records: List<CallRecordItem>? = null;

    /**
     * 点击地址监听器
     */
    private var listener: AddressListener? = null

    override fun onBindViewHolder(holder: CallRecordViewHolder, position: Int) {
        // The !! relies on getItemCount returning 0 while records is null, so no row is bound
        // before setRecords is called.
        holder.bind(records!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallRecordViewHolder {
        return CallRecordViewHolder(
            LayoutInflater.from(context).inflate(R.layout.rc_item_call_info, parent, false)
        )
    }

    fun setRecords(list: List<CallRecordItem>) {
        records = list
        // No diff of the old and new lists is made, so every row is redrawn.
        notifyDataSetChanged()
    }

    fun setListener(listener: AddressListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return records?.size ?: 0;
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses the same layout, so one fixed type is returned.
        return 1
    }

    inner class CallRecordViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val numberView: TextView = itemView.findViewById(R.id.tv_call_item_number)
        private val callTypeView: TextView = itemView.findViewById(R.id.tv_call_item_calltype)
        private val timeView: TextView = itemView.findViewById(R.id.tv_call_item_time)
        private val subIndexView: TextView = itemView.findViewById(R.id.tv_call_item_subnumindex)

        fun bind(item: CallRecordItem) {
            numberView.text = item.number
            callTypeView.text = item.getStringForType(itemView.context)
            callTypeView.setTextColor(item.getTypeColor(itemView.context))
            timeView.text = item.getFormatedDateFromLong(itemView.context)
            subIndexView.text = item.subIndex.toString()
            // The click handler is attached only if a listener was already set when this row was
            // bound; a listener set later reaches a row only when that row is bound again.
            if(listener != null) {
                itemView.setOnClickListener {
                    listener?.onAddressSelected(item.number)
                }
            }
        }
    }
}
