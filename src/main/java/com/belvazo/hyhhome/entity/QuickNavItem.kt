package com.belvazo.hyhhome.entity

import com.belvazo.hyhhome.entity.base.MenuBasedHomeItem

/**
 * 快捷导航item
 */

class QuickNavItem(val title: String) : MenuBasedHomeItem()
