package com.belvazo.hyhcommon.component.dialog.simple.builder

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.Html
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * Builds an alert with a title, an HTML message, an optional check box under it and a positive
 * button. The positive listener gets [WHICH_CHECKED] as which while the check box is ticked, else
 * [DialogInterface.BUTTON_POSITIVE].
 */
class AlertDialogBuilder(private val context: Context) {

    companion object {
        const val WHICH_CHECKED = 100
    }

    private var title: CharSequence? = null
    private var message: String? = null
    private var checkText: CharSequence? = null
    private var positiveText: CharSequence? = null
    private var positiveListener: DialogInterface.OnClickListener? = null
    private var cancelable = true
    private var canceledOnTouchOutside = true

    fun setTitle(title: CharSequence) = apply { this.title = title }

    /** The message is HTML (`<br>`, `<b>`). */
    fun setMessage(message: String) = apply { this.message = message }

    fun setCheckText(checkText: CharSequence) = apply { this.checkText = checkText }

    fun setPositiveButton(text: CharSequence, listener: DialogInterface.OnClickListener) = apply {
        positiveText = text
        positiveListener = listener
    }

    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

    fun setCanceledOnTouchOutside(canceled: Boolean) = apply { canceledOnTouchOutside = canceled }

    fun create(): Dialog {
        val padding = (20 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.setPadding(padding, padding / 2, padding, 0)
        val messageView = TextView(context)
        messageView.text = Html.fromHtml(message ?: "")
        content.addView(messageView)
        val checkBox = CheckBox(context)
        if (checkText != null) {
            checkBox.text = checkText
            content.addView(checkBox)
        }
        val dialog = AlertDialog.Builder(context)
                .setTitle(title)
                .setView(content)
                .setPositiveButton(positiveText) { d, which ->
                    positiveListener?.onClick(d, if (checkText != null && checkBox.isChecked) WHICH_CHECKED else which)
                }
                .setCancelable(cancelable)
                .create()
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        return dialog
    }
}
