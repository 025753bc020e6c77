/*
 * Same fields as HyhQuickNavItem, but as a data class, so equality compares field values.
 */
package com.belvazo.hyhhome.entity

import com.belvazo.hyhcommon.entity.TagItemBean

data class SmallIconQuickNavItem(var imageUrl: String, var title: String, var tag: TagItemBean?, var link: String?) : HyhHomeItem()
