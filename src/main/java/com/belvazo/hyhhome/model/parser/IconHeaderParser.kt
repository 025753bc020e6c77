/*
 * Parses a section header from the JSON in a menu's title rather than its description;
 * MenuBasedParser.parse then attaches the menu.
 */
package com.belvazo.hyhhome.model.parser

import android.content.Context
import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhhome.entity.header.IconItemHeader

open class IconHeaderParser : MenuBasedParser<IconItemHeader>() {

    override fun parseItem(context: Context, menu: Menu): IconItemHeader? {
        return JsonUtils.parseJsonSafely(menu.title, IconItemHeader::class.java)
    }

}
