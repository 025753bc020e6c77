package com.belvazo.hyhcommon.entity

import com.google.gson.annotations.SerializedName
import com.belvazo.hyhcommon.action.HyhAction

/**
 * <pre>
 *     desc   : 首页悬浮窗实体
 * </pre>
 */
class FloaterBean {
    // 图片Url
    @SerializedName("img")
    var imageUrl: String? = null

    // 停留时间
    var latent: Long = -1L

    // 跳转目标
    var action: HyhAction? = null

    // 首页悬浮窗的 Id
    var id: Int = -1
}
