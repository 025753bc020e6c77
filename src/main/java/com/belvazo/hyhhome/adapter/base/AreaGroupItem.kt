package com.belvazo.hyhhome.adapter.base

import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhhome.entity.base.BaseHomeItem

/**
 * Both setters are private, so subclasses and callers can only read type and areas.
 */
open class AreaGroupItem : BaseHomeItem() {
    // Declare the types of this item.
    var type = 0
        private set

    // Declare the items in this "navigation" group.
    var areas: List<Menu>? = null
        private set
}
