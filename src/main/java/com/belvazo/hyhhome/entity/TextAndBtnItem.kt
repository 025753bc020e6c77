package com.belvazo.hyhhome.entity

import com.belvazo.hyhcommon.entity.TagItemBean
import com.belvazo.hyhhome.entity.base.TitledHomeItem

/**
 * 文字和button
 */

class TextAndBtnItem(var content: TagItemBean, var button: TagItemBean) : TitledHomeItem() {
}
