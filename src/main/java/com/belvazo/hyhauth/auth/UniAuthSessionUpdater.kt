/*
 * Supplies a session-renewal request to the HTTP session layer. buildRequest fetches a fresh
 * token, combines it with the current user name and posts it as JSON to the login endpoint.
 * createSession then reads the two session fields from the response body.
 */
package com.belvazo.hyhauth.auth

import android.content.Context
import app.http.session.SessionInfo
import app.http.session.SessionProvider
import com.belvazo.hyhauth.entity.UniLoginRequest
import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhcore.user.UserRepository
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.suspendCoroutine
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject

class UniAuthSessionUpdater(context: Context) : SessionProvider() {

    private val appContext = context.applicationContext

    override fun buildRequest(
        sessionInfo: SessionInfo
    ): Request = Request.Builder().apply {
        // runBlocking holds the calling thread until the token callback resumes the coroutine.
        val body = runBlocking {
            val result = fetchToken(appContext)
            val token = result.getString("token")
            // Uses an empty name when no user is logged in.
            val username = UserRepository.currentUser?.userName.orEmpty()
            val request = UniLoginRequest.getUniRequest(appContext, token, username)
            JsonUtils.toJson(request)
        }
        url(RemoteHelper.baseUrl + "/intf/uauth/login")
        // Stores sessionInfo on the request so it can be read back by its class.
        tag(SessionInfo::class.java, sessionInfo)
        post(RequestBody.create(null, body))
    }.build()

    override fun createSession(
        responseBody: String
    ): SessionInfo = JSONObject(responseBody).run {
        SessionInfo(
            optString("secondid"),
            optString("callSid")
        )
    }

    internal suspend fun fetchToken(context: Context) =
        suspendCoroutine<JSONObject> {
            auth.keystore.AuthnHelper.getInstance(context)
                .loginAuth("3", AuthCallbacks.createCallback(it, true))
        }

}
