/*
 * Immutable value for one action entry: numeric id, title, resource id and optional image URL.
 */
package com.belvazo.hyhweb.action

data class ActionItem(val id: Int, val title: String, val resId: Int, val imageUrl: String? = null)
