/*
 * Home header item with mutable optional title, subtitle and background string; as a data class,
 * equality compares all three.
 */
package com.belvazo.hyhhome.entity.header

import com.belvazo.hyhcommon.entity.TagItemBean
import com.belvazo.hyhhome.entity.base.MenuBasedHomeItem

data class IconItemHeader(
        var title: TagItemBean?,
        var subtitle: TagItemBean?,
        var bg: String?
) : MenuBasedHomeItem() {



}
