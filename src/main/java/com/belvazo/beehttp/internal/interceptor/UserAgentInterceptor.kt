/*
 * Sets User-Agent to the given value, falling back to the http.agent system property and then to
 * BeeHttp. It then adds the headers the provider returns for the request URL and method.
 */
package com.belvazo.beehttp.internal.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.net.URL

internal class UserAgentInterceptor(
    private val userAgent: String? = null,
    private val headersProvider: ((url: URL, method: String) -> Map<String, String>)? = null
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newHeaders = headersProvider?.invoke(request.url().url(), request.method())

        val builder = chain.request().newBuilder()
        builder.header(
            "User-Agent",
            userAgent ?: DEFAULT_USER_AGENT
        )

        // header() replaces existing values and these entries come after User-Agent, so a provider
        // entry overrides any earlier header of the same name.
        newHeaders?.forEach {
            builder.header(it.key, it.value)
        }

        return chain.proceed(builder.build())
    }

    private companion object {
        private val DEFAULT_USER_AGENT: String = System.getProperty("http.agent") ?: "BeeHttp"
    }
}
