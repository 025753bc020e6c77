/*
 * Home list header item with a type code, title and subtitle tag beans, and icon, background and
 * link strings.
 */
package com.belvazo.hyhhome.entity

import com.belvazo.hyhcommon.entity.TagItemBean

data class HomeItemHeader(
    val type: Int,
    var title: TagItemBean?,
    var iconUrl: String?,
    var subtitle: TagItemBean?,
    var bg: String?,
    var link: String?
) : HyhHomeItem() {
    /**
     * Type codes 1 to 13 are mutable JvmField statics, so Java reads and writes them as plain
     * fields.
     */
    companion object {
        @JvmField var ITEM_CHILD_LIST = 1
        @JvmField var ITEM_TEXT_CARD = 2
        @JvmField var ITEM_IMAGE_TEXT_CARD = 3
        @JvmField var ITEM_TWO_COLUMN = 4
        @JvmField var ITEM_LIFE_FINANCE = 5
        @JvmField var ITEM_LIFE_PRODUCT = 6
        @JvmField var ITEM_LIFE_IMAGE = 7
        @JvmField var ITEM_LIFE_GOODS = 8
        @JvmField var ITEM_MY_SERVICE = 9
        @JvmField var ITEM_MY_ACT = 10
        @JvmField var ITEM_WARN_TEXT = 11
        @JvmField var ITEM_WARN_DUAL_PROGRESS = 12
        @JvmField var ITEM_GAME = 13
    }
}
