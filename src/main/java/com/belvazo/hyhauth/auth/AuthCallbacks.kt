/*
 * Adapts the SDK's TokenListener to a coroutine continuation. The JSON is delivered when
 * resultCode equals "103000" and, if requireToken is set, the token is not blank. Every other
 * result resumes the continuation with a UniAuthException.
 */
package com.belvazo.hyhauth.auth

import com.belvazo.hyhauth.utils.UniAuthException
import auth.keystore.TokenListener
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object AuthCallbacks {
    /**
     * 创建 SDK 取号回调，结果交给 continuation
     */
    fun createCallback(continuation: Continuation<JSONObject>, requireToken: Boolean): TokenListener {
        return TokenListener { json ->
            val code = json.optString("resultCode")
            val isMiguSuccess = code == "103000"
            val token: String? = json.optString("token")
            val tokenBlank = token.isNullOrBlank()
            if (isMiguSuccess && !(requireToken && tokenBlank)) {
                continuation.resume(json)
                return@TokenListener
            }
            // A blank required token takes precedence over the SDK's code, so a failing result
            // without a token reports "-1" instead of its own resultCode.
            if (requireToken && tokenBlank) {
                val error = UniAuthException("-1", "No token")
                continuation.resumeWithException(error)
            } else {
                val error = UniAuthException(code, json.optString("resultDesc") ?: "Unknown SDK error")
                continuation.resumeWithException(error)
            }
        }
    }
}
