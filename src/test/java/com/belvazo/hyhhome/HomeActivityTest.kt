package com.belvazo.hyhhome

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belvazo.hyhhome.HomeTestSupport.texts
import com.belvazo.hyhhome.HomeTestSupport.until
import com.belvazo.hyhhome.fragment.MiguFragment
import com.belvazo.hyhhome.fragment.MyFragment
import com.belvazo.hyhhome.fragment.life.LifeFragment
import com.belvazo.hyhhome.fragment.main.HomeFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @Test
    fun homeOpensWithItsFourTabs() {
        val home = HomeTestSupport.openHome(HomeTestSupport.start())
        val tabs = home.findViewById<TabLayout>(R.id.home_bottom_tabs)
        assertEquals(listOf("首页", "生活", "娱乐", "我的"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pages = { home.supportFragmentManager.fragments.filter { it.javaClass.name.startsWith("com.belvazo.hyhhome") } }
        until { pages().size == 4 }
        assertEquals(listOf(HomeFragment::class, LifeFragment::class, MiguFragment::class, MyFragment::class),
                pages().map { it::class })
        tabs.getTabAt(3)!!.select()
        assertEquals(3, home.findViewById<ViewPager2>(R.id.home_view_pager).currentItem)
    }

    @Test
    fun homeTabShowsTheProfileAndTheCardsOfTheMenus() {
        val home = HomeTestSupport.openHome(HomeTestSupport.start())
        val tab = home.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
        val cards = tab.findViewById<RecyclerView>(R.id.home_fragment_main_rv)
        until { texts(cards).contains("5G 畅享套餐") && texts(tab).contains("88.6元") }
        val shown = texts(tab)
        println(shown)
        assertTrue(shown.containsAll(listOf("话费余额", "剩余流量", "热门业务", "流量季包限时五折")))
    }
}
