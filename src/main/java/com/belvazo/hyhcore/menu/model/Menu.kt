package com.belvazo.hyhcore.menu.model

import com.belvazo.hyhcore.entity.HyhUrl

/**
 * Menu entry for callers, with url and imageUrl resolved to HyhUrl and children converted the same
 * way.
 */
data class Menu(
        val id: Int,
        val parentId: Int,
        val enName: String,
        val title: String?,
        val description: String?,
        val url: HyhUrl?,
        val imageUrl: HyhUrl?,
        val children: List<Menu>
)
