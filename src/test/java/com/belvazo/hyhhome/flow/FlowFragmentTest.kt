package com.belvazo.hyhhome.flow

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcommon.adapter.DataBindingAdapter
import com.belvazo.hyhcommon.component.SingleFragmentActivity
import com.belvazo.hyhcommon.routing.ActionRouter
import com.belvazo.hyhhome.HomeTestSupport
import com.belvazo.hyhhome.HomeTestSupport.texts
import com.belvazo.hyhhome.HomeTestSupport.until
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.entity.flow.FlowProductItem
import com.belvazo.hyhhome.entity.flow.FlowProductSet
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The data-plan screen: usage header from the account's profile, tabs, product sets of the NEW_FLOW_* menus. */
@RunWith(RobolectricTestRunner::class)
class FlowFragmentTest {

    @Test
    fun showsUsageTabsAndTheSelectedTabsProductSets() {
        HomeTestSupport.start()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The home header's "剩余流量" link.
        ActionRouter.openUri(host, "hyh://m.hyh.app/main/fragment/flow")
        val screen = Robolectric.buildActivity(SingleFragmentActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val view = screen.supportFragmentManager.fragments.filterIsInstance<FlowFragment>().single().requireView()
        // 10240 MB plan, 3120.5 MB used: 69% left, 12 of 30 days left.
        until { view.findViewById<TextView>(R.id.flow_battery_left).text.isNotEmpty() }
        assertEquals("流量还有 69%", view.findViewById<TextView>(R.id.flow_battery_left).text.toString())
        assertEquals("12天", view.findViewById<TextView>(R.id.flow_left_time).text.toString())

        val tabs = view.findViewById<TabLayout>(R.id.flow_fragment_tablayout)
        assertEquals(setOf("流量控", "月光族", "夜猫子"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }.toSet())
        val list = view.findViewById<RecyclerView>(R.id.flow_product_recyclerview)
        val sets = { (list.adapter as DataBindingAdapter<FlowProductSet>).items.orEmpty() }
        // The first tab depends on the hour (night owls first at night); its sets show once loaded.
        until { sets().isNotEmpty() }
        (0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == "流量控" }.let { tabs.getTabAt(it)!!.select() }
        until { sets().firstOrNull()?.title == "流量加油包" }
        val pack = sets().single()
        assertEquals(listOf("1GB", "3GB"), pack.items.map { it.title })
        // A blank button text takes the default; "\n" in the server's text breaks the line.
        assertEquals(listOf("立即办理", "抢购"), pack.items.map { it.buttonText })
        until { texts(list).contains("叠加当月套餐使用") }
        assertTrue(texts(list).containsAll(listOf("流量加油包", "当月有效", "10元", "3GB")))
    }

    @Test
    fun aThreeColumnGridSetShowsItsProducts() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(host)
        // Type 5: a vertical three-column grid of products.
        val set = FlowProductSet().apply {
            type = 5
            items = listOf(FlowProductItem("1GB", "当月有效", "10元", "立即办理", "h5://flow/1.html", null))
        }
        FlowFragmentViewModel.bindRecyclerView(list, set)
        val adapter = list.adapter!!
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        assertTrue(texts(holder.itemView).containsAll(listOf("1GB", "10元")))
    }

    @Test
    fun aPagedSetLaysOutEachProductOnce() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(host)
        // Type 4: products paged three to a row.
        val set = FlowProductSet().apply {
            type = 4
            items = listOf(FlowProductItem("1GB", "当月有效", "10元", "立即办理", "h5://flow/1.html", null),
                    FlowProductItem("3GB", "当月有效", "20元", "立即办理", "h5://flow/3.html", null))
        }
        FlowFragmentViewModel.bindRecyclerView(list, set)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 600)
        assertEquals(listOf("1GB", "3GB"), (0 until list.childCount).map { texts(list.getChildAt(it)).first() })
    }
}
