/*
 * Shows a DialogFragment whose views are built by PopupDialogUi and filled from the public
 * properties in onStart, so set those properties before showing it. Both buttons go through
 * onClick to onButtonClickListener, with BUTTON_NEGATIVE or BUTTON_POSITIVE and the fragment
 * itself as the DialogInterface. A blank title or blank extra content collapses to zero height.
 * Blank negative text hides that button and stretches the positive one across the row.
 */
package com.belvazo.hyhcore.views

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import com.belvazo.hyhlibrary.util.Logger
import org.jetbrains.anko.support.v4.UI

/**
 * Implements DialogInterface so the fragment itself can be handed to the click listener as the
 * dialog argument.
 */
class PopupDialog : DialogFragment(), DialogInterface, DialogInterface.OnClickListener {
    var title: CharSequence? = null
    var content: CharSequence? = null
    var extraContent: CharSequence? = null
    var positiveButtonText: CharSequence = "确定"
    /**
     * Null by default, so the dialog shows a single full-width button unless negative text is set.
     */
    var negativeButtonText: CharSequence? =  null
    var onButtonClickListener: DialogInterface.OnClickListener? = null
    var onDismissListener: DialogInterface.OnDismissListener? = null
    /**
     * Created once per fragment, built in onCreateView, then filled with text in onStart.
     */
    private val dialogUi: PopupDialogUi = PopupDialogUi()

    override fun cancel() {
        // could not cancel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must happen before the content view is attached to the dialog window.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return UI {
            dialogUi.setup(this)
        }.view
    }

    /**
     * Runs on every start, so the texts are reapplied each time. Width is 90% of the screen, e.g.
     * 1080 px gives 972 px, and height wraps the content.
     */
    override fun onStart() {
        super.onStart()
        val defaultDisplayMetrics = DisplayMetrics()
        val window = dialog!!.window!!
        val defaultDisplay = window.windowManager.defaultDisplay
        defaultDisplay.getMetrics(defaultDisplayMetrics)
        dialog!!.window!!.setLayout((defaultDisplayMetrics.widthPixels * 0.9f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)

        /* content */
        val titleView = dialogUi.titleView
        titleView.text = title
        if(title.isNullOrBlank()) {
            // Zero height keeps the view in the layout but takes up no space.
            titleView.layoutParams.height = 0
        }
        val contentView = dialogUi.contentView
        contentView.text = content
        val extraContentView = dialogUi.extraContentView
        extraContentView.text = extraContent
        adjustExtraContent()

        /* negative button */
        val negativeButton = dialogUi.negativeButton
        negativeButton.text = negativeButtonText
        negativeButton.setOnClickListener { onClick(this@PopupDialog, DialogInterface.BUTTON_NEGATIVE) }

        /* positive button */
        val positiveButton = dialogUi.positiveButton
        positiveButton.text = positiveButtonText
        positiveButton.setOnClickListener { onClick(this@PopupDialog, DialogInterface.BUTTON_POSITIVE) }

        adjustButtonWidth()
    }

    /**
     * Reads the button's own text after onStart has set it, so null and blank negativeButtonText
     * are handled alike.
     */
    private fun adjustButtonWidth() {
        if (dialogUi.negativeButton.text.isNullOrBlank()) {
            Logger.debug("Btn", "negative button text is null")
            dialogUi.negativeButton.visibility = View.GONE
            val lp = dialogUi.positiveButton.layoutParams as LinearLayout.LayoutParams
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    private fun adjustExtraContent() {
        if(dialogUi.extraContentView.text.isNullOrBlank()) {
            dialogUi.extraContentView.layoutParams.height = 0
        }
    }

    /**
     * Forwards the DialogInterface the framework passes in, not this fragment.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        onDismissListener?.onDismiss(dialog)
    }

    /**
     * Also called by the button click handlers, which pass this fragment and the button constant.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        onButtonClickListener?.onClick(dialog, which)
    }
}
