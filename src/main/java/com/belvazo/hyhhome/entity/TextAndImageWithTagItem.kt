package com.belvazo.hyhhome.entity

import com.belvazo.hyhcommon.entity.TagItemBean
import com.belvazo.hyhhome.entity.base.TitledHomeItem

/**
 * tag 文字和button
 */

class TextAndImageWithTagItem(var content: TagItemBean, var button: TagItemBean) : TitledHomeItem()
