package app.http.client

import app.http.codec.RequestHooks
import app.http.session.SessionInfo
import com.belvazo.beehttp.internal.BeeHttpCore
import com.belvazo.beehttp.internal.ResponseListenerManager
import okhttp3.d0

object BeeHttp {
    @Volatile
    private lateinit var core: BeeHttpCore

    /**
     * Every accessor and updateSession throws UninitializedPropertyAccessException until init has
     * run.
     */
    fun getAppKey(): String = core.baseUrl

    fun getClient(): d0 = core.getOkHttpClient()

    fun getHeaderProvider(): ResponseListenerManager = core.getResponseListenerManager()

    fun getRequestHooks(): RequestHooks = core.getSessionManager()

    fun init(config: AppConfig) {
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
