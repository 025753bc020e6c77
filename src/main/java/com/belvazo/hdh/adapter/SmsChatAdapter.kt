/*
 * Shows SMS messages as a chat, choosing a left or right bubble for each message from its type
 * field. getItemViewType returns the message's type. onCreateViewHolder inflates the left layout
 * for 1 (TYPE_LEFT) and the right layout for any other value. onBindViewHolder then dispatches on
 * the holder's class. setItems copies the given list and redraws all rows, and the listener from
 * setListener is shared by both kinds of row.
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

/**
 * 目的：sms的聊天框
 */
class SmsChatAdapter(private val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * 短信列表item数据
     */
    private var items: List<SMSItem>? = null

    /**
     * item点击事件监听
     */
    private var listener: View.OnClickListener? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // The message's own type becomes the view type; TYPE_LEFT is also used when items is null.
        return items?.get(position)?.type ?: TYPE_LEFT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SmsLeftViewHolder) {
            holder.bind(items!![position])
        } else if (holder is SmsRightViewHolder) {
            holder.bind(items!![position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_LEFT) {
            SmsLeftViewHolder(LayoutInflater.from(context).inflate(R.layout.hdh_item_chat_left, parent, false))
        } else {
            SmsRightViewHolder(LayoutInflater.from(context).inflate(R.layout.hdh_item_chat_right, parent, false))
        }
    }

    fun getItems(): List<SMSItem>? {
        return items
    }

    fun setItems(list: List<SMSItem>?) {
        // toList makes a copy, so later changes to the caller's list do not show until setItems is
        // called again; passing null clears the rows.
        items = list?.toList()
        notifyDataSetChanged()
    }

    fun setListener(listener: View.OnClickListener) {
        this.listener = listener
    }


    inner class SmsLeftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val timeView: TextView = itemView.findViewById(R.id.item_left_time)
        private val bodyView: TextView = itemView.findViewById(R.id.item_left_body)
        private val subIndexView: TextView = itemView.findViewById(R.id.item_left_subindex)

        fun bind(item: SMSItem) {
            timeView.text = item.getFormatedDateFromLong(itemView.context)
            bodyView.text = item.body
            subIndexView.text = item.subIndex.toString()
            // Left rows always get a handler that reads listener at click time, so a listener set
            // after binding still works.
            itemView.setOnClickListener{ v ->
                listener?.onClick(v)
            }
        }
    }


    inner class SmsRightViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val timeView: TextView = itemView.findViewById(R.id.item_right_time)
        private val bodyView: TextView = itemView.findViewById(R.id.item_right_body)

        fun bind(item: SMSItem) {
            timeView.text = item.getFormatedDateFromLong(itemView.context)
            bodyView.text = item.body
            // Right rows, unlike left rows, attach the listener only if it is already set when the
            // row binds, and they pass it on directly.
            if(listener != null) {
                itemView.setOnClickListener(listener)
            }
        }
    }

    companion object {
        /**
         * Only the left type is named; every other type value is drawn as a right-hand bubble.
         */
        private const val TYPE_LEFT = 1
    }
}
