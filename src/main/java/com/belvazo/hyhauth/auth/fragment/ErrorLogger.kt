/*
 * Rx error consumer that casts whatever it receives to Throwable and logs its full stack trace
 * under the PhoneQuery tag.
 */
package com.belvazo.hyhauth.auth.fragment

import android.util.Log
import com.belvazo.hyhlibrary.util.Logger
import io.reactivex.functions.Consumer

internal object ErrorLogger : Consumer<Any> {
    override fun accept(error: Any) = logError(error as Throwable)

    fun logError(err: Throwable) = Logger.e("PhoneQuery", Log.getStackTraceString(err))
}
