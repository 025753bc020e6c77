/*
 * Holds one menu entry with its nested child entries as a tree, where every node carries its
 * group's enName. The remote-item constructor builds the whole tree recursively, while the other
 * secondary constructor makes a childless entry.
 */
package com.belvazo.hyhcore.menu.model

/**
 * 菜单项，包括子菜单
 */
data class DataMenu(
        val rowId: Int,
        val id: Int,
        val parentId: Int,
        val enName: String,
        val title: String?,
        val description: String?,
        val url: String?,
        val imageUrl: String?,
        val groupEnName: String,
        val children: List<DataMenu>
) {
    /**
     * Creates a leaf entry whose children is an empty list, not null.
     */
    internal constructor(
            rowId: Int,
            id: Int,
            parentId: Int,
            enName: String,
            title: String?,
            description: String?,
            url: String?,
            imageUrl: String?,
            groupEnName: String
    ) : this(
            rowId = rowId,
            id = id,
            parentId = parentId,
            enName = enName,
            title = title,
            description = description,
            url = url,
            imageUrl = imageUrl,
            groupEnName = groupEnName,
            children = listOf()
    )

    /**
     * Maps a remote item and each of its menutuples recursively, passing the same groupEnName
     * down; rowId is fixed at 0, and a null menutuples gives no children.
     */
    internal constructor(source: RemoteMenuItem, groupEnName: String) : this(
            rowId = 0,
            id = source.menuid,
            parentId = source.menupid,
            enName = source.menuenname,
            title = source.menuiftitle,
            description = source.menuifdesc,
            url = source.menuiflink,
            imageUrl = source.menuimg,
            groupEnName = groupEnName,
            children = source.menutuples?.map { DataMenu(it, groupEnName) } ?: listOf()
    )
}
