/*
 * Builds a TextAndImgItem from a Menu on top of EmbeddedHeaderParser, which receives the header
 * parser. With flatten set, the item's fields are read from the menu's first child instead of the
 * menu itself. The background image URL always comes from the outer menu's description.
 */
package com.belvazo.hyhhome.item.textimage

import android.content.Context
import com.google.gson.JsonParser
import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhcore.entity.HyhUrl
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhhome.entity.TextAndImgItem
import com.belvazo.hyhhome.entity.header.HomeItemTitle
import com.belvazo.hyhhome.entity.header.IconItemHeader
import com.belvazo.hyhhome.model.parser.EmbeddedHeaderParser
import com.belvazo.hyhhome.model.parser.MenuBasedParser

class TextImageItemParser(headerParser: MenuBasedParser<IconItemHeader>,
                          private val flatten: Boolean) : EmbeddedHeaderParser<TextAndImgItem>(headerParser) {
    private val jsonParser = JsonParser()

    /**
     * With flatten true and no children, this returns null, so parseItem yields no item.
     */
    private fun prepareMenu(menu: Menu) =
            if (flatten) menu.children.firstOrNull() else menu

    override fun parse(context: Context, menu: Menu): TextAndImgItem? {
        val item = super.parse(context, menu)
        if (item != null) {
            item.setMenu(prepareMenu(menu)!!)

            item.imageUrl = try {
                // The "bg" string in the description JSON is read here. Any failure, such as
                // non-JSON text, a missing key (a null element, so asString throws) or a
                // non-string value, is caught and leaves imageUrl null.
                jsonParser.parse(menu.description).asJsonObject["bg"].asString?.let {
                    HyhUrl(RemoteHelper.baseUrl, it)
                }
            } catch (e: Exception) {
                null
            }
        }

        return item
    }

    override fun parseItem(context: Context, menu: Menu): TextAndImgItem? {
        val lowerMenu = prepareMenu(menu) ?: return null
        val textAndImgItem = JsonUtils.parseJsonSafely(lowerMenu.description, TextAndImgItem::class.java)

        return textAndImgItem?.apply {
            // The title is parsed separately from the menu's title JSON, and only its title field
            // is kept. A null parse result sets the title to null.
            title = JsonUtils.parseJsonSafely(lowerMenu.title, HomeItemTitle::class.java)?.title
        }
    }
}
