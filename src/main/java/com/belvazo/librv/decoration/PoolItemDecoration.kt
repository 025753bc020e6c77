/*
 * Forwards RecyclerView item decoration to per-view-type decorators: for each view it reads the
 * view type from the layout manager, gets that type's helper from the pool and uses the helper's
 * decorator if the helper implements DecorationProvider. Views whose helper gives no decorator are
 * left as they are.
 */
package com.belvazo.librv.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.librv.AdapterFactory
import com.belvazo.librv.pool.LayoutHelperPool

class PoolItemDecoration(
        private val pool: LayoutHelperPool)
    : RecyclerView.ItemDecoration() {

    private fun findDecorator(parent: RecyclerView, view: View): AdapterFactory.ItemDecorator? {
        // Needs a layout manager, since !! throws without one; the pool creates the helper if this
        // type has not been requested before.
        val viewType = parent.layoutManager!!.getItemViewType(view)
        val helper = pool.getHelper(viewType)
        return if (helper is DecorationProvider) helper.getDecorator()
        else null
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val decoration = findDecorator(parent, view)
        if (null != decoration) {
            decoration.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Walks only attached children, so each visible item gets its own type's decorator call.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val decoration = findDecorator(parent, child)
            decoration?.onDraw(c, child, parent, state)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val decoration = findDecorator(parent, child)
            decoration?.onDrawOver(c, child, parent, state)
        }
    }

}
