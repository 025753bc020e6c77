/*
 * Generic parser that deserializes a menu's description JSON straight into one fixed item class,
 * forwarding the single-item and header flags to MultiTypeParser.
 */
package com.belvazo.hyhhome.model.parser

import android.content.Context
import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhhome.entity.base.MultiTypeHomeItem

class ClassBasedParser<out T : MultiTypeHomeItem>(private val clazz: Class<@UnsafeVariance T>,
                                            singleItem: Boolean,
                                            withHeader: Boolean = false)
    : MultiTypeParser<T>(singleItem, withHeader) {

    override fun parseItem(context: Context, menu: Menu): T? {
        // A null result here makes parse return null.
        return JsonUtils.parseJsonSafely(menu.description, clazz)
    }

}
