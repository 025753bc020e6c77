/*
 * Shows search history strings as RecyclerView rows, one row per string, each inflated from
 * search_item_history with its text in search_history_text. The list can be null, which shows no
 * rows. Callers replace the list by assigning items and must then notify the adapter.
 */
package com.belvazo.hyhsearch.fragment.start

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhsearch.R

class SearchHistoryAdapter(var items: MutableList<String>?) :
        RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryViewHolder>() {
    override fun onBindViewHolder(holder: SearchHistoryViewHolder, position: Int) {
        // The !! holds here because getItemCount returns 0 when items is null, so no row is bound
        // then.
        holder.historyText.text = items!![position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryViewHolder {
        val inflated = LayoutInflater.from(parent.context)
                .inflate(R.layout.search_item_history, parent, false)
        return SearchHistoryViewHolder(inflated)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    class SearchHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val historyText: TextView = itemView.findViewById(R.id.search_history_text)
    }
}
