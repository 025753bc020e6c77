/*
 * Home entry grouping a list of menus under an embedded-header item type.
 */
package com.belvazo.hyhhome.entity

import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhhome.entity.base.EmbbedHeaderHomeItem

class Type18ItemSet(val items: List<Menu>): EmbbedHeaderHomeItem()
