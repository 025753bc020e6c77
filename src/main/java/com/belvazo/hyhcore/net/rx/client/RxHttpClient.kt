/*
 * Builds GET requests that carry the logged-in user's session cookie, a device User-Agent and
 * optional extra headers. It runs them on OkHttp as a Single on the io scheduler and wraps that
 * Single in SingleRequest, which picks the observing thread. No call is made until that wrapper is
 * subscribed.
 */
package com.belvazo.hyhcore.net.rx.client

import android.annotation.SuppressLint
import android.content.Context
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhcore.net.rx.SingleRequest
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.util.DeviceUtils
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.Cookie
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

@SuppressLint("CheckResult")
class RxHttpClient internal constructor(private val context: Context, private val okHttpClient: OkHttpClient) {
    /**
     * 添加当前已登录用户的会话ID到Cookie中
     */
    private fun addSessionCookie(builder: Request.Builder): Request.Builder {
        // When there is no current user or no session id, the request is sent without this Cookie
        // header.
        val user = UserRepository.currentUser
        if (user != null) {
            val sessionId = user.sessionId
            if (sessionId != null) {
                val cookie = Cookie.Builder()
                        .name("CALLSID")
                        .domain("service.example")
                        .path("/")
                        .value(sessionId)
                        .build()
                if (cookie != null)
                    builder.addHeader("Cookie", cookie.toString())
            }
        }
        return builder
    }

    /**
     * 从DeviceUtils里获取UA信息，并添加到 HTTP请求头信息中
     */
    private fun addUserAgent(builder: Request.Builder, context: Context): Request.Builder {
        builder.addHeader("User-Agent", DeviceUtils.getDefaultUserAgent(context))
        return builder
    }

    private fun buildRequest(url: String, headers: Map<String, String>?): Request {
        val builder = Request.Builder()
        builder.url(url)
        addSessionCookie(builder)
        addUserAgent(builder, context)
        // Headers are added in this order: cookie, User-Agent, then caller headers. addHeader
        // appends rather than replaces, so a caller's User-Agent or Cookie is sent alongside the
        // defaults.
        headers?.forEach { (key, value) -> builder.addHeader(key, value) }
        return builder.build()
    }

    private fun executeSingle(request: Request): Single<Response> {
        // fromCallable defers the blocking execute until subscription, and subscribeOn(io) keeps
        // it off the subscribing thread. An IOException from execute reaches the subscriber as an
        // error.
        return Single.fromCallable { okHttpClient.newCall(request).execute() }
                .subscribeOn(Schedulers.io())
    }

    /**
     * 抓取内容
     *
     * @return 应答回复
     */
    fun fetch(url: String): SingleRequest<Response> {
        val request = buildRequest(url, null)
        return SingleRequest(executeSingle(request))
    }

    companion object {

        @JvmStatic
        fun createDefault(context: Context): RxHttpClient {
            return create(context, RemoteHelper.httpClient)
        }

        fun create(context: Context, okHttpClient: OkHttpClient)
                : RxHttpClient {
            return RxHttpClient(context, okHttpClient)
        }
    }
}
