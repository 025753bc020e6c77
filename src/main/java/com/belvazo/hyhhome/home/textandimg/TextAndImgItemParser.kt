/*
 * Parses menu.description twice. The first pass reads the whole JSON as a TextAndImgItem. The
 * second pass takes the "desc" object out of the same JSON and parses it as a TagItemBean, which
 * is stored in the item's title. A failed first parse, or any exception during the second pass,
 * makes the result null.
 */
package com.belvazo.hyhhome.home.textandimg

import android.content.Context
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.belvazo.hyhcommon.entity.TagItemBean
import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhhome.entity.TextAndImgItem
import com.belvazo.hyhhome.entity.header.IconItemHeader
import com.belvazo.hyhhome.model.parser.EmbeddedHeaderParser
import com.belvazo.hyhhome.model.parser.MenuBasedParser

class TextAndImgItemParser(headerParser: MenuBasedParser<IconItemHeader>):
        EmbeddedHeaderParser<TextAndImgItem>(headerParser) {
    override fun parseItem(context: Context, menu: Menu): TextAndImgItem? {
        // A new JsonParser is created on every call.
        val jsonParser = JsonParser()
        val item = JsonUtils.parseJsonSafely(menu.description, TextAndImgItem::class.java)
        if (item == null) {
            return null
        } else {
            return try {
                //Try parse TagItemBean
                val description: JsonElement = jsonParser.parse(menu.description)
                // If "desc" is missing, get returns null and the asJsonObject call throws. If
                // "desc" or the root is not a JSON object, asJsonObject also throws. Either way
                // the catch below returns null.
                item.title = JsonUtils.parseJsonSafely(description.asJsonObject.get("desc").asJsonObject.toString(), TagItemBean::class.java)
                item
            } catch (e: Exception) {
                null
            }
        }
    }
}
