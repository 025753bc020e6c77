package com.belvazo.hyhhome.entity

import com.belvazo.hyhcommon.entity.TagItemBean
import com.belvazo.hyhhome.entity.base.TitledHomeItem

/**
 * 首页/他的电信的产品介绍
 */

class TeleProdItem (
        val content: TagItemBean,
        val tags: List<TagItemBean>?
): TitledHomeItem() {
}
