package com.belvazo.hyhhome.entity

import com.belvazo.hyhcommon.action.params.BannerDialogParam
import com.belvazo.hyhcommon.entity.TagItemBean
import com.belvazo.hyhhome.entity.base.EmbbedHeaderHomeItem

/**
 * 有上折扣，有两个按钮，文字加图片的圆角style
 */
data class TextAndImgDualButtonItem(var content: TagItemBean,
                               var left: BannerDialogParam.ButtonBean,
                               var right: BannerDialogParam.ButtonBean): EmbbedHeaderHomeItem()
