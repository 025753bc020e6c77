/*
 * Lists sub-phone numbers as tappable rows labelled "副号N: <number> <action>", or without N after
 * disableIndex. A colour span highlights the number inside the label. The action word comes from
 * setType and falls back to "拨打". Tapping a row reports the context, the 1-based position and the
 * item to the SubItemListener. setList, setType, setListener and disableIndex only store state
 * without redrawing, so they affect rows bound afterwards.
 */
package com.belvazo.hdh.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvazo.hdh.R
import com.belvazo.hdh.entity.HdhSubPhoneInfoItem
import com.belvazo.hdh.listener.SubItemListener

class SubNumberAdapter(
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_ITEM = 1
    }
    private var items: List<HdhSubPhoneInfoItem>? = null
    private var listener: SubItemListener? = null
    /**
     * When false, labels leave out the position number; disableIndex is the only setter, and it
     * cannot switch the number back on.
     */
    private var showIndex = true

    /**
     * 类型，如拨打等，主要控制item显示
     */
    private var type: String? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SubNumberViewHolder) {
            val message = "onBindViewHolder position: $position"

            // The position is passed so that both the label and the click callback can number rows
            // from 1.
            holder.bind(items!![position], position)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SubNumberViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_hdh_choose_num,
                parent, false)
        )
    }
    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    fun setList(list: List<HdhSubPhoneInfoItem>) {
        val message = "HdhRvChooseNumAdapter setList, list: $list"
        items = list
    }
    fun setType(type: String) {
        this.type = type
    }
    fun setListener(listener: SubItemListener) {
        this.listener = listener
    }
    fun disableIndex() {
        showIndex = false
    }

    inner class SubNumberViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val numberView: TextView = itemView
            .findViewById(R.id.tv_dial_choose_num)
        private val rootView: View = view

        fun bind(item: HdhSubPhoneInfoItem, index: Int) {
            // A null type falls back to the literal action word.
            val typeStr = type ?: "拨打"
            val text = if (showIndex) {
                "副号${index + 1}: ${item.subphone} $typeStr"
            } else {
                "副号: ${item.subphone} $typeStr"
            }
            val dataMessage = "item data: $text"
            val number = item.subphone
            // The span starts at the first occurrence of the number in text. For "副号1: 12345 拨打"
            // that gives beginIndex 5 and endIndex 10, with the end exclusive.
            val beginIndex = text.indexOf(number.toString())
            // Adding the subphone length gives an exclusive end that covers just the number's
            // characters.
            val endIndex = beginIndex + item.subphone.length

            val spannedText = SpannableStringBuilder(text)
            spannedText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_76a3fb)),
                beginIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            val spanMessage = "spannedText: $text beginIndex: $beginIndex  endIndex: $endIndex"
            numberView.text = spannedText

            // As in the other adapters, the click handler is attached only if a listener exists
            // when the row binds.
            if(listener != null) {
                rootView.setOnClickListener {
                    // index + 1 matches the number shown in the label, so the first row reports 1.
                    listener!!.onSubItemSelected(
                        rootView.context, index + 1, item
                    )
                }
            }
        }


    }
}
