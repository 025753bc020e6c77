package com.belvazo.hyhhome.model.parser

import com.belvazo.hyhcore.entity.HyhUrl
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhcore.menu.model.MenuGroup
import com.belvazo.hyhcore.prefs.savePreference
import com.belvazo.hyhcore.util.DeviceUtils
import com.belvazo.hyhhome.entity.PlaceholderItem
import com.belvazo.hyhhome.entity.QuickNavItem
import com.belvazo.hyhhome.entity.TextAndBtnItem
import com.belvazo.hyhhome.entity.TextAndImgDualButtonItem
import com.belvazo.hyhhome.entity.ThreeColumnNavItem
import com.belvazo.hyhhome.entity.WarnTextItem
import com.belvazo.hyhhome.entity.header.IconItemHeader
import com.belvazo.hyhhome.fragment.main.HomeItemAssembler
import com.belvazo.hyhhome.item.semi.QuickNavItemLayoutHelper
import com.belvazo.hyhhome.model.HomeLayoutFactory
import com.belvazo.hyhhome.model.layout.HomeSectionParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The card rules under the tabs: a section's type number picks its card kind and its view type. */
@RunWith(RobolectricTestRunner::class)
class HomeCardsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val parser = HomeItemParserManager()
    private val factory = HomeLayoutFactory()

    private fun menu(id: Int, title: String?, desc: String?, children: List<Menu> = emptyList()) =
            Menu(id, 0, "M$id", title, desc, HyhUrl("http://s", "h5://m$id.html"), null, children)

    private fun header(text: String) = """{"title":{"text":"$text"}}"""

    private val hot = menu(1, header("热门"), """{"type":2}""", listOf(
            menu(2, header("5G"), """{"content":{"text":"30GB"},"button":{"text":"办理"}}"""),
            menu(3, header("坏"), "not json")))
    private val rate = menu(20, header("评分"), """{"type":14}""", listOf(menu(21, "r", """{"content":{"text":"打分"}}""")))
    private val warn = menu(40, header("提醒"), """{"type":11,"desc":{"text":"48MB"},"button":{"text":"b"}}""")

    @Test
    fun typeNumberPicksTheCardAndTheTitleGivesTheHeader() {
        val items = parser.parseSection(context, hot)!!.items
        // The child whose description doesn't parse is left out.
        assertEquals(2, items.size)
        assertEquals("热门", (items[0] as IconItemHeader).title!!.text)
        val card = items[1] as TextAndBtnItem
        assertEquals(listOf("5G", "30GB", "办理"), listOf(card.title!!.text, card.content.text, card.button.text))
        assertEquals(listOf(101, 2), items.map { factory.measure(it, 0) })
        // A single-item card (11) is read from the section menu itself; 14 embeds its header.
        assertEquals("48MB", (parser.parseSection(context, warn)!!.items[1] as WarnTextItem).desc.text)
        val dual = parser.parseSection(context, rate)!!.items.single() as TextAndImgDualButtonItem
        assertEquals("评分" to "打分", dual.header.title!!.text to dual.content.text)
    }

    @Test
    fun sectionsWithoutAKnownTypeItemsOrHeaderAreDropped() {
        assertNull(parser.parseSection(context, menu(1, header("x"), """{"type":99}""", hot.children)))
        assertNull(parser.parseSection(context, menu(1, header("x"), "{}", hot.children)))
        assertNull(parser.parseSection(context, menu(1, null, """{"type":2}""", hot.children)))
        assertNull(parser.parseSection(context, menu(1, header("x"), """{"type":2}""", listOf(hot.children[1]))))
    }

    @Test
    fun homeTabPutsNavFirstWarningsAfterItAndDropsTheRatingCardOnceRated() {
        val groups = listOf(
                MenuGroup(1, "NEW_MAIN_2019", null, listOf(hot, rate)),
                MenuGroup(2, "NEW_MAIN_AREA", null, listOf(menu(30, "话费", """{"content":{"text":"余额"}}"""), menu(31, "流量", """{"content":{"text":"剩余"}}"""))),
                MenuGroup(3, "NEW_MAIN_WARN", null, listOf(warn)))
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionCode = 42
        val assembler = HomeItemAssembler(parser)
        assertEquals(listOf("ThreeColumnNavItem", "ThreeColumnNavItem", "IconItemHeader", "WarnTextItem", "IconItemHeader", "TextAndBtnItem", "TextAndImgDualButtonItem"),
                assembler.buildHomeItems(context, groups).map { it.javaClass.simpleName })
        assertTrue(assembler.loadPlaceholderItems(context).single() is PlaceholderItem)

        savePreference(context, "RATED_VERSION", DeviceUtils.getAppVersionCode(context), null)
        assertTrue(assembler.buildHomeItems(context, groups).none { it is TextAndImgDualButtonItem })
    }

    @Test
    fun homeTabWithOnlyWarningsShowsThem() {
        val groups = listOf(MenuGroup(3, "NEW_MAIN_WARN", null, listOf(warn)))
        assertEquals(listOf("IconItemHeader", "WarnTextItem"),
                HomeItemAssembler(parser).buildHomeItems(context, groups).map { it.javaClass.simpleName })
    }

    @Test
    fun myTabPutsQuickEntrancesOnTopAndTheyHaveALayout() {
        val groups = listOf(
                MenuGroup(1, "NEW_MY", null, listOf(hot)),
                MenuGroup(2, "NEW_MY_FASTENTRANCE", null, listOf(menu(7, "订单", ""), menu(8, "账单", ""))))
        val items = HomeSectionParser(parser).buildHomeItems(context, groups)
        assertEquals(listOf("订单", "账单"), items.take(2).map { (it as QuickNavItem).title })
        assertTrue(items[2] is IconItemHeader)
        assertTrue(factory.createLayoutHelper(factory.measure(items[0], 0)) is QuickNavItemLayoutHelper)
    }
}
