/*
 * Titled home entry with a required price tag; tags, descriptions and origin are optional.
 */
package com.belvazo.hyhhome.entity

import com.belvazo.hyhcommon.entity.TagItemBean
import com.belvazo.hyhhome.entity.base.TitledHomeItem

class LifeGoodsItem(

    var tags: List<TagItemBean>?,

    var desc: List<TagItemBean>?,

    var strDesc: String?,

    var price: TagItemBean,

    var origin: TagItemBean?,
) : TitledHomeItem()
