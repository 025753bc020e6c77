/*
 * Home entry carrying a nullable list of HyhMenu values as a HyhHomeItem subtype.
 */
package com.belvazo.hyhhome.entity

import com.belvazo.hyhcore.entity.HyhMenu

data class IconHeadlineItem(var list: List<HyhMenu>?) : HyhHomeItem()
