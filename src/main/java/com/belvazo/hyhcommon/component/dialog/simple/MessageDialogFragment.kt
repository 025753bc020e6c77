/*
 * An AlertDialog-based dialog fragment with a title, a message, a positive button and an optional
 * negative button. The texts travel in fragment arguments set by newInstance. Button texts and
 * listeners come from setters that must run before the dialog is created. Listeners are wrapped in
 * Messages on a Handler that holds the fragment only weakly. Both buttons send a copy of the
 * positive message, so one listener serves both buttons and tells them apart by which.
 */
package com.belvazo.hyhcommon.component.dialog.simple

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference

class MessageDialogFragment : DialogFragment(), DialogInterface {

    companion object Factory {
        /**
         * Null texts are left out of the bundle, so reading them back later gives null.
         */
        fun newInstance(title: CharSequence?, content: CharSequence?, extra: CharSequence?): MessageDialogFragment {
            val bundle = Bundle()
            if (title != null) {
                bundle.putCharSequence("TITLE", title)
            }
            if (content != null) {
                bundle.putCharSequence("CONTENT", content)
            }
            if (extra != null) {
                bundle.putCharSequence("EXTRA", extra)
            }

            val fragment = MessageDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        dialog?.window?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Width is 90% of the screen, e.g. 1080 px gives 972; the height wraps the content.
        dialog?.window?.setLayout((displayMetrics.widthPixels * 0.9f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Shared by both buttons. Message.obtain copies the stored message so the original stays
        // reusable for later clicks. arg1 carries the button id, -1 for positive and -2 for
        // negative. With no positive listener set, a click only does the AlertDialog's default
        // dismissal.
        val clickListener = DialogInterface.OnClickListener { di, which ->
            positiveMessage?.let {
                Message.obtain(it)?.let {
                    it.arg1 = which
                    it?.sendToTarget()
                }
            }
        }
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(arguments?.getCharSequence("TITLE"))
        builder.setMessage(arguments?.getCharSequence("CONTENT"))
        // The button texts are read here, so changing them after the dialog is created has no
        // effect.
        builder.setPositiveButton(positiveText, clickListener)
        negativeText?.let {
            builder.setNegativeButton(it, clickListener)
        }
        val dialog = builder.create()
        // Recolours the negative button once the buttons exist.
        dialog.setOnShowListener(ShowListener(dialog))
        return dialog
    }

    // 点击和dismiss的监听都放在handler的Message里保存和分发
    private val handler = ButtonHandler(this)

    /**
     * Holds the dismiss listener in obj. onDismiss calls that listener directly and never sends
     * this message.
     */
    private var dismissMessage: Message? = null

    private var negativeText: CharSequence? = null

    // 默认positiveText是"确定"
    private var positiveText: CharSequence = "确定"

    private var positiveMessage: Message? = null

    /**
     * Required by DialogInterface, because the fragment itself is passed as the dialog to button
     * listeners.
     */
    override fun cancel() {
        // do nothing
    }

    // what为-2时分发按钮点击, 为-1时分发dismiss
    private class ButtonHandler(dialog: DialogInterface) : Handler(){
        /**
         * The no-argument Handler binds to the Looper of the thread that creates the fragment, so
         * listeners run on that thread.
         */
        private val dialogRef = WeakReference(dialog)
        override fun handleMessage(msg: Message) {
            when(msg.what){
                -2 -> {
                    val listener = msg.obj as DialogInterface.OnClickListener
                    // The listener gets this fragment, or null once it has been garbage collected,
                    // not the AlertDialog.
                    listener.onClick(dialogRef.get(), msg.arg1)
                }
                -1 -> {
                    val listener = msg.obj as DialogInterface.OnDismissListener
                    listener.onDismiss(dialogRef.get())
                }
            }
        }
    }

    fun getOnDismissListener() : DialogInterface.OnDismissListener? {
        // Safe cast, so it returns null when no dismiss listener is set.
        return dismissMessage?.obj as? DialogInterface.OnDismissListener
    }

    fun setNegativeText(negativeText: CharSequence?) {
        this.negativeText = negativeText
    }

    fun setPositiveListener(positiveListener: DialogInterface.OnClickListener?) {
        positiveListener?:let {
            this.positiveMessage = null
            return
        }
        // obtainMessage sets what = -2 and obj = listener, which is what handleMessage expects for
        // a click.
        this.positiveMessage = handler.obtainMessage(-2, positiveListener)
    }

    fun setDismissListener(dismissListener: DialogInterface.OnDismissListener?) {
        dismissListener?:let {
            this.dismissMessage = null
            return
        }
        this.dismissMessage = handler.obtainMessage(-1, dismissListener)
    }

    fun setPositiveText(positiveText: CharSequence) {
        this.positiveText = positiveText
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Unlike button clicks, the dismiss listener receives the framework's dialog argument.
        getOnDismissListener()?.onDismiss(dialog)
    }

    override fun onDestroy() {
        // Dropping queued messages first stops a pending click from reaching a listener after
        // destruction.
        handler.removeCallbacksAndMessages(null)
        setPositiveListener(null)
        setDismissListener(null)
        super.onDestroy()
    }
}
