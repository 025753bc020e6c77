/*
 * Abstract base for home-page entities that describe a header. Each entity carries a layout type
 * code plus an optional title, subtitle, inner-page link and background image. The companion
 * constants define the type codes, and subclasses pass one of them as `type`.
 */
package com.belvazo.hyhhome.entity.base

import com.belvazo.hyhcommon.entity.TagItemBean

/**
 * [Home] 与Home中Header数据相关的Entity的基类
 *
 * 包括数据的类型、标题、副标题、跳转链接和背景
 */

abstract class BaseItemHeader(
        /**
         * Home内容布局类型
         */
        val type: Int,

        // 标题
        var title: TagItemBean?,

        // 副标题
        var subtitle: TagItemBean?,

        // 内页跳转链接
        var link: String?,

        // 背景图片
        var bg: String?

) : BaseHomeItem() {
    /**
     * Layout type codes run from 1 to 14 with no repeats, so each value names exactly one layout.
     */
    companion object {
        const val ITEM_CHILD_LIST = 1
        const val ITEM_TEXT_CARD = 2
        const val ITEM_IMAGE_TEXT_CARD = 3
        const val ITEM_TWO_COLUMN = 4               // 两列样式
        const val ITEM_LIFE_FINANCE = 5             // 生活金融卡片
        const val ITEM_LIFE_PRODUCT = 6             // 生活产品卡片
        const val ITEM_LIFE_IMAGE = 7
        const val ITEM_LIFE_GOODS = 8
        const val ITEM_MY_SERVICE = 9               // 我的服务区域
        const val ITEM_MY_ACT = 10                  // 我的活动区域
        const val ITEM_WARN_TEXT = 11               // 提示信息文字区域
        const val ITEM_WARN_DUAL_PROGRESS = 12
        const val ITEM_GAME = 13
        const val ITEM_RATE = 14
    }
}
