/*
 * Implements view creation by inflating the id from getLayoutId, leaving holder creation and
 * binding to subclasses.
 */
package com.belvazo.librv.layout.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemLayoutHelper<VH: RecyclerView.ViewHolder, ItemType> : ItemLayoutHelper<VH, ItemType> {

    final override fun createView(parent: ViewGroup): View {
        // attachToRoot is false because RecyclerView adds the view itself, while the parent still
        // supplies its layout params.
        return LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
    }

    /**
     * 获取条目布局id
     * @return layoutId
     */
    abstract fun getLayoutId(): Int
}
