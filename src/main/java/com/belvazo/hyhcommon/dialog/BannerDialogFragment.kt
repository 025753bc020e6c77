/*
 * Dialog fragment showing a banner image together with title, content and graphy texts. Callers
 * store the texts and bitmap through the setters, then show the fragment. onViewCreated copies the
 * stored values into the views, and onStart sizes the window to a fixed share of the screen width.
 */
package com.belvazo.hyhcommon.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.text.Spanned
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.belvazo.hyhcommon.R
import com.belvazo.hyhcommon.view.AspectRatioImageView

class BannerDialogFragment : DialogFragment() {
    private var viewCache: HashMap<Any, Any>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // onStart later replaces this background with a transparent one.
        this.dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_back_rectangle)
        return inflater.inflate(R.layout.common_dialog_banner_text, container)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Values set after this point are not pushed to the views, so the setters must run before
        // the view is created.
        view.findViewById<AspectRatioImageView>(R.id.banner_image_view)?.setImageBitmap(bannerBitmap)
        view.findViewById<TextView>(R.id.title).text = titleText
        view.findViewById<TextView>(R.id.content).text = contentText
        view.findViewById<TextView>(R.id.graphy).text = graphyText
    }

    fun setBannerBitmap(bitmap: Bitmap?) {
        bannerBitmap = bitmap
    }

    fun setContentText(text: Spanned?) {
        contentText = text
    }

    fun setGraphyText(text: Spanned?) {
        graphyText = text
    }

    fun setTitleText(text: Spanned?) {
        titleText = text
    }


    private var titleText: Spanned? = null
    private var graphyText: Spanned? = null
    private var contentText: Spanned? = null
    /**
     * Stays null when the image load fails, since only a successful load sets it.
     */
    private var bannerBitmap: Bitmap? = null

    override fun onStart() {
        super.onStart()
        this.dialog?.apply {
            val metrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            window?.let {
                it.setBackgroundDrawableResource(android.R.color.transparent)
                // Width is RATIO of the display width, truncated, so 1080 pixels give 777; the
                // height wraps the content.
                it.setLayout((metrics.widthPixels * RATIO).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    private companion object {
        const val RATIO = 0.72F
    }
}
