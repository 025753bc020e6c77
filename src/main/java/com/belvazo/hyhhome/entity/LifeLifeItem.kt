/*
 * Titled home entry whose only added field is a single required content tag.
 */
package com.belvazo.hyhhome.entity

import com.belvazo.hyhcommon.entity.TagItemBean
import com.belvazo.hyhhome.entity.base.TitledHomeItem

class LifeLifeItem(

    var content: TagItemBean,
) : TitledHomeItem()
