/*
 * Turns each menu into a quick-navigation item that holds only the menu's title, using an empty
 * string when the title is null.
 */
package com.belvazo.hyhhome.item.semi

import android.content.Context
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhhome.entity.QuickNavItem
import com.belvazo.hyhhome.model.parser.MenuBasedParser

/**
 * 根据菜单创建快捷导航条目
 */
class QuickNavItemCreator : MenuBasedParser<QuickNavItem>() {
  override fun parseItem(context: Context, menu: Menu): QuickNavItem {
    return QuickNavItem(menu.title ?: "")
  }
}
