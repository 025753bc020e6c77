/*
 * Card base with a header; reading it before assignment throws.
 */
package com.belvazo.hyhhome.entity.base

import com.belvazo.hyhhome.entity.header.IconItemHeader

abstract class EmbbedHeaderHomeItem : MultiTypeHomeItem() {
    lateinit var header: IconItemHeader
}
