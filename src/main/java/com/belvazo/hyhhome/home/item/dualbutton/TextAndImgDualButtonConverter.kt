/*
 * Builds a text-and-image dual-button item from a menu by parsing the description of the menu's
 * first child as JSON. The IconItemHeader parser given to the constructor is passed on to the
 * EmbeddedHeaderParser base.
 */
package com.belvazo.hyhhome.home.item.dualbutton

import android.content.Context
import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhhome.entity.TextAndImgDualButtonItem
import com.belvazo.hyhhome.entity.header.IconItemHeader
import com.belvazo.hyhhome.model.parser.EmbeddedHeaderParser
import com.belvazo.hyhhome.model.parser.MenuBasedParser

class TextAndImgDualButtonConverter(factory: MenuBasedParser<IconItemHeader>)
    : EmbeddedHeaderParser<TextAndImgDualButtonItem>(factory) {

    private fun parseMenuItem(menuItem: Menu): TextAndImgDualButtonItem {
        return JsonUtils.parseJsonSafely(menuItem.description, TextAndImgDualButtonItem::class.java)
    }

    override fun parseItem(context: Context, menu: Menu): TextAndImgDualButtonItem? {
        // A menu with no children yields null, and any children after the first are ignored.
        return menu.children.firstOrNull()?.let { parseMenuItem(it) }
    }
}
