/*
 * Turns a BannerDialogParam into a BannerDialogFragment. It copies the title and content, then
 * wires each button that is present. A button whose next action is "dismiss" gets a listener that
 * only closes the dialog. Any other button gets a listener that closes the dialog and dispatches
 * its next action through the ActionDispatcher. The banner image is then loaded with Glide. The
 * fragment is shown only from BannerImageTarget, after the bitmap arrives or the load fails, and a
 * loading dialog covers the wait.
 */
package com.belvazo.hyhcommon.action.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.belvazo.hyhcommon.action.ActionDispatcher
import com.belvazo.hyhcommon.action.HyhAction
import com.belvazo.hyhcommon.action.base.ActionHandler
import com.belvazo.hyhcommon.action.params.BannerDialogParam
import com.belvazo.hyhcommon.action.params.DismissDialogParam
import com.belvazo.hyhcommon.component.app.GlideUtils
import com.belvazo.hyhlibrary.customView.LoadingDialog
import com.belvazo.hyhcommon.utils.UrlUtils
import com.belvazo.hyhcommon.utils.click.ViewClickListener
import com.belvazo.hyhcommon.utils.findActivity
import com.belvazo.hyhcore.prefs.removePreference
import com.belvazo.hyhcore.prefs.savePreference
import com.belvazo.hyhcore.util.DeviceUtils

class BannerDialogAction(private val manager: ActionDispatcher) :
    ActionHandler<BannerDialogParam>() {

    override fun handle(context: Context, param: BannerDialogParam?) {
        // A null param shows nothing, and no fragment is created.
        param ?: return
        val fragment = BannerDialogFragment()
        fragment.setTitle(param.title)
        fragment.setContent(param.content)

        //按钮需要专门展开
        param.leftButton?.let {
            fragment.setNegativeText(it.content?.text)
            // The dismiss params are cast to DismissDialogParam; if they are of another type, the
            // listener gets null and only closes the dialog.
            if (it.next?.action == "dismiss") {
                fragment.setNegativeListener(createDismissListener(fragment, it.next?.params as? DismissDialogParam))
            } else {
                // A null next also lands here and yields a listener that just closes the dialog.
                // Setting any listener replaces the fragment's default negative listener.
                fragment.setNegativeListener(createActionListener(fragment, it.next))
            }
        }
        param.rightButton?.let {
            fragment.setPositiveText(it.content?.text)
            if (it.next?.action == "dismiss") {
                fragment.setPositiveListener(createDismissListener(fragment, it.next?.params as? DismissDialogParam))
            } else {
                fragment.setPositiveListener(createActionListener(fragment, it.next))
            }
        }

        // A given imageUrl is resolved through UrlUtils; without one, the bundled asset image is
        // loaded instead.
        val imageUrl = param.imageUrl?.let { UrlUtils.resolveUrl(context, it) }
                ?: "file:///android_asset/rate/banner_satisfaction.png"
        // Loading into BannerImageTarget rather than a view is what puts the dialog on screen, so
        // show must not be called elsewhere.
        GlideUtils.withContext(context)
                .asBitmap()
                .load(imageUrl)
                .into(BannerImageTarget(context, fragment))
    }

    private fun createDismissListener(fragment: BannerDialogFragment, param: DismissDialogParam?) = object : ViewClickListener() {
        override fun handle(view: View) {
            fragment.dismiss()


            // Only ref "rate" has an extra effect: it stores the current app version code as rated
            // and sends a local broadcast. A null param or any other ref just closes the dialog.
            when (param?.ref) {
                "rate" -> {
                    saveRatedState(view.context, true)
                    LocalBroadcastManager.getInstance(view.context)
                            .sendBroadcast(Intent("hyh.home.app_rated"))
                }
            }
        }
    }

    /**
     * Closes the dialog first, then dispatches the action using the clicked view's context; a null
     * action only closes it.
     */
    private fun createActionListener(fragment: BannerDialogFragment, action: HyhAction?) = object : ViewClickListener() {
        override fun handle(view: View) {
            fragment.dismiss()
            action?.let { manager.dispatch(view.context, it) }
        }
    }

    /**
     * Glide target that keeps a LoadingDialog up during the load and shows the fragment whether
     * the load succeeds or fails. On failure, the dialog appears without a banner bitmap.
     */
    class BannerImageTarget(private val context: Context, private val fragment: BannerDialogFragment) :
            CustomTarget<Bitmap>() {
        private val loadingDialog = LoadingDialog(context)

        override fun onLoadStarted(placeholder: Drawable?) {
            super.onLoadStarted(placeholder)
            loadingDialog.show()
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            loadingDialog.dismiss()
            // If the context does not resolve to an activity, the fragment is never shown.
            context.findActivity()?.let {
                fragment.show(it.supportFragmentManager, "bannerDialog")
            }
        }

        /**
         * Nothing to release here, since the bitmap was already handed to the fragment.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            loadingDialog.dismiss()
            fragment.setBannerBitmap(resource)
            context.findActivity()?.let {
                fragment.show(it.supportFragmentManager, "bannerDialog")
            }
        }
    }

    /**
     * Passing true stores the current version code under RATED_VERSION, and passing false removes
     * that key; this class calls it only with true.
     */
    private fun saveRatedState(context: Context, rated: Boolean) {
        if (rated) {
            savePreference(context, "RATED_VERSION", DeviceUtils.getAppVersionCode(context), null)
        } else {
            removePreference(context, "RATED_VERSION", null)
        }
    }
}
