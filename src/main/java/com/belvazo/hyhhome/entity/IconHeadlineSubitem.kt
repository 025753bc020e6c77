/*
 * Data class with a title plus an optional tag, image URL and link.
 */
package com.belvazo.hyhhome.entity

import com.belvazo.hyhcommon.entity.TagItemBean

data class IconHeadlineSubitem(
    var title: String,
    var content: TagItemBean?,
    var imageUrl: String?,
    var link: String?,
)
