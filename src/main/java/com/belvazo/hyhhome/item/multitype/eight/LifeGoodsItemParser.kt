/*
 * Parses the menu's description JSON into a LifeGoodsItem and joins the text of its desc tags into
 * strDesc, e.g. tags "A" and "B" become "A | B".
 */
package com.belvazo.hyhhome.item.multitype.eight

import android.content.Context
import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhhome.entity.LifeGoodsItem
import com.belvazo.hyhhome.model.parser.MultiTypeParser

class LifeGoodsItemParser : MultiTypeParser<LifeGoodsItem>() {

    override fun parseItem(context: Context, menu: Menu): LifeGoodsItem? {
        return JsonUtils.parseJsonSafely(menu.description, LifeGoodsItem::class.java)?.also {
            // A null desc leaves strDesc null, which the view binder shows as empty text.
            it.strDesc = it.desc?.joinToString(separator = " | ") { tag -> tag.text }
        }
    }
}
