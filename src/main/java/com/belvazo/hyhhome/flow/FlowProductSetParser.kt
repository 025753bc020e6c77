/*
 * Turns a menu tree into FlowProductSet objects. The parent menu's description is parsed as JSON
 * for the set and each child's description as JSON for an item. Menu fields then override the
 * parsed title, id, image and link.
 */
package com.belvazo.hyhhome.flow

import android.content.Context
import android.util.Log
import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhcore.menu.MenuMapper
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhhome.entity.flow.FlowProductItem
import com.belvazo.hyhhome.entity.flow.FlowProductSet

class FlowProductSetParser(private val defaultButtonText: String) : MenuMapper<FlowProductSet> {

    override fun convert(context: Context, menu: Menu): FlowProductSet {
        // When fromJson returns null, an empty FlowProductSet is returned and the children are
        // skipped.
        val productSet = JsonUtils.fromJson(menu.description, FlowProductSet::class.java)
                ?: return FlowProductSet()
        productSet.title = menu.title
        val items = menu.children.map(this::buildProductItem)
        productSet.items = items
        return productSet
    }

    private fun buildProductItem(menu: Menu): FlowProductItem {
        // A child whose JSON yields null still becomes a default item, so the item count always
        // equals the number of children.
        val productItem = JsonUtils.fromJson(menu.description, FlowProductItem::class.java) ?: FlowProductItem()
        Log.i("ResetFlowPresenter", "subItem content: " + menu.description)
        with(productItem) {
            menuId = menu.id
            title = menu.title
            bgUrl = menu.imageUrl?.actualUrl
            link = menu.url?.actualUrl
            // A non-blank parsed buttonText is kept with each literal backslash-n pair turned into
            // a real newline, so text written as one line with that pair splits in two; null or
            // blank text falls back to defaultButtonText.
            buttonText = buttonText?.takeIf(String::isNotBlank)?.replace("\\n", "\n") ?: defaultButtonText
        }
        return productItem
    }

}
