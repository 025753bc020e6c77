package com.belvazo.hyhhome.entity

/**
 * The abstract base class of the home list items.
 */
abstract class HyhHomeItem {
    // 标识布局用
    var layoutTag: String? = null
    // 子布局中 Grid 单元的跨度设置
    var spanSize = -1
    /**
     * -1 stands for no menu, the same default as spanSize.
     */
    var menuId: Long = -1
}
