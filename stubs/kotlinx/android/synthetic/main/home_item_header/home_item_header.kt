/*
 * Stands in for kotlinx.android.synthetic (Kotlin Android Extensions, no longer served): the views of
 * layout home_item_header that the home's card binders read from their view holder, looked up by id.
 */
package kotlinx.android.synthetic.main.home_item_header

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhhome.R

val RecyclerView.ViewHolder.item_right_text: TextView
    get() = itemView.findViewById(R.id.item_right_text)
