/*
 * Glide target that shows a BannerDialogFragment once its image request ends. A loaded bitmap is
 * handed to the dialog before it is shown, while a failed load shows the dialog without an image.
 * Either path shows the dialog only when an activity is found for the context, that activity is
 * not finishing, and no earlier failure has already shown it.
 */
package com.belvazo.hyhcommon.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.belvazo.hyhcommon.action.text.TextPopupAction
import com.belvazo.hyhcommon.utils.findActivity

class BannerImageTarget(
    private val dialogFragment: BannerDialogFragment,
    private val context: Context
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        dialogFragment.setBannerBitmap(resource)
        (context.findActivity()
            ?.takeUnless {
                it.isFinishing || failureShown
            }
            ?.supportFragmentManager
            ?.apply {
                dialogFragment.show(this, "bannerDialog")
            }
            ?: TextPopupAction.Companion)
    }

    /**
     * Glide begins a failed request again when its page starts, and a null image fails at once,
     * before that: only the first failure shows the dialog.
     */
    private var failureShown = false

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        (context.findActivity()
            ?.takeUnless {
                it.isFinishing || failureShown
            }
            ?.supportFragmentManager
            ?.apply {
                failureShown = true
                dialogFragment.show(this, "bannerDialog")
            }
            ?: TextPopupAction.Companion)
    }

    /**
     * Left empty, so the bitmap already given to the dialog is not withdrawn when the request is
     * cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }


}
