/*
 * Runs one UniAuth login. The SDK's loginAuth call is wrapped in a suspending request that yields
 * a token and a phone number, and these build a UniLoginRequest. The attempt time is recorded,
 * then the server login and saving the signed-in user run on the IO dispatcher. Any SDK or network
 * failure is thrown to the caller of authenticate.
 */
package com.belvazo.hyhauth.auth.implicity

import android.content.Context
import com.belvazo.hyhauth.AuthApi
import com.belvazo.hyhauth.auth.AuthCallbacks
import com.belvazo.hyhauth.auth.LoginSessionTracker
import com.belvazo.hyhauth.entity.UniLoginRequest
import com.belvazo.hyhauth.entity.UniLoginResponse
import com.belvazo.hyhcore.net.RemoteHelper
import auth.keystore.AuthnHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.suspendCoroutine

class UniAuthAuthenticator {
    private val sessionTracker = LoginSessionTracker("UniAuth")
    private val authApi by lazy {
        RemoteHelper.retrofit.create(AuthApi::class.java)
    }

    suspend fun authenticate(context: Context, request: Unit) {
        val json = requestSecurityPhone(context)
        // Any "****" in the returned number is sent as "0000". The token read below is present,
        // because the callback was created to require a non-blank token.
        val securityPhone = json.optString("securityphone").replace("****", "0000")
        val token = json.getString("token")
        val request = UniLoginRequest.getUniRequest(context, token, securityPhone)

        // Recorded before the network call, so the saved user's attempt time comes before its
        // login time.
        recordAttempt(request)

        withContext(Dispatchers.IO) {
            val response = authApi.login(request)
            saveLoginResult(request, response)
        }
    }

    private suspend fun requestSecurityPhone(context: Context): JSONObject {
        return suspendCoroutine {
            val callback = AuthCallbacks.createCallback(it, true)
            val helper = AuthnHelper.getInstance(context)
            helper.loginAuth("3", callback)
        }
    }

    fun saveLoginResult(request: UniLoginRequest, response: UniLoginResponse) {
        sessionTracker.saveLoginUser(request, response)
    }

    fun recordAttempt(request: UniLoginRequest) {
        sessionTracker.recordAttempt(request)
    }
}
