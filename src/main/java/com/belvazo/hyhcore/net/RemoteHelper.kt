/*
 * Holds the app-wide Retrofit setup around the BeeHttp client. init must run first, because
 * retrofit and apiService lazily read the stored Gson instance, BeeHttp's base URL and its client
 * on first access. setUser pushes the user's session ids, or an empty session, into BeeHttp.
 */
package com.belvazo.hyhcore.net

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.Gson
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.net.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import app.http.client.AppConfig
import app.http.client.BeeHttp
import app.http.session.SessionInfo

@SuppressLint("StaticFieldLeak")
object RemoteHelper {

    /**
     * Touching retrofit before init throws UninitializedPropertyAccessException.
     */
    private lateinit var mGson: Gson

    /** base URL */
    val baseUrl get() = BeeHttp.getBaseUrl()

    val httpClient: OkHttpClient
        get() = BeeHttp.getClient()

    private val retrofitLazy: Retrofit by lazy {
        Retrofit.Builder().apply {
            // Captured on the first build, so later base-URL changes in BeeHttp do not reach this
            // instance.
            baseUrl("${BeeHttp.getBaseUrl()}/")
            addConverterFactory(ScalarsConverterFactory.create())
            // Scalars is registered first, so String and primitive bodies are handled by it and
            // never reach Gson.
            addConverterFactory(GsonConverterFactory(mGson))
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            client(httpClient)
        }.build()
    }
    private val apiServiceLazy: ApiService by lazy {
        retrofit.create(ApiService::class.java)
    }

    fun init(context: Context, config: AppConfig, gson: Gson) {
        context.applicationContext

        mGson = gson

        BeeHttp.init(config)
        // register callback checking service results
        BeeHttp.getResponseListenerManager().putListener("9001", HyhResultCallback(gson))
    }

    /**
     * Set user session
     */
    fun setUser(user: HyhUser?) {
        // A null user maps to an empty session; a user whose sessionId is null makes the !! throw.
        val session = user
            ?.run { SessionInfo(secondId, sessionId!!) }
            ?: SessionInfo.getEmpty()
        BeeHttp.updateSession(session)
    }

    fun release() {
    }

    val apiService get() = apiServiceLazy

    val retrofit get() = retrofitLazy

}
