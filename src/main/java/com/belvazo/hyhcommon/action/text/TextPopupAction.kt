/*
 * Shows a banner dialog for a text dialog parameter. The title, content and sign are converted
 * with toHtml into the dialog's texts, and the image is then loaded as a bitmap through Glide.
 * BannerImageTarget shows the dialog once that load ends.
 */
package com.belvazo.hyhcommon.action.text

import android.content.Context
import com.belvazo.hyhcommon.action.base.ActionHandler
import com.belvazo.hyhcommon.action.params.TextDialogParam
import com.belvazo.hyhcommon.component.app.GlideUtils
import com.belvazo.hyhcommon.dialog.BannerDialogFragment
import com.belvazo.hyhcommon.dialog.BannerImageTarget
import com.belvazo.hyhcommon.utils.toHtml

class TextPopupAction : ActionHandler<TextDialogParam>() {
    override fun handle(context: Context, param: TextDialogParam?) {
        // Nothing happens when param is null or when shouldDisplay() returns false.
        param?.takeIf { it.shouldDisplay() }?.also { showBannerDialog(context, it) }
    }

    private fun showBannerDialog(context: Context, param: TextDialogParam) {
        val fragment = BannerDialogFragment()
        fragment.setContentText(param.content?.let { it.toHtml() })
        fragment.setTitleText(param.title?.let { it.toHtml() })
        fragment.setGraphyText(param.sign?.let { it.toHtml() })

        GlideUtils.withContext(context).asBitmap().load(param.img)
                .into(BannerImageTarget(fragment, context))
    }


    companion object
}
