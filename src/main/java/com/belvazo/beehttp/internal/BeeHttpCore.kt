/*
 * Builds one OkHttp client whose application interceptors run in the order they are added. The
 * response listener step is outermost, then session cookie and refresh handling, then header
 * setting, then body encoding, with Stetho as the only network interceptor. The session
 * interceptor tags each request with its SessionInfo, and the body interceptor reads that tag, so
 * the session step must stay ahead of the body step.
 */
package com.belvazo.beehttp.internal

import app.http.client.AppConfig
import app.http.codec.RequestHooks
import app.http.session.SessionInfo
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.belvazo.beehttp.internal.interceptor.BodyTransformInterceptor
import com.belvazo.beehttp.internal.interceptor.ResponseBodyInterceptor
import com.belvazo.beehttp.internal.interceptor.SessionInfoInterceptor
import com.belvazo.beehttp.internal.interceptor.UserAgentInterceptor
import okhttp3.OkHttpClient

class BeeHttpCore(
    private val config: AppConfig
) {

    val responseListenerManager = ResponseListenerManager()
    val sessionManager = RequestHooks()
    /**
     * Built once, on first access, from the shared managers above.
     */
    val okHttpClient: OkHttpClient by lazy { buildOkHttpClient() }
    val baseUrl: String
        get() = config.baseUrl

    private fun buildOkHttpClient(): OkHttpClient = OkHttpClient.Builder().apply {
        // OkHttp secondary processing after network processing
        addInterceptor(ResponseBodyInterceptor(responseListenerManager))
        // OkHttp session processing before network processing
        addInterceptor(SessionInfoInterceptor(sessionManager))
        // OkHttp UserAgent processing before network processing
        addInterceptor(
            UserAgentInterceptor(headersProvider = config.getUrlResolver())
        )
        // OkHttp body processing before network processing
        addInterceptor(
            BodyTransformInterceptor(config.getCodec())
        )
        // Stetho inspection of network traffic
        addNetworkInterceptor(StethoInterceptor())
    }.build()

    fun updateSessionInfo(sessionInfo: SessionInfo) {
        // Reaches the session interceptor through the built client, so calling this also builds
        // the client if needed; first() finds one because buildOkHttpClient always adds it.
        okHttpClient.interceptors()
            .filterIsInstance<SessionInfoInterceptor>()
            .first().setSessionInfo(sessionInfo)
    }
}
