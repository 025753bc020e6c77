/*
 * Outermost interceptor. After the rest of the chain returns, a successful response with a body
 * and a CALLMSGID header is read as text and passed to the listener registered for that id. The
 * response itself is returned unchanged.
 */
package com.belvazo.beehttp.internal.interceptor

import com.belvazo.beehttp.internal.ResponseListenerManager
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

internal class ResponseBodyInterceptor(
    private val responseListenerManager: ResponseListenerManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        processResponse(response)
        return response
    }

    private fun processResponse(response: Response) {
        if (response.isSuccessful && response.body() != null) {
            response.header("CALLMSGID")?.let {
                responseListenerManager.getListener(it)
                    ?.onMessage(readResponseBody(response.body()!!))
            }
        }
    }

    /**
     * Buffers the whole source and reads a clone, so the body stays unread for the caller; the
     * charset defaults to UTF-8.
     */
    private fun readResponseBody(body: ResponseBody): String {
        val buffer = body.source().let { source ->
            source.request(Long.MAX_VALUE)
            source.buffer().clone()
        }
        val charset = body.contentType()?.charset() ?: Charsets.UTF_8
        return buffer.readString(charset)
    }
}
