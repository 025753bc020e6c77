/*
 * Builds a Type18ItemSet from the first three children of a menu, or returns null when the menu
 * has fewer than three. Header parsing is handed to the base class.
 */
package com.belvazo.hyhhome.home.columnitem

import android.content.Context
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhhome.entity.Type18ItemSet
import com.belvazo.hyhhome.entity.header.IconItemHeader
import com.belvazo.hyhhome.model.parser.EmbeddedHeaderParser
import com.belvazo.hyhhome.model.parser.MenuBasedParser

class Type18ItemSetParser(headerParser: MenuBasedParser<IconItemHeader>) : EmbeddedHeaderParser<Type18ItemSet>(headerParser) {
    override fun parseItem(context: Context, menu: Menu): Type18ItemSet? {
        // Five children give a set of the first three. Two children give null.
        return if (menu.children.size < 3) null else Type18ItemSet(menu.children.take(3))
    }
}
