/*
 * Holds one action that comes back with a base page: a type, compared against the refresh, share
 * and redirect values below, plus an optional link, title, image and text. The image is read from
 * the JSON key "img".
 */
package com.belvazo.hyhcommon.entity

import com.google.gson.annotations.SerializedName

/**
 * <pre>
 *     desc   : 基础页面返回的跳转、分享等动作配置
 * </pre>
 */
data class PageAction(
    /**
     * 针对 url 本身的用户反馈行为，例如点赞、反赞、评论等，若无反馈，此字段不返回
     */
    var code: String? = null,
    /**
     * 动作名称，可作为活动标题、按钮名称等，若无标题，此字段不返回
     */
    var title: String? = null,
    /**
     * 动作图片，可作为活动 banner，若无图片，此字段不返回
     */
    @SerializedName("img")
    var imageUrl: String? = null,
    /**
     * 文字内容
     */
    var content: String? = null,
    /**
     * 动作种类，目前支持分享、跳转等
     */
    var type: String,
    /**
     * 分享链接或者跳转链接
     */
    var url: String? = null
) {
    /**
     * These are the known values for type; nothing in the class checks that type is one of them.
     */
    companion object {
        /**
         * 刷新动作
         */
        const val TYPE_REFRESH = "refresh"

        /**
         * 分享动作
         */
        const val TYPE_SHARE = "share"

        /**
         * 跳转动作
         */
        const val TYPE_REDIRECT = "redirect"
    }
}
