/*
 * Rebuilds a menu group's item tree from a flat list linked by parentId. Items with parentId 0
 * become roots, and each level nests the items that point at it.
 */
package com.belvazo.hyhcore.menu.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * MenuGroupAndItems - 菜单组及其扁平的子项列表。
 * 可将子项递归组装为树形结构 (DataMenu)。
 */
data class MenuGroupAndItems(
    val group: DataMenuGroup,
    val children: List<DataMenu>,
) {

    companion object {
        /**
         * 递归组装树形结构。
         * 将扁平的物品列表根据 parentId 递归嵌套放入各自的子项集合，最终得到树状菜单结构。
         */
        private fun buildItem(item: DataMenu, allItems: List<DataMenu>): DataMenu {
            // Scans the whole list for every node. For ids 1 (parent 0), 2 (parent 1) and 3
            // (parent 2), the result is 1 containing 2, which contains 3.
            val nested = allItems.filter { it.parentId == item.id }.map {
                buildItem(it, allItems)
            }
            // Returns new copies, leaving the flat list's items unchanged.
            return item.copy(children = nested)
        }
    }

    /**
     * 转换为根层就绪的数据菜单组对象，包含完整组装树结构的物品。
     * 在 Dispatchers.Default 上执行。
     */
    suspend fun toDataMenuGroup(): DataMenuGroup = withContext(Dispatchers.Default) {
        // 提取根项，递归组装嵌套层级
        val rootItems = children.filter { it.parentId == 0 }.map {
            // An item whose parent is missing from the list is never reached, so it is dropped.
            buildItem(it, children)
        }

        group.copy(children = rootItems)
    }

}
