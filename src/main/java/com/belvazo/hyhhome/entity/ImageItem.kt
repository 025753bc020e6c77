/*
 * Home entry wrapping one nullable HyhMenu value as a HyhHomeItem subtype.
 */
package com.belvazo.hyhhome.entity

import com.belvazo.hyhcore.entity.HyhMenu

data class ImageItem(var menu: HyhMenu?) : HyhHomeItem()
