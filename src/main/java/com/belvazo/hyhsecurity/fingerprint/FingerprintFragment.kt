/*
 * Shows a fingerprint hint and opens the system biometric prompt as soon as the view exists, and
 * again whenever the hint is tapped. Results go from authCallback to the resultListener inherited
 * from VerificationFragment. A success ends verification, while an error updates the hint and is
 * passed on with a lockout flag. tvHint is assigned in onCreateView, which runs before
 * onViewCreated opens the prompt, so the callback can write to it.
 */
package com.belvazo.hyhsecurity.fingerprint

import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.belvazo.hyhsecurity.R
import com.belvazo.hyhsecurity.verify.VerificationFragment
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.textView

@TargetApi(Build.VERSION_CODES.M)
class FingerprintFragment : VerificationFragment() {
    private lateinit var tvHint: TextView

    /**
     * Errors go both to the hint text and to the result listener, which is also told whether the
     * error is a lockout.
     */
    private val authCallback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            // Only ERROR_LOCKOUT gets the app's own lockout text; every other code,
            // ERROR_LOCKOUT_PERMANENT included, shows the system message.
            val msg = if(errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                getString(R.string.sec_fingerprint_verification_lockout_text)
            } else {
                errString
            }

            tvHint!!.text = msg

            // The flag is true for both lockout codes, so a permanent lockout is flagged even
            // though its text comes from the system.
            this@FingerprintFragment.resultListener.showMessage(msg, Companion.lockoutErrorCodes.contains(errorCode))
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            this@FingerprintFragment.resultListener.onVerificationSucceeded()
        }
    }

    private fun showBiometricPrompt() {
        // A new prompt is built on every call, including each tap on the hint; the main executor
        // keeps callbacks on the UI thread, where tvHint may be changed.
        val biometricPrompt = BiometricPrompt(this,
            ContextCompat.getMainExecutor(requireContext()), authCallback)
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.app_name))
            .setNegativeButtonText(getString(android.R.string.cancel))
            .build()

        biometricPrompt.authenticate(promptInfo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showBiometricPrompt()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return UI {
            frameLayout{
                tvHint = textView {
                    ContextCompat.getDrawable(ctx, R.mipmap.security_ic_fingerprint_large)?.apply {
                        // setCompoundDrawables draws nothing without bounds; if the drawable is
                        // missing, null is passed and the top slot stays empty.
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }.let { drawable ->
                        setCompoundDrawables(null, drawable, null, null)
                    }
                    compoundDrawablePadding = dip(18)
                    setOnClickListener { showBiometricPrompt() }
                    setText(R.string.sec_fingerprint_verification_hint)
                }.lparams {
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = dip(115)
                }
            }
        }.view
    }

    companion object {
        private val lockoutErrorCodes = arrayOf(
            BiometricPrompt.ERROR_LOCKOUT, BiometricPrompt.ERROR_LOCKOUT_PERMANENT)
    }
}
