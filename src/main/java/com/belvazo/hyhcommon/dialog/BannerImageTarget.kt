package com.belvazo.hyhcommon.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.belvazo.hyhcommon.action.text.TextPopupAction
import com.belvazo.hyhcommon.utils.findActivity

/**
 * Shows the dialog when the image load settles. A failed load shows it without a banner image.
 */
class BannerImageTarget(
    private val dialogFragment: BannerDialogFragment,
    private val context: Context
) : CustomTarget<Bitmap>() {
    private var shown = false

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        dialogFragment.setBannerBitmap(resource)
        (context.findActivity()
            ?.takeUnless {
                // No dialog is shown when no activity is found or the activity is finishing, and
                // none again when Glide restarts the request (its fragment's start) after it showed.
                it.isFinishing || shown
            }
            ?.supportFragmentManager
            ?.apply {
                shown = true
                dialogFragment.show(this, "bannerDialog")
            }
            ?: TextPopupAction.Companion)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        (context.findActivity()
            ?.takeUnless {
                it.isFinishing || shown
            }
            ?.supportFragmentManager
            ?.apply {
                shown = true
                dialogFragment.show(this, "bannerDialog")
            }
            ?: TextPopupAction.Companion)
    }

    /**
     * Nothing is released, because the bitmap is handed to the fragment rather than drawn into a
     * view.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }


}
