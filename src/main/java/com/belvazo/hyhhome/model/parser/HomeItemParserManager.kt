/*
 * Turns menus into home items: parseSection reads a numeric type from a menu's description JSON,
 * picks the matching parser and wraps the parsed items in a HomeSection, with or without a header
 * taken from the menu title. Parsers are built lazily per type and cached behind a synchronized
 * lookup, and one icon-header parser instance is shared by the section headers and by every parser
 * that takes it. parseQuickNav and parseNavItems are separate entry points that skip the type
 * lookup.
 */
package com.belvazo.hyhhome.model.parser

import android.content.Context
import android.util.SparseArray
import com.google.gson.JsonParser
import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhhome.entity.GameItem
import com.belvazo.hyhhome.entity.LifeFinanceItem
import com.belvazo.hyhhome.entity.LifeLifeItem
import com.belvazo.hyhhome.entity.MyServiceNavItem
import com.belvazo.hyhhome.entity.NewMyThreeColumnItem
import com.belvazo.hyhhome.entity.QuickNavItem
import com.belvazo.hyhhome.entity.TeleProdItem
import com.belvazo.hyhhome.entity.TextAndBtnItem
import com.belvazo.hyhhome.entity.TextAndImageWithTagItem
import com.belvazo.hyhhome.entity.ThreeColumnNavItem
import com.belvazo.hyhhome.entity.TwoColumnItem
import com.belvazo.hyhhome.entity.WarnDualProgressItem
import com.belvazo.hyhhome.entity.WarnTextItem
import com.belvazo.hyhhome.entity.base.MultiTypeHomeItem
import com.belvazo.hyhhome.home.columnitem.Type18ItemSetParser
import com.belvazo.hyhhome.home.item.dualbutton.TextAndImgDualButtonConverter
import com.belvazo.hyhhome.home.item.largebanner.LargeBannerConverter
import com.belvazo.hyhhome.home.textandimg.TextAndImgItemParser
import com.belvazo.hyhhome.item.textimage.TextImageItemParser
import com.belvazo.hyhhome.wideimage.ImageHomeItemFactory
import com.belvazo.hyhhome.item.multitype.eight.LifeGoodsItemParser
import com.belvazo.hyhhome.item.multitype.seventeen.ScrollableCardsItemParser
import com.belvazo.hyhhome.item.semi.QuickNavItemCreator
import com.belvazo.hyhhome.model.HomeSection

class HomeItemParserManager {

    private val quickNavParser = QuickNavItemCreator()
    /**
     * Cache of parsers keyed by type code; only non-null parsers are stored.
     */
    private val parsersByType = SparseArray<MultiTypeParser<MultiTypeHomeItem>>()
    private val jsonParser = JsonParser()
    private val headerParser = IconHeaderParser()

    /**
     * Synchronized so the check and the put happen together and two threads cannot each build and
     * store a parser for one type; an unknown type is never cached, so createParser runs again on
     * each lookup of it.
     */
    @Synchronized
    private fun findParser(type: Int): MultiTypeParser<MultiTypeHomeItem>? {
        return parsersByType.get(type)
                ?: createParser(type).apply {
                    if (this != null) {
                        parsersByType.put(type, this)
                    }
                }
    }

    /**
     * Returns a new parser for the given type code, or null for any code not listed; the code
     * alone decides the item class and whether the menu or its children are parsed.
     */
    private fun createParser(type: Int): MultiTypeParser<MultiTypeHomeItem>? {
        return when (type) {
            1 -> ClassBasedParser(TeleProdItem::class.java, false)
            2 -> ClassBasedParser(TextAndBtnItem::class.java, false)
            3 -> TextImageItemParser(headerParser, true)
            4 -> ClassBasedParser(TwoColumnItem::class.java, false)
            5 -> ClassBasedParser(LifeFinanceItem::class.java, false)
            6 -> ClassBasedParser(LifeLifeItem::class.java, false)
            7 -> ImageHomeItemFactory()
            8 -> LifeGoodsItemParser()
            9 -> ClassBasedParser(MyServiceNavItem::class.java, false, false)
            10 -> ClassBasedParser(TextAndImageWithTagItem::class.java, false)
            11 -> ClassBasedParser(WarnTextItem::class.java, true)
            12 -> ClassBasedParser(WarnDualProgressItem::class.java, true)
            13 -> ClassBasedParser(GameItem::class.java, false)
            14 -> TextAndImgDualButtonConverter(headerParser)
            15 -> TextAndImgItemParser(headerParser)
            16 -> ClassBasedParser(NewMyThreeColumnItem::class.java, false)
            17 -> ScrollableCardsItemParser()
            18 -> Type18ItemSetParser(headerParser)
            19 -> LargeBannerConverter()
            else -> null
        }
    }

    /**
     * The !! turns a null parse result into a NullPointerException, so every quick-entrance menu
     * must parse.
     */
    fun parseQuickNav(context: Context, menu: Menu): QuickNavItem {
        return quickNavParser.parse(context, menu)!!
    }

    /**
     * Reads the item from the description JSON, then overwrites its title with the menu's title.
     */
    private class ThreeColumnNavParser : MenuBasedParser<ThreeColumnNavItem>() {
        override fun parseItem(context: Context, menu: Menu): ThreeColumnNavItem? {
            return JsonUtils.parseJsonSafely(menu.description, ThreeColumnNavItem::class.java)?.also {
                it.title = menu.title
            }
        }
    }

    /**
     * Menus that fail to parse are dropped, so the result can be shorter than list.
     */
    fun parseNavItems(context: Context, list: List<Menu>): List<ThreeColumnNavItem> =
            list.mapNotNull { threeColumnNavParser.parse(context, it) }

    /**
     * Example: a description with type 4 selects the two-column class parser, which is not
     * single-item, so each child menu is parsed and stamped with type 4; the header is then read
     * from the menu title, and without one the whole section is dropped.
     */
    fun parseSection(context: Context, menu: Menu): HomeSection? {
        val type: Int = try {
            jsonParser.parse(menu.description).asJsonObject.get("type").asInt
        } catch (e: Exception) {
            // no readable type in the description
            -1
        }

        // A missing or unreadable type ends here with no section, and so does an explicit type of
        // -1.
        if (type == -1) {
            return null
        }
        val parser = findParser(type) ?: run {
            // no parser for this item type
            return null
        }
        // Single-item parsers read the menu itself and others read each child; every parsed item
        // is stamped with the type code that chose its parser.
        val items = if (parser.singleItem) {
            listOfNotNull(parser.parse(context, menu)?.apply { this.type = type })
        } else {
            menu.children.mapNotNull {
                parser.parse(context, it)?.apply { this.type = type }
            }
        }

        // A section with no parsable items is dropped.
        if (items.isNullOrEmpty()) {
            return null
        }

        // Parsers flagged withHeader put the header inside their items, as EmbeddedHeaderParser
        // does, so no section header is added.
        return if (parser.withHeader) {
            HomeSection.createWithoutHeader(items)
        } else {
            // the section header is declared in the menu title
            val header = headerParser.parse(context, menu)
            if (header == null) {
                null
            } else {
                HomeSection.create(header, items)
            }
        }
    }

    /**
     * Held in the companion, so a single ThreeColumnNavParser is shared by all managers.
     */
    companion object {
        private val threeColumnNavParser = ThreeColumnNavParser()
    }

}
