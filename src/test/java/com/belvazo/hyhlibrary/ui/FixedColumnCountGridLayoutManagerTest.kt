package com.belvazo.hyhlibrary.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FixedColumnCountGridLayoutManagerTest {

    private class Adapter(val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(100, 50) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = count
    }

    @Test
    fun scrollingToTheEndStopsAtTheRightPadding() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val grid = RecyclerView(activity).apply {
            setPadding(10, 0, 10, 0)
            layoutManager = FixedColumnCountGridLayoutManager(activity, 3)
            adapter = Adapter(6)
            measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
            layout(0, 0, 300, 200)
        }
        // Three columns of 100 in 280 px between the paddings scroll by 20 at most.
        grid.scrollBy(1000, 0)
        assertEquals(290, grid.layoutManager!!.findViewByPosition(2)!!.right)
    }
}
