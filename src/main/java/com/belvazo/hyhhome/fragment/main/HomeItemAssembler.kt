/*
 * Turns menu groups into the ordered list of home page items and supplies a one-image placeholder
 * list. buildHomeItems goes through the groups in order and, by each group's enName, hands its
 * children to the parser manager: section items are appended, nav items are put at the front, and
 * warning items go right after the last ThreeColumnNavItem. Because the area and warning
 * insertions depend on what the list already holds, the order of the groups changes the result.
 * Both entry points start from createPlaceholderList.
 */
package com.belvazo.hyhhome.fragment.main

import android.content.Context
import androidx.core.content.ContextCompat
import com.belvazo.hyhcore.menu.model.MenuGroup
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.entity.PlaceholderItem
import com.belvazo.hyhhome.entity.TextAndImgDualButtonItem
import com.belvazo.hyhhome.entity.ThreeColumnNavItem
import com.belvazo.hyhhome.entity.base.BaseHomeItem
import com.belvazo.hyhhome.model.layout.SectionBase
import com.belvazo.hyhhome.model.parser.HomeItemParserManager
import com.belvazo.hyhhome.util.RatedVersionChecker
import com.belvazo.statscore.StatsHelper

/**
 * Builds the home page items from the menu groups.
 * */
internal class HomeItemAssembler(
        private val parserManager: HomeItemParserManager
) : SectionBase() {

    /**
     * Returns a mutable list because buildHomeItems keeps adding to it; with addSingle false it is
     * always empty, and with true it holds at most one PlaceholderItem.
     */
    private fun createPlaceholderList(
            context: Context,
            addSingle: Boolean
    ): MutableList<BaseHomeItem> {
        val placeholderItems = ArrayList<BaseHomeItem>()
        try {
            if (addSingle) {
                ContextCompat.getDrawable(
                        context, R.drawable.home_item_placeholder)?.let {
                    // Add only one image placeholder.
                    placeholderItems.add(PlaceholderItem(it))
                }
            }
        } catch (oom: OutOfMemoryError) {
            // Running out of memory while loading the drawable is recorded as a stats event, and
            // the list comes back empty instead of the error propagating.
            StatsHelper.recordEvent(context, "OOM when loading PlaceHolder Drawable")
        }
        return placeholderItems
    }

    override fun buildHomeItems(context: Context, groups: List<MenuGroup>): List<BaseHomeItem> {
        val elements = createPlaceholderList(context, false)
        for (group in groups) {
            // Groups with any other enName are ignored.
            when (group.enName) {
                "NEW_MAIN_2019" -> {
                    val mainSources = group.children
                    val sections = mainSources.mapNotNull {
                        parserManager.parseSection(context, it)
                    }
                    val items = sections.map { it.items }.flatten()
                    for (item in items) {
                        // Skip [TextAndImgDualButtonItem]s once the current version has been rated.
                        val rated = RatedVersionChecker.isRatedForCurrentVersion(context)
                        val isDualButton = item is TextAndImgDualButtonItem
                        if (rated && isDualButton) {
                            continue
                        }
                        elements.add(item)
                    }
                }
                "NEW_MAIN_AREA" -> {
                    val areaNames = group.children
                    // Inserted at index 0, so nav items go before everything already built, and a
                    // later NEW_MAIN_AREA group lands before an earlier group's items.
                    elements.addAll(0, parserManager.parseNavItems(context, areaNames))
                }
                "NEW_MAIN_WARN" -> {
                    val warnSource = group.children
                    val warnItems = ArrayList<BaseHomeItem>()
                    warnItems.addAll(warnSource.map {
                        parserManager.parseSection(context, it)
                    }.mapNotNull { it }.map { it.items }.flatten())
                    // Walking back from the end, after previous() returns the element at index i,
                    // nextIndex() is i, so insertion is the last nav item's own index, or null
                    // when there is none.
                    val insertion = elements.listIterator(elements.size).run {
                        // Find the last item of [ThreeColumnNavItem]'s index.
                        while (hasPrevious()) {
                            if (previous() is ThreeColumnNavItem) {
                                return@run nextIndex()
                            }
                        }
                        -1
                    }.takeIf { it >= 0 }
                    // Inserts right after that item, or at index 1 when no nav item is found
                    // (index 0 when the list is empty).
                    // Example: nav items at 0 and 1 put the warnings at 2.
                    elements.addAll(minOf((insertion ?: 0) + 1, elements.size), warnItems)
                }
            }
        }
        return elements
    }

    override fun loadPlaceholderItems(context: Context): List<BaseHomeItem> = createPlaceholderList(context, true)
}
