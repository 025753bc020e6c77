package com.belvazo.hyhhome

import android.view.View
import android.widget.TextView
import com.belvazo.hyhauth.auth.AuthActivity
import com.belvazo.hyhsearch.SearchActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhhome.entity.TextAndBtnItem
import com.belvazo.hyhhome.entity.TextAndImgDualButtonItem
import com.belvazo.hyhhome.entity.base.BaseHomeItem
import com.belvazo.hyhcommon.component.SingleFragmentActivity
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhhome.entity.ThreeColumnNavItem
import com.belvazo.hyhhome.flow.FlowFragment
import com.belvazo.hyhweb.WebTestSupport
import com.belvazo.librv.adapter.DelegateAdapter
import org.robolectric.Shadows.shadowOf
import standin.server.HomeEndpoints
import androidx.viewpager2.widget.ViewPager2
import com.belvazo.hyhhome.HomeTestSupport.texts
import com.belvazo.hyhhome.HomeTestSupport.until
import com.belvazo.hyhhome.fragment.MiguFragment
import com.belvazo.hyhhome.fragment.MyFragment
import com.belvazo.hyhhome.fragment.life.LifeFragment
import com.belvazo.hyhhome.fragment.main.HomeFragment
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @After
    fun closeHome() = HomeTestSupport.closeHome()

    @Test
    fun homeOpensWithItsFourTabs() {
        val home = HomeTestSupport.openHome(HomeTestSupport.start())
        val tabs = home.findViewById<TabLayout>(R.id.home_bottom_tabs)
        assertEquals(listOf("首页", "生活", "娱乐", "我的"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pages = { home.supportFragmentManager.fragments.filter { it.javaClass.name.startsWith("com.belvazo.hyhhome") } }
        until { pages().size == 4 }
        assertEquals(listOf(HomeFragment::class.java, LifeFragment::class.java, MiguFragment::class.java, MyFragment::class.java),
                pages().map { it.javaClass })
        tabs.getTabAt(3)!!.select()
        assertEquals(3, home.findViewById<ViewPager2>(R.id.home_view_pager).currentItem)
    }

    @Test
    fun homeTabShowsTheProfileAndTheCardsOfTheMenus() {
        val home = HomeTestSupport.openHome(HomeTestSupport.start())
        val tab = home.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
        val cards = tab.findViewById<RecyclerView>(R.id.home_fragment_main_rv)
        // Header from the profile, quick nav, headline, nav area, warning, then the cards.
        val expected = listOf("话费余额", "88.6元", "剩余流量", "7119.5MB", "充值", "流量季包限时五折", "余额查询",
                "本月流量即将用完", "热门业务", "5G 畅享套餐", "每月 30GB 国内流量", "— 我是有底线的 —")
        until { texts(tab).containsAll(expected) }
        val shown = texts(tab)
        assertTrue(shown.toString(), shown.containsAll(expected))
        assertTrue(shown.indexOf("余额查询") < shown.indexOf("本月流量即将用完"))

        // The balance panel opens its page, which the server serves.
        tab.findViewById<View>(R.id.info_header_left_value).performClick()
        WebTestSupport.runPageScript(WebTestSupport.webView(WebTestSupport.webViewActivity(home), R.id.web_webview))
    }

    @Test
    fun signedOutTheLoginButtonAsksToSignInAndSignedInTheSearchBarSearchesItsHotWord() {
        val app = HomeTestSupport.start(signIn = false)
        val home = HomeTestSupport.openHome(app)
        val tab = home.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
        tab.findViewById<View>(R.id.btn_login).performClick()
        assertEquals(AuthActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        HomeTestSupport.signIn(app)
        val word = tab.findViewById<TextView>(R.id.home_item_search_text)
        until { word.text.isNotEmpty() }
        word.performClick()
        val search = shadowOf(home).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        assertEquals(word.text.toString(), search.getStringExtra("default_word"))
    }

    @Test
    fun aRouteCardOpensItsScreen() {
        val home = HomeTestSupport.openHome(HomeTestSupport.start())
        val cards = home.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
                .findViewById<RecyclerView>(R.id.home_fragment_main_rv)
        val items = { (cards.adapter as DelegateAdapter<BaseHomeItem>).getItems().orEmpty() }
        until { items().any { it is ThreeColumnNavItem && it.title == "流量" } }
        // The 流量 card's link, hyh://m.hyh.app/main/fragment/flow: the data-plan screen.
        val card = items().indexOfFirst { it is ThreeColumnNavItem && it.title == "流量" }
        cards.findViewHolderForAdapterPosition(card)!!.itemView.performClick()
        val flow = shadowOf(home).nextStartedActivity
        assertEquals(SingleFragmentActivity::class.java.name, flow.component!!.className)
        assertEquals(FlowFragment::class.java.name, flow.getStringExtra("fragmentClassName"))
    }

    @Test
    fun aCardTapOpensItsPageAndRatingTheAppRemovesTheRatingCard() {
        val app = HomeTestSupport.start()
        // An installed version that isn't rated yet: the rating card shows.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 42
        val home = HomeTestSupport.openHome(app)
        val cards = home.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
                .findViewById<RecyclerView>(R.id.home_fragment_main_rv)
        val items = { (cards.adapter as DelegateAdapter<BaseHomeItem>).getItems().orEmpty() }
        until { items().any { it is TextAndImgDualButtonItem } }

        val card = items().indexOfFirst { it is TextAndBtnItem && it.title!!.text == "5G 畅享套餐" }
        cards.findViewHolderForAdapterPosition(card)!!.itemView.performClick()
        // The web module opens the menu's h5:// link on the stand-in server (runPageScript: 200).
        val webView = WebTestSupport.webView(WebTestSupport.webViewActivity(home), com.belvazo.hyhweb.R.id.web_webview)
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith(RemoteHelper.baseUrl + "/h5/biz/5g.html?timestamp="))
        WebTestSupport.runPageScript(webView)

        // 以后再说 shows a notice; 去评分 the rating dialog, whose 好评 marks the app rated.
        val shown = { home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.view } }
        val button = { id: Int -> cards.findViewHolderForAdapterPosition(items().indexOfFirst { it is TextAndImgDualButtonItem })!!.itemView.findViewById<View>(id) }
        button(R.id.item_button_one).performClick()
        until { shown().any { texts(it).contains("随时可以在首页为HYH评分") } }
        assertTrue(shown().any { texts(it).contains("随时可以在首页为HYH评分") })
        button(R.id.item_button_two).performClick()
        until { shown().any { it.findViewById<View>(R.id.dialog_button_positive) != null } }
        shown().first { it.findViewById<View>(R.id.dialog_button_positive) != null }.findViewById<View>(R.id.dialog_button_positive).performClick()
        until { items().none { it is TextAndImgDualButtonItem } && HomeEndpoints.RATED.contains(10001) }
        assertTrue(items().none { it is TextAndImgDualButtonItem })
        assertTrue(HomeEndpoints.RATED.contains(10001))
    }
}
