/*
 * Flattens one menu group into home items, and is written as a Callable so it can run off the main
 * thread. Each child is parsed into a section. Children that parse to null are skipped, and the
 * remaining sections' items are joined in child order, so an empty group yields an empty list.
 */
package com.belvazo.hyhhome.fragment

import android.content.Context
import com.belvazo.hyhcore.menu.model.MenuGroup
import com.belvazo.hyhhome.entity.base.BaseHomeItem
import com.belvazo.hyhhome.model.HomeSection
import com.belvazo.hyhhome.model.parser.HomeItemParserManager
import java.util.concurrent.Callable

internal class MenuItemsCallable(private val group: MenuGroup, private val parser: HomeItemParserManager, private val context: Context) : Callable<List<BaseHomeItem>> {
    override fun call(): List<BaseHomeItem> {
        val items = ArrayList<BaseHomeItem>()
        val sections = ArrayList<HomeSection>()
        group.children.forEach {
            val section = parser.parseSection(context, it)
            if (section != null) sections.add(section)
        }
        sections.forEach { section -> items.addAll(section.items) }
        return items
    }
}
