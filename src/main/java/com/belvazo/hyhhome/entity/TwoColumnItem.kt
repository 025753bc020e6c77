package com.belvazo.hyhhome.entity

import com.belvazo.hyhcommon.entity.TagItemBean
import com.belvazo.hyhhome.entity.base.TitledHomeItem

/**
 * 两列的右列有两行
 */
class TwoColumnItem(val content: TagItemBean,
                    val desc: TagItemBean,
                    val button: TagItemBean,
                    val tag: TagItemBean): TitledHomeItem() {
}
