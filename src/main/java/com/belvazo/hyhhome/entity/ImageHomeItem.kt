/*
 * Subtype of MultiTypeHomeItem that adds no fields of its own.
 */
package com.belvazo.hyhhome.entity

import com.belvazo.hyhhome.entity.base.MultiTypeHomeItem

class ImageHomeItem : MultiTypeHomeItem()
