package com.belvazo.hyhcore.menu.model

/**
 * Converted menu group with its top-level Menu entries; unlike DataMenuGroup it has no validTime.
 */
data class MenuGroup(
        val groupId: Int,
        val enName: String,
        val resource: String?,
        val children: List<Menu>
)
