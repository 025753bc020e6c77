/*
 * Builds one Type4ItemSet from a menu's children, turning only the children that have a url into
 * sub-items through a class-based parser, and returns null rather than an empty set when none
 * remain.
 */
package com.belvazo.hyhhome.item.multitype.seventeen

import android.content.Context
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhhome.entity.Type4ItemSet
import com.belvazo.hyhhome.model.parser.ClassBasedParser
import com.belvazo.hyhhome.model.parser.MultiTypeParser

class ScrollableCardsItemParser : MultiTypeParser<Type4ItemSet>(singleItem = true) {

    private val subItemParser = ClassBasedParser(Type4ItemSet.SubItem::class.java, true)

    private fun parseSubItem(context: Context, menu: Menu): Type4ItemSet.SubItem? {
        return if (menu.url != null) {
            subItemParser.parse(context, menu)
        } else null
    }

    override fun parseItem(context: Context, menu: Menu): Type4ItemSet? {
        // mapNotNullTo also drops any children for which the sub-parser returns null.
        return menu.children.mapNotNullTo(ArrayList()) {
            parseSubItem(context, it)
        }.takeIf { it.isNotEmpty() }?.let { Type4ItemSet(it) }
    }
}
