/*
 * Runs POST bodies through the PayloadCodec on the way out and status-200 responses through it on
 * the way back, but only for requests tagged with a SessionInfo. Requests without that tag pass
 * through untouched. Non-POST or bodiless requests are forwarded as they are, rebuilt only when
 * the session has a non-blank callSid. The values of the codec's reserved headers are read from
 * the request once, and both the request encode and the response encodeWithHeaders receive them.
 */
package com.belvazo.beehttp.internal.interceptor

import app.http.codec.PayloadCodec
import app.http.session.SessionInfo
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

class BodyTransformInterceptor(
    private val transformer: PayloadCodec
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // The tag is set upstream by SessionInfoInterceptor; without it the codec has no session
        // to work with.
        val session = request.tag(SessionInfo::class.java)
            ?: return chain.proceed(request)

        val requestBody = request.body()

        if (request.method() != "POST" || requestBody == null) {
            return if (session.callSid.isNotBlank()) {
                chain.proceed(request.newBuilder().build())
            } else {
                chain.proceed(request)
            }
        }

        val requestHeaders = request.headers().extractHeaders()

        // Only code 200 is transformed; any other status, including other 2xx codes, is returned
        // as received.
        return chain
            .proceed(request.transformRequest(session, requestHeaders))
            .let { if (it.code() == 200) it.transformResponse(requestHeaders) else it }
    }

    /**
     * Keeps only the reserved headers that are present; for example, reserved [A, B] with only A
     * on the message gives {A: value}.
     */
    private fun Headers.extractHeaders(): Map<String, String> {
        val reservedHeaders = transformer.getReservedHeaders()
        if (reservedHeaders.isEmpty()) {
            return emptyMap()
        }

        return reservedHeaders.mapNotNull { headerName ->
            get(headerName)?.let { headerValue ->
                headerName to headerValue
            }
        }.toMap()
    }

    private fun Response.transformResponse(requestHeaders: Map<String, String>): Response {
        val body = body() ?: return this
        val responseHeaders = headers().extractHeaders()
        // bytes() consumes the whole body, so the response must be rebuilt with a new body rather
        // than returned as is.
        val originalBytes = body.bytes()
        val transformedBytes = transformer.encodeWithHeaders(
            original = originalBytes,
            sessionInfo = request().tag(SessionInfo::class.java)!!,
            headers = requestHeaders,
            reservedHeaders = responseHeaders
        )

        val newBody = ResponseBody.create(body.contentType(), transformedBytes)
        return newBuilder().body(newBody).build()
    }

    // region - Request Body -
    private fun Request.transformRequest(session: SessionInfo, headers: Map<String, String>): Request {
        val requestBody = body() ?: return this
        // The body is written into a buffer to get its bytes; the new body keeps the original
        // content type.
        val buffer = Buffer().also { requestBody.writeTo(it) }

        val originalBytes = buffer.readByteArray()

        val transformedBytes = transformer.encode(
            original = originalBytes,
            sessionInfo = session,
            headers = headers
        )
        val newBody = RequestBody.create(requestBody.contentType(), transformedBytes)

        // Keeps the original method and swaps only the body.
        return newBuilder()
            .method(method(), newBody)
            .build()
    }
    // endregion
}
