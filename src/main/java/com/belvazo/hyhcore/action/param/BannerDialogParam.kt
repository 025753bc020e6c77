/*
 * Holds the settings for a banner dialog action: a title with a fixed default, optional text and
 * image, and two optional buttons that each pair a label with a follow-up action.
 */
package com.belvazo.hyhcore.action.param

import com.google.gson.annotations.SerializedName
import com.belvazo.hyhcore.action.base.ActionParam
import com.belvazo.hyhcore.entity.action.HyhAction
import com.belvazo.hyhcore.entity.ui_material.TagItemBean

class BannerDialogParam : ActionParam() {
    var title = "提示"
    var content: String? = null
    /**
     * The JSON keys img, left and right fill these fields.
     */
    @SerializedName("img") var imageUrl: String? = null
    @SerializedName("left") var leftButton: ButtonBean? = null
    @SerializedName("right") var rightButton: ButtonBean? = null

    class ButtonBean {
        var content: TagItemBean? = null
        var next: HyhAction? = null
    }

}
