/*
 * Holds one action returned for a page, decoded with Gson, where the JSON key img fills imageUrl.
 * The type field is compared against the three constants below, and how url is read depends on
 * which one matches.
 */
package com.belvazo.hyhcore.entity

import com.google.gson.annotations.SerializedName

data class PageAction(
        /**
         * 此为状态码
         *
         */
        var code: String? = null,
        var title: String? = null,
        @SerializedName("img") var imageUrl: String? = null,
        var content: String? = null,
        var type: String,
        /**
         * 1、在type是[TYPE_REDIRECT]的时候，该字段为跳转地址；
         * 2、在type是[TYPE_REFRESH]时，为其他的动作 目前为文本浮层；
         * 3、在type是[TYPE_SHARE]分享时，为分享地址；
         */
        var url: String? = null
) {
    /**
     * The allowed values of type; any other string matches none of these cases.
     */
    companion object {
        /** 跳转, 会提供需要跳转的url */
        const val TYPE_REDIRECT = "redirect"
        /** 刷新动作，会提供一些刷新的数据或者重定向后的数据 */
        const val TYPE_REFRESH = "refresh"
        /** 分享的动作，会提供分享的具体数据*/
        const val TYPE_SHARE = "share"
    }
}
