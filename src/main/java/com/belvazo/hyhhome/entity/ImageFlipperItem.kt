/*
 * Home entry holding a nullable HyhMenu list, shaped like IconHeadlineItem but a distinct type.
 */
package com.belvazo.hyhhome.entity

import com.belvazo.hyhcore.entity.HyhMenu

data class ImageFlipperItem(var list: List<HyhMenu>?) : HyhHomeItem()
