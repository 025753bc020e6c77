/*
 * Attaches the current session to every request as a tag and, unless the session is empty, as a
 * CALLSID cookie. A single CALLSID in Set-Cookie is adopted as the new session. A successful
 * response carrying CALLMSGID 9001 and a body matching the ERRORCODE pattern starts at most one
 * refresh per session. In a refresh, the RequestHooks session provider builds a request that is
 * sent down the chain, its body becomes the new session, and the success or failure hook runs. The
 * first response is then either retried or replaced by a local 601 response.
 */
package com.belvazo.beehttp.internal.interceptor

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.http.codec.RequestHooks
import app.http.session.SessionInfo
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

internal class SessionInfoInterceptor(
    val sessionManager: RequestHooks
) : Interceptor {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var sessionHolder = SessionHolder(SessionInfo.getEmpty())

    /**
     * Pairs a session with a one-shot flag, so each session value gets at most one refresh
     * attempt; replacing the holder clears the flag.
     */
    private class SessionHolder(
        val sessionInfo: SessionInfo
    ) {
        var isRefreshed: Boolean = false
            private set

        fun markRefreshed() {
            isRefreshed = true
        }
    }

    // region - Session Info -
    val sessionInfo: SessionInfo
        get() = sessionHolder.sessionInfo

    fun setSessionInfo(value: SessionInfo) {
        sessionHolder = SessionHolder(value)
    }
    // endregion

    // region - Request Authentication -
    private fun Request.useSession(): Request {
        return newBuilder().apply {
            tag(SessionInfo::class.java, sessionInfo)

            // An empty session sends no cookie but is still tagged, so BodyTransformInterceptor
            // still sees a session.
            if (sessionInfo != SessionInfo.getEmpty()) {
                header("Cookie", "CALLSID=${sessionInfo.callSid}")
            }
        }.build()
    }

    private fun Interceptor.Chain.getNewSessionInfo(): SessionInfo? {
        // With no provider, this returns null, which the caller treats as a failed refresh.
        val sessionProvider = sessionManager.getSessionProvider() ?: return null

        return try {
            // The refresh request passes through the remaining interceptors and the network, and
            // use closes its response. It yields a session only if it succeeds and is not itself
            // marked expired.
            proceed(sessionProvider.buildRequest(sessionInfo)).use { refreshResponse ->
                refreshResponse.takeIf { it.isSuccessful && !isSessionExpired(it) }
                    ?.let { sessionProvider.createSession(readResponseBody(it.body()!!)) }
            }
        } catch (e: Exception) {
            // Any exception is logged and ends as a failed refresh.
            Log.d("SessionInfoInterceptor", "Failed to createImplicitAuthRequest, due to ${e.message}")
            null
        }
    }
    // endregion

    // region - Response Authentication -
    private fun Response.isValidSession(): Boolean {
        // This is false when another call has already replaced the session that this response was
        // sent with.
        return request().tag(SessionInfo::class.java) == sessionInfo
    }

    private fun isSessionExpired(response: Response): Boolean {
        return response.header("CALLMSGID") == "9001"
    }
    // endregion

    // region - Response 601 -
    private fun createSpecialResponse(request: Request): Response {
        // A locally made response with an empty body that callers can tell apart by its 601 code;
        // the protocol is set only because the builder requires one.
        return Response.Builder().apply {
            code(601)
            message("LocalSpecial")
            body(ResponseBody.create(null, ""))
            protocol(Protocol.HTTP_2)
            request(request)
        }.build()
    }
    // endregion

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val response = chain.proceed(originalRequest.useSession())
        return verifySession(chain, response)
    }

    private fun verifySession(chain: Interceptor.Chain, response: Response): Response {
        updateSessionInfo(response.headers())

        val responseBody = response.body()

        // readResponseBody peeks at the body, so the response returned here can still be read.
        if (!response.isSuccessful ||
            responseBody == null ||
            !isSessionExpired(response) ||
            !responseBody.let(::readResponseBody).contains(ERROR_CODE_REGEX)
        ) return response

        // Locking on the interceptor lets only one of several concurrent expired responses
        // refresh; the others find the flag set or the session already replaced.
        synchronized(this) {
            if (!sessionHolder.isRefreshed && response.isValidSession()) {
                sessionHolder.markRefreshed()

                val newSession = chain.getNewSessionInfo()
                if (newSession != null) {
                    setSessionInfo(newSession)
                    sessionManager.getOnSuccess()?.invoke(newSession)
                } else {
                    // The failure hook is posted to the main thread with the session that failed,
                    // while the success hook runs on the calling thread.
                    mainHandler.post {
                        sessionManager.getOnFailure()?.invoke(sessionInfo)
                    }
                }
            }
        }

        // A replaced session resets the refresh flag, so the request is retried with it. Either
        // way the first response is dropped, so it is closed here.
        response.close()
        // After a failed refresh, the flag stays set and a 601 is returned. After a success, or
        // when another call has already swapped the session, the new holder's flag is false and
        // the request is sent again.
        return if (sessionHolder.isRefreshed) {
            createSpecialResponse(response.request())
        } else {
            // chain.request() is the request without the session, so useSession applies the
            // current session's tag and cookie.
            chain.proceed(chain.request().useSession())
        }
    }

    private fun updateSessionInfo(headers: Headers) {
        if (sessionInfo.secondId.length > 1) return // keep a session that already carries a second id

        // Requires exactly one CALLSID cookie; for example, "CALLSID=abc; Path=/" yields "abc",
        // while none or two leave the session unchanged.
        val newSessionId = headers.values("Set-Cookie")
            .filter { it.startsWith("CALLSID=") }
            .singleOrNull()
            ?.split(";")
            ?.first()
            ?.trim()
            ?.substringAfter("CALLSID=") ?: return

        setSessionInfo(SessionInfo.create(newSessionId))
    }

    private fun readResponseBody(body: ResponseBody): String {
        val buffer = body.source().let { source ->
            source.request(Long.MAX_VALUE)
            source.buffer().clone()
        }
        val charset = body.contentType()?.charset() ?: Charsets.UTF_8
        return buffer.readString(charset)
    }

    private companion object {
        /**
         * Matches "ERRORCODE":"2" with at most one whitespace character after the colon; a value
         * such as "20" does not match.
         */
        private val ERROR_CODE_REGEX = """"ERRORCODE":(\s)?"2"""".toRegex()
    }
}
