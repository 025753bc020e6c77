/*
 * Home list entry holding one mutable text string; equality compares that text.
 */
package com.belvazo.hyhhome.entity

import com.belvazo.hyhhome.entity.base.BaseHomeItem

data class TextDividerItem(var text: String) : BaseHomeItem()
