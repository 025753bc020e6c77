/*
 * Gson-mapped parameters for the "popup" action: image URL from "img", a title with a default
 * value, body content, and left and right buttons each pairing a label with a follow-up HyhAction.
 */
package com.belvazo.hyhcommon.action.params

import com.google.gson.annotations.SerializedName
import com.belvazo.hyhcommon.action.HyhAction
import com.belvazo.hyhcommon.action.base.BaseParam
import com.belvazo.hyhcommon.entity.TagItemBean

class BannerDialogParam : BaseParam() {

    @SerializedName("img")
    var imageUrl: String? = null

    var title = "提示"

    var content: String? = null

    class ButtonBean {
        var content: TagItemBean? = null

        var next: HyhAction? = null
    }

    @SerializedName("left")
    var leftButton: ButtonBean? = null

    @SerializedName("right")
    var rightButton: ButtonBean? = null

}
