/*
 * Header home entry whose type is fixed at construction while the other fields stay mutable.
 */
package com.belvazo.hyhhome.entity

import com.belvazo.hyhcommon.entity.TagItemBean

data class IconlessHomeItemHeader(val type: Int, var title: TagItemBean?, var subtitle: TagItemBean?, var bg: String?, var link: String?) : HyhHomeItem()
