/*
 * Builds the my-tab item list by passing each child menu of each group to HomeItemParserManager,
 * either as a quick-nav entry or as a section whose items are flattened into one list;
 * loadPlaceholderItems returns at most one placeholder item built from a drawable.
 */
package com.belvazo.hyhhome.model.layout

import android.content.Context
import androidx.core.content.ContextCompat
import com.belvazo.hyhcore.menu.model.MenuGroup
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.entity.PlaceholderItem
import com.belvazo.hyhhome.entity.base.BaseHomeItem
import com.belvazo.hyhhome.model.parser.HomeItemParserManager

class HomeSectionParser(private val parserManager: HomeItemParserManager) : SectionBase() {

    private fun newItemList(): MutableList<BaseHomeItem> {
        return mutableListOf()
    }

    /**
     * Groups are handled in order, but quick-entrance items are inserted at index 0, so later
     * quick groups land ahead of earlier ones: groups [q1,q2] then [q3] give [q3,q1,q2, ...].
     * parseQuickNav throws on a child it cannot parse, which aborts the whole build.
     */
    override fun buildHomeItems(context: Context, groups: List<MenuGroup>): List<BaseHomeItem> {
        val result = newItemList()
        for (menuGroup in groups) {
            when (menuGroup.enName) {
                "NEW_MY_FASTENTRANCE" -> {
                    // quick entrances always go to the top
                    result.addAll(0, menuGroup.children.map {
                        parserManager.parseQuickNav(context, it)
                    })
                }
                "NEW_MY" -> {
                    // Sections that parse to null are skipped; only their items reach the result,
                    // not the sections themselves.
                    result.addAll(
                            menuGroup.children
                                    .mapNotNull { parserManager.parseSection(context, it) }
                                    .flatMap { it.items })
                }
                else -> {
                    // Any other group name gets the same handling as NEW_MY.
                    val section = menuGroup.children
                            .mapNotNull { parserManager.parseSection(context, it) }
                    result.addAll(section.flatMap { it.items })
                }
            }
        }
        return result
    }

    override fun loadPlaceholderItems(context: Context): List<BaseHomeItem> {
        val result = newItemList()
        // If the drawable cannot be resolved, the list stays empty.
        ContextCompat.getDrawable(context, R.drawable.home_item_placeholder)?.let {
            result.add(PlaceholderItem(it))
        }
        return result
    }


}
