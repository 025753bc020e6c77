/*
 * Holds one process-wide BeeHttpCore built from an AppConfig and hands out its base URL, OkHttp
 * client, listener manager and request hooks. init must run first, since every other call reads
 * the lateinit core.
 */
package app.http.client

import app.http.codec.RequestHooks
import app.http.session.SessionInfo
import com.belvazo.beehttp.internal.BeeHttpCore
import com.belvazo.beehttp.internal.ResponseListenerManager
import okhttp3.OkHttpClient

object BeeHttp {
    @Volatile
    private lateinit var core: BeeHttpCore

    fun getBaseUrl(): String = core.baseUrl

    fun getClient(): OkHttpClient = core.okHttpClient

    fun getResponseListenerManager(): ResponseListenerManager = core.responseListenerManager

    fun getRequestHooks(): RequestHooks = core.sessionManager

    fun init(config: AppConfig) {
        // Double-checked locking on the volatile field means only the first config is used; later
        // init calls are ignored.
        if (!this::core.isInitialized) {
            synchronized(this) {
                if (!this::core.isInitialized) {
                    core = BeeHttpCore(config)
                }
            }
        }
    }

    fun updateSession(sessionInfo: SessionInfo) {
        core.updateSessionInfo(sessionInfo)
    }
}
