/*
 * Provides a coroutine exception handler that, once installed in a coroutine context, swallows
 * uncaught exceptions without logging or rethrowing them.
 */
package com.belvazo.hyhcommon.utils

import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

@Keep
class GlobalCoroutineExceptionHandler: CoroutineExceptionHandler {
    /**
     * Returning the CoroutineExceptionHandler companion key lets coroutines find this handler in
     * their context.
     */
    override val key: CoroutineContext.Key<*>
        get() = CoroutineExceptionHandler

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Uncaught exceptions are ignored.
    }

    companion object {
        private const val TAG = "GlobalCoroutineExceptionHandler"
    }
}
