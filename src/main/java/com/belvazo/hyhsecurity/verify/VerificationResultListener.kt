/*
 * Callback contract a verification host implements to receive outcomes and messages.
 */
package com.belvazo.hyhsecurity.verify

interface VerificationResultListener {

    fun onVerificationSucceeded()
    fun showMessage(msg: CharSequence, isActive: Boolean)

}
