/*
 * Shows the agreement prompt as an AlertDialog with a checkbox view and accept, decline and view
 * buttons, all handled by one click listener. The host sets acceptCallback and viewCallback before
 * showing it. On accept, the checkbox state is saved under the agreement key and then passed to
 * acceptCallback. Callbacks and the checkbox are cleared when the view or fragment is destroyed,
 * so a dialog the system recreates has no callbacks.
 */
package com.belvazo.hyhauth.auth

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.belvazo.hyhauth.R
import com.belvazo.hyhcore.prefs.savePreference

class AgreementDialogFragment : DialogFragment() {

    private var agreementCheckBox: CheckBox? = null

    var viewCallback: (() -> Unit)? = null
    var acceptCallback: ((Boolean) -> Unit)? = null

    /**
     * Throws if read before createAgreementView ran or after onDestroyView cleared the checkbox.
     */
    private val agreementCheckBox1: CheckBox get() = agreementCheckBox!!

    private fun createAgreementView(): View {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.auth_dialog_agreement, null)
        agreementCheckBox = view.findViewById(R.id.checkbox)
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val listener = DialogInterface.OnClickListener { dialogInterface, i ->

            when (i) {
                DialogInterface.BUTTON_POSITIVE -> {
                    dialogInterface.dismiss()

                    val context = requireContext()
                    // Saving before the callback means isAgreementAccepted already sees the new
                    // value when the action runs. An unchecked box stores false, so the dialog
                    // appears again next time.
                    savePreference(
                        context,
                        "accept_uni_auth_agreement",
                        agreementCheckBox1.isChecked
                    )

                    acceptCallback?.invoke(agreementCheckBox1.isChecked)
                }

                // Only opens the contract; unlike the other branches, it does not call dismiss
                // itself.
                DialogInterface.BUTTON_NEUTRAL -> {
                    viewCallback?.invoke()
                }

                else -> {
                    dialogInterface.dismiss()
                }
            }
        }

        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.apply {
            setMessage(R.string.auth_uni_service_provider_dialog_content)
            setView(createAgreementView())
            setPositiveButton(R.string.auth_agreement_accept, listener)
            setNegativeButton(R.string.auth_agreement_decline, listener)
            setNeutralButton(R.string.auth_agreement_view, listener)
        }
        return dialogBuilder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCallback = null
        acceptCallback = null
        agreementCheckBox = null
    }

    override fun onDestroy() {
        super.onDestroy()
        viewCallback = null
        acceptCallback = null
        agreementCheckBox = null
    }
}
