/*
 * RecyclerView holder that caches child views by id in a SparseArray. Each id goes through
 * findViewById only on its first use, and the text, color and visibility setters reuse the cached
 * view after that.
 */
package com.belvazo.librv.viewholder

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

open class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

     private val views = SparseArray<View>()

     fun <T: View> getView(id: Int): T {
          return views.get(id) as? T ?: (itemView.findViewById<T>(id) as T).also {
               views.put(id, it)
          }
     }

     fun setText(id: Int, text: String) {
          getView<TextView>(id).text = text
     }

     fun setTextColor(id: Int, color: Int) {
          getView<TextView>(id).setTextColor(color)
     }

     fun setVisibility(id: Int, visibility: Int) {
          getView<View>(id).visibility = visibility
     }
}
