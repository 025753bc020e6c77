/*
 * Base RecyclerView adapter that inflates each row through data binding and sets the row's item as
 * a single binding variable, with an optional header view placed before the items. Subclasses
 * supply the layout and variable id for each view type. When a header is present it takes position
 * 0 and shifts every item index by one.
 */
package com.belvazo.hyhcommon.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class DataBindingAdapter<T>(
    var items: List<T>?
) : RecyclerView.Adapter<DataBindingAdapter.BindingViewHolder>() {
    var headerView: View? = null
        private set

    private fun isHeaderPosition(position: Int): Boolean {
        return headerView != null && position == 0
    }

    abstract fun getLayoutResId(viewType: Int): Int

    abstract fun getBindingVariableId(viewType: Int): Int

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        if (!isHeaderPosition(position)) {
            // With a header, adapter position 3 maps to items index 2; without one, the position
            // is the index.
            val dataPos = if (headerView == null) position else position - 1
            holder.binding?.apply {
                setVariable(getBindingVariableId(getItemViewType(position)), items?.get(dataPos))
                executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // The header holder wraps headerView itself and gets no binding, which is why
        // onBindViewHolder skips it.
        return if (viewType != TYPE_HEADER) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                getLayoutResId(viewType),
                parent,
                false
            )
            BindingViewHolder(binding.root).apply {
                this.binding = binding
            }
        } else BindingViewHolder(requireNotNull(this.headerView))
    }

    override fun getItemViewType(position: Int): Int {
        // Non-header rows get the base type 0, so TYPE_HEADER's -1 never collides with them.
        return if (isHeaderPosition(position)) TYPE_HEADER else super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        // Three items plus a header give a count of 4; a null list counts as zero items.
        return (items?.size ?: 0) + if (headerView != null) 1 else 0
    }

    class BindingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: ViewDataBinding? = null

    }


    companion object {
        private const val TYPE_HEADER = -1
    }
}
