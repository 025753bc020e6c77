/*
 * Keeps one ItemLayoutHelper per view type, creating it from the factory on first request and
 * returning that same instance afterwards.
 */
package com.belvazo.librv.pool

import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.librv.layout.LayoutHelperFactory
import com.belvazo.librv.layout.base.ItemLayoutHelper

class LayoutHelperPool(private val factory: LayoutHelperFactory<*>) {

    private val helpers = SparseArray<ItemLayoutHelper<out RecyclerView.ViewHolder, *>>()

    fun getHelper(viewType: Int): ItemLayoutHelper<out RecyclerView.ViewHolder, *> {
        ensureHelper(viewType)
        return helpers.get(viewType)
    }

    /**
     * The first read skips the lock once a helper is cached; the second read under the lock keeps
     * two concurrent callers from both creating a helper for one type.
     */
    private fun ensureHelper(viewType: Int) {
        if (helpers.get(viewType) == null) {
            synchronized(this) {
                if (helpers.get(viewType) == null) {
                    helpers.put(viewType, factory.createLayoutHelper(viewType))
                }
            }
        }
    }
}
