/*
 * Base for all menu parsers: subclasses implement parseItem, and parse passes each non-null result
 * its source menu through setMenu.
 */
package com.belvazo.hyhhome.model.parser

import android.content.Context
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhhome.entity.base.MenuBasedHomeItem

abstract class MenuBasedParser<out T : MenuBasedHomeItem> {

    open fun parse(context: Context, menu: Menu): T? = parseItem(context, menu)?.apply { setMenu(menu) }

    protected abstract fun parseItem(context: Context, menu: Menu): T?

}
