package com.belvazo.hyhhome.entity

import com.belvazo.hyhcommon.entity.TagItemBean
import com.belvazo.hyhhome.entity.base.EmbbedHeaderHomeItem

/**
 * 有上折扣的，文字加图片的圆角style
 */

class TextAndImgItem (var title: TagItemBean?, var content: TagItemBean, var button: TagItemBean): EmbbedHeaderHomeItem()
