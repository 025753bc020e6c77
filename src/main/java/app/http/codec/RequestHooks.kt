/*
 * Holds an optional failure callback, success callback and SessionProvider, each read and written
 * through plain accessors. All three start as null and can be set back to null at any time.
 */
package app.http.codec

import app.http.session.SessionInfo
import app.http.session.SessionProvider

class RequestHooks {
    private var onFailure: ((SessionInfo) -> Unit)? = null
    private var onSuccess: ((SessionInfo) -> Unit)? = null
    private var sessionProvider: SessionProvider? = null

    fun getOnFailure() = onFailure

    fun getOnSuccess() = onSuccess

    fun getSessionProvider() = sessionProvider

    fun setOnFailure(callback: ((SessionInfo) -> Unit)?) {
        onFailure = callback
    }

    fun setOnSuccess(callback: ((SessionInfo) -> Unit)?) {
        onSuccess = callback
    }

    fun setSessionProvider(provider: SessionProvider?) {
        sessionProvider = provider
    }
}
