package com.belvazo.hyhhome.fragment

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhhome.HomeActivity
import com.belvazo.hyhhome.HomeTestSupport
import com.belvazo.hyhhome.HomeTestSupport.until
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.entity.GameItem
import com.belvazo.hyhhome.entity.NewMyThreeColumnItem
import com.belvazo.hyhhome.entity.QuickNavItem
import com.belvazo.hyhhome.entity.TextAndBtnItem
import com.belvazo.hyhhome.entity.base.BaseHomeItem
import com.belvazo.hyhhome.entity.header.IconItemHeader
import com.belvazo.hyhhome.fragment.life.CategoryItemRVAdapter
import com.belvazo.hyhhome.fragment.life.HomeCategoryAdapter
import com.belvazo.hyhhome.fragment.life.LifeFragment
import com.belvazo.hyhcommon.component.NavigationActivity
import com.belvazo.librv.adapter.DelegateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The life, entertainment and my tabs, each filled from its menus on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    @After
    fun closeHome() = HomeTestSupport.closeHome()

    private fun open(tab: Int): HomeActivity {
        val home = HomeTestSupport.openHome(HomeTestSupport.start())
        home.findViewById<ViewPager2>(R.id.home_view_pager).setCurrentItem(tab, false)
        return home
    }

    private inline fun <reified F> HomeActivity.page() = supportFragmentManager.fragments.filterIsInstance<F>().single()

    @Test
    fun lifeTabListsCategoriesAndTheirProducts() {
        val view = open(1).page<LifeFragment>().requireView()
        val categories = view.findViewById<RecyclerView>(R.id.home_fragment_category_rv).adapter as HomeCategoryAdapter
        val products = view.findViewById<RecyclerView>(R.id.home_fragment_category_content_rv).adapter as CategoryItemRVAdapter
        until { categories.items.isNotEmpty() }
        assertEquals(listOf("热门推荐", "出行", "缴费"), categories.items.map { it.title })
        // The recommended product is copied in after the banner row, then each category follows.
        assertEquals(listOf("热门推荐", "火车票", "出行", "火车票", "打车", "缴费", "电费"), products.items.map { it.title })
        assertEquals(listOf(40, 30, 20, 30, 30, 20, 30), products.items.indices.map { products.getItemViewType(it) })
    }

    @Test
    fun entertainmentTabHasATabPerMenuGroupAndShowsItsCards() {
        val migu = open(2).page<MiguFragment>().requireView()
        val tabs = migu.findViewById<TabLayout>(R.id.home_tablayout)
        until { tabs.tabCount == 2 }
        assertEquals(listOf("游戏", "阅读"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })
        val page = { migu.findViewById<FrameLayout>(R.id.container).getChildAt(0) as RecyclerView }
        val items = { (page().adapter as DelegateAdapter<BaseHomeItem>).getItems().orEmpty() }
        until { items().isNotEmpty() }
        assertEquals(listOf(IconItemHeader::class.java, GameItem::class.java), items().map { it.javaClass })
        tabs.getTabAt(1)!!.select()
        until { items().any { it is TextAndBtnItem } }
        assertEquals("三体", (items()[1] as TextAndBtnItem).title!!.text)
    }

    @Test
    fun myTabPutsQuickEntrancesAboveItsCards() {
        val my = open(3).page<MyFragment>()
        val items = { my.getDataList().orEmpty() }
        until { items().any { it is NewMyThreeColumnItem } }
        assertEquals(listOf("我的订单", "我的账单"), items().take(2).map { (it as QuickNavItem).title })
        assertEquals(listOf("安全中心", "通讯录备份", "和多号"), items().filterIsInstance<NewMyThreeColumnItem>().map { it.title!!.text })
    }

    @Test
    fun mySecurityCardOpensTheSecurityCentre() {
        val home = open(3)
        val my = home.page<MyFragment>()
        val items = { my.getDataList().orEmpty() }
        until { items().any { it is NewMyThreeColumnItem } }
        val card = items().indexOfFirst { it is NewMyThreeColumnItem && it.title!!.text == "安全中心" }
        (my.requireView() as RecyclerView).findViewHolderForAdapterPosition(card)!!.itemView.performClick()
        val centre = shadowOf(home).nextStartedActivity
        assertEquals(NavigationActivity::class.java.name, centre.component!!.className)
        assertEquals(R.xml.security_settings, centre.getIntExtra("navigation#graph_id", 0))
    }
}
