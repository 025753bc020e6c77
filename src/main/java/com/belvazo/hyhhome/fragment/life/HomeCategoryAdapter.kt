/*
 * Shows category titles as a tab-like list where the row at selectedPosition is drawn highlighted
 * and every other row is drawn plain. Assigning selectedPosition rebinds only the previous and the
 * new row, and bindItem picks the style by comparing each row's position with it.
 */
package com.belvazo.hyhhome.fragment.life

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.belvazo.hyhcommon.adapter.HeaderFooterAdapter
import com.belvazo.hyhcommon.adapter.viewholder.CommonViewHolder
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.entity.HomeProductItem
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColorResource

/**
 * RecyclerView 的标题栏使用的 Adapter
 */
class HomeCategoryAdapter(list: List<HomeProductItem>) : HeaderFooterAdapter<HomeProductItem>(list) {


    /**
     * Only a real change notifies: moving from 0 to 3 refreshes rows 0 and 3, while setting 3
     * again does nothing.
     */
    var selectedPosition: Int = 0
        set(value) {
            // The old value is kept before the overwrite so that the row losing the highlight is
            // redrawn too.
            val oldValue = field
            field = value
            if (oldValue != value) {
                notifyItemChanged(oldValue)
                notifyItemChanged(value)
            }
        }


    override fun getLayoutId(viewType: Int) = R.layout.home_category_group_item

    override fun bindItem(holder: CommonViewHolder, item: HomeProductItem, position: Int) {

        val indicator: View = holder.findView(R.id.home_category_indicator)
        val textView: TextView = holder.findView(R.id.home_category_title)

        textView.text = item.title

        if (position == selectedPosition) {
            // Selected style is 15dp dark text, a white background and a visible indicator.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            textView.textColorResource = R.color.common_text_color_dark
            holder.itemView.backgroundColor = Color.WHITE
            indicator.visibility = View.VISIBLE
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            textView.textColorResource = R.color.common_text_color_gray
            // Clearing the background also removes the white left by a recycled selected row.
            holder.itemView.background = null
            indicator.visibility = View.INVISIBLE
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The selected position gets view type 10 and every other position gets 20.
        return if (position == selectedPosition) 10 else 20
    }

}
