package com.belvazo.hyhhome.entity

import android.graphics.drawable.Drawable
import com.belvazo.hyhhome.entity.base.BaseHomeItem

/**
 * itembean是占位图
 */
data class PlaceholderItem(val drawable: Drawable): BaseHomeItem()
