/*
 * Base codec for request payloads. Both encode methods throw NullPointerException unless a
 * subclass overrides them, and reserved headers default to CALLMSGID and User-Agent.
 */
package app.http.codec

import app.http.session.SessionInfo

open class PayloadCodec {
    open fun encode(original: ByteArray, sessionInfo: SessionInfo, headers: Map<String, String>): ByteArray {
        throw NullPointerException()
    }

    open fun encodeWithHeaders(
        original: ByteArray,
        sessionInfo: SessionInfo,
        headers: Map<String, String>,
        reservedHeaders: Map<String, String>
    ): ByteArray {
        throw NullPointerException()
    }

    open fun getReservedHeaders(): Array<String> {
        // Returns the shared companion array itself, not a copy.
        return RESERVED_HEADERS
    }

    companion object {
        private val RESERVED_HEADERS = arrayOf("CALLMSGID", "User-Agent")
    }
}
