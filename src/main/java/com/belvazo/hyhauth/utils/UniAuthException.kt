/*
 * Wraps an error code and message in an unchecked exception and turns them into user-facing text
 * from string resources.
 */
package com.belvazo.hyhauth.utils

import android.content.Context
import com.belvazo.hyhauth.R

class UniAuthException(val errCode: String, val errMsg: String): java.lang.RuntimeException() {
    fun getFormattedMessage(context: Context): String {
        // Two codes map to their own strings; any other code fills the template with the message
        // first, then the code.
        return when(errCode) {
            "103108" -> context.resources.getString(R.string.auth_uni_sdk_sms_error)
            "103109" -> context.resources.getString(R.string.auth_uni_sdk_sms_timeout)
            else ->  String.format(context.resources.getString(R.string.auth_uni_sdk_exception_template) , errMsg, errCode)
        }
    }

    override fun toString(): String {
        return "${UniAuthException::class.java.simpleName}(errorCode=$errCode, message=$errMsg)"
    }

    private companion object
}
