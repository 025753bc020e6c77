/*
 * Dialog fragment showing a banner image, a title, a content text and two buttons. Callers fill
 * every value through the setters before showing it. onViewCreated copies the stored values into
 * the inflated layout once, so setters called after the view exists do not change what is
 * displayed. The negative button closes the dialog by default, while the positive button has no
 * listener unless one is set.
 */
package com.belvazo.hyhcommon.action.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.belvazo.hyhcommon.R
import com.belvazo.hyhcommon.view.AspectRatioImageView

class BannerDialogFragment : DialogFragment() {

    private var bannerBitmap: Bitmap? = null

    private var title: String? = null

    private var content: String? = null

    private var positiveText: String? = null

    private var positiveListener: View.OnClickListener? = null

    private var negativeText: String? = null

    /**
     * Default negative action closes the dialog. Passing null to setNegativeListener leaves the
     * button with no click handler.
     */
    private var negativeListener: View.OnClickListener? = View.OnClickListener {
        this@BannerDialogFragment.dismiss()
    }

    fun setBannerBitmap(bannerBitmap: Bitmap?) {
        this.bannerBitmap = bannerBitmap
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setContent(content: String?) {
        this.content = content
    }

    fun setNegativeText(negativeText: String?) {
        this.negativeText = negativeText
    }

    fun setNegativeListener(negativeListener: View.OnClickListener?) {
        this.negativeListener = negativeListener
    }

    fun setPositiveText(positiveText: String?) {
        this.positiveText = positiveText
    }

    fun setPositiveListener(positiveListener: View.OnClickListener?) {
        this.positiveListener = positiveListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Removes the window title before inflation; the call is skipped when no dialog exists.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.common_dialog_banner, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each lookup is null-safe, so a layout missing an id skips that field. A null
        // bannerBitmap, as after a failed load, leaves the image empty.
        view.findViewById<AspectRatioImageView>(R.id.dialog_banner)?.setImageBitmap(bannerBitmap)
        view.findViewById<TextView>(R.id.dialog_title)?.text = title
        view.findViewById<TextView>(R.id.dialog_content)?.text = content
        view.findViewById<Button>(R.id.dialog_button_negative)?.apply {
            text = negativeText
            setOnClickListener(negativeListener)
        }
        view.findViewById<Button>(R.id.dialog_button_positive)?.apply {
            text = positiveText
            setOnClickListener(positiveListener)
        }
    }
}
