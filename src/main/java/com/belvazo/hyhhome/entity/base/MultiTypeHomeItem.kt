/*
 * Menu-based card with a view type, -1 until assigned.
 */
package com.belvazo.hyhhome.entity.base

abstract class MultiTypeHomeItem : MenuBasedHomeItem() {
    var type: Int = -1
}
