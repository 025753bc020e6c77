/*
 * Maps a menu to one LargeBannerItem. The MultiTypeParser constructor flags configure it for a
 * single item with a header, and the item is filled by handing the whole menu to setMenu.
 */
package com.belvazo.hyhhome.home.item.largebanner

import android.content.Context
import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhhome.entity.LargeBannerItem
import com.belvazo.hyhhome.model.parser.MultiTypeParser

class LargeBannerConverter : MultiTypeParser<LargeBannerItem>(singleItem = true, withHeader = true) {
    override fun parseItem(context: Context, menu: Menu): LargeBannerItem {
        "menu = ${JsonUtils.toJson(menu)}"
        return LargeBannerItem().apply {
            setMenu(menu)
        }.apply { "parse item = ${JsonUtils.toJson(this)}" }
    }
}
