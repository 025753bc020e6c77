package app.http.session

import okhttp3.f0

/**
 * Implementations build the request for a session and create sessions from a callSid.
 */
abstract class SessionProvider {

    abstract fun buildRequest(sessionInfo: SessionInfo): f0

    abstract fun createSession(callSid: String): SessionInfo
}
