package com.belvazo.hyhhome.model.layout

import android.content.Context
import com.belvazo.hyhcore.menu.model.MenuGroup
import com.belvazo.hyhhome.entity.base.BaseHomeItem

/**
 * Turns a page's menu groups into its list of home items; HomeItemAssembler (home tab) and
 * HomeSectionParser (my tab) build it.
 */
abstract class SectionBase {
    abstract fun buildHomeItems(context: Context, groups: List<MenuGroup>): List<BaseHomeItem>

    abstract fun loadPlaceholderItems(context: Context): List<BaseHomeItem>
}
