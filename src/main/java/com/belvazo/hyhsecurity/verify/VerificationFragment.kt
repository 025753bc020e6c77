package com.belvazo.hyhsecurity.verify

import android.content.Context

/**
 * Subclasses report results through resultListener, which is set from the host context when
 * attached.
 */
abstract class VerificationFragment : androidx.fragment.app.Fragment() {

    /**
     * Assigned only in onAttach, so reading it before attachment throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var resultListener: VerificationResultListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement VerificationResultListener; any other host makes attachment fail
        // with IllegalArgumentException.
        if (context !is VerificationResultListener) {
            throw IllegalArgumentException("The context must implement VerificationResultListener")

        } else {
            resultListener = context
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    open fun clearViewCache() {
    }
}
