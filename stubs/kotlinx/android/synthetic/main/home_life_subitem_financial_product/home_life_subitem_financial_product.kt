/*
 * Stands in for kotlinx.android.synthetic (Kotlin Android Extensions, no longer served): the views of
 * layout home_life_subitem_financial_product that the home's card binders read from their view holder, looked up by id.
 */
package kotlinx.android.synthetic.main.home_life_subitem_financial_product

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhhome.R

val RecyclerView.ViewHolder.item_finance_tags: LinearLayout
    get() = itemView.findViewById(R.id.item_finance_tags)
