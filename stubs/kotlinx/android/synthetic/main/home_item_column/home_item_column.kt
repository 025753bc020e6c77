/*
 * Stands in for kotlinx.android.synthetic (Kotlin Android Extensions, no longer served): the views of
 * layout home_item_column that the home's card binders read from their view holder, looked up by id.
 */
package kotlinx.android.synthetic.main.home_item_column

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhhome.R

val RecyclerView.ViewHolder.home_column_header_title: TextView
    get() = itemView.findViewById(R.id.home_column_header_title)

val RecyclerView.ViewHolder.home_column_header_content: TextView
    get() = itemView.findViewById(R.id.home_column_header_content)

val RecyclerView.ViewHolder.home_column_header_image: ImageView
    get() = itemView.findViewById(R.id.home_column_header_image)

val RecyclerView.ViewHolder.home_column_left_title: TextView
    get() = itemView.findViewById(R.id.home_column_left_title)

val RecyclerView.ViewHolder.home_column_left_content: TextView
    get() = itemView.findViewById(R.id.home_column_left_content)

val RecyclerView.ViewHolder.home_column_left_image: ImageView
    get() = itemView.findViewById(R.id.home_column_left_image)

val RecyclerView.ViewHolder.home_column_right_top_title: TextView
    get() = itemView.findViewById(R.id.home_column_right_top_title)

val RecyclerView.ViewHolder.home_column_right_top_content: TextView
    get() = itemView.findViewById(R.id.home_column_right_top_content)

val RecyclerView.ViewHolder.home_column_right_top_image: ImageView
    get() = itemView.findViewById(R.id.home_column_right_top_image)

val RecyclerView.ViewHolder.home_column_right_bottom_title: TextView
    get() = itemView.findViewById(R.id.home_column_right_bottom_title)

val RecyclerView.ViewHolder.home_column_right_bottom_content: TextView
    get() = itemView.findViewById(R.id.home_column_right_bottom_content)

val RecyclerView.ViewHolder.home_column_right_bottom_image: ImageView
    get() = itemView.findViewById(R.id.home_column_right_bottom_image)
