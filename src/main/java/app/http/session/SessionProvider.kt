/*
 * Abstract hook that creates a SessionInfo from a callSid and builds its Request.
 */
package app.http.session

import okhttp3.Request

abstract class SessionProvider {

    abstract fun buildRequest(sessionInfo: SessionInfo): Request

    abstract fun createSession(callSid: String): SessionInfo
}
