/*
 * Gates actions behind a saved agreement flag. afterAgreement runs an action at once if the flag
 * is set; otherwise it shows AgreementDialogFragment, with the action as the accept callback and
 * openContract as the view callback. setupAgreementText colours the agreement string from its
 * opening 《 to its end, and tapping the text opens the contract page. openContract loads that page
 * through the registered ModuleService, using RemoteHelper's base URL. finishWithAccept ends the
 * host activity with RESULT_OK.
 */
package com.belvazo.hyhauth.auth

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyhauth.R
import com.belvazo.hyhcommon.utils.getThemeColor
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhcore.fragment.CustomFragment
import com.belvazo.hyhcore.prefs.getPreference
import com.belvazo.hyhmodulehub.navigation.ModuleService
import kotlin.math.min

open class AgreementActivity() : CustomFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog restored with this screen has lost the action it was shown for: close it, and
        // the next tap asks again.
        childFragmentManager.fragments.filterIsInstance<AgreementDialogFragment>().forEach { it.dismiss() }
    }

    /**
     * Reads the key that AgreementDialogFragment writes, and falls back to false when nothing was
     * saved.
     */
    protected fun isAgreementAccepted(context: Context): Boolean {
        return getPreference(context, "accept_uni_auth_agreement", false)
    }

    /** Runs the action now if the agreement was accepted, else when the agreement dialog is accepted. */
    protected fun afterAgreement(action: () -> Unit) {
        if (isAgreementAccepted(requireContext())) {
            action()
            return
        }
        AgreementDialogFragment().apply {
            // The dialog passes the checkbox state, but it is ignored here. The action runs on
            // accept even with the box unchecked; only the stored flag depends on the box.
            acceptCallback = { action() }
            viewCallback = { openContract() }
        }.show(childFragmentManager, null)
    }

    protected fun finishWithAccept() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    protected fun setupAgreementText(textView: TextView) {
        val fullText = getString(R.string.auth_uni_service_provider_agreement)
        val startIndex = fullText.indexOf("《")
        val endIndex = fullText.indexOf("》")

        val result: CharSequence = if (startIndex >= 0 && endIndex > startIndex) {
            val spannable = SpannableString(fullText)
            spannable.setSpan(
                ForegroundColorSpan(textView.context.getThemeColor(R.attr.colorPrimary)),
                startIndex,
                min(endIndex + 1, fullText.length),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(textView.context.getThemeColor(R.attr.colorPrimary)),
                min(endIndex + 1, fullText.length),
                fullText.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannable
        } else {
            fullText
        }

        textView.text = result
        textView.setOnClickListener { openContract() }
    }

    protected fun openContract() {
        val service = ModuleRegistry.getInstance().getService(ModuleService::class.java)
        service?.openUrl(requireContext(), RemoteHelper.baseUrl + "/static/service/contract.html", null)
    }
}
