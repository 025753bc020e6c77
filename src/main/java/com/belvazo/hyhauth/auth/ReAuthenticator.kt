/*
 * Logs a stored user in again. authenticate checks the server policy, builds a token-based or
 * downgraded request, records the attempt, sends the login on the IO dispatcher and records the
 * response. The order matters because the request depends on the policy result, and the saved
 * response is paired with its request.
 */
package com.belvazo.hyhauth.auth

import android.content.Context
import com.belvazo.hyhauth.AuthApi
import com.belvazo.hyhauth.entity.UniLoginRequest
import com.belvazo.hyhauth.entity.UniLoginResponse
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.net.RemoteHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject

class ReAuthenticator {

    private val reAuthLogger = LoginSessionTracker("UniReAuth")

    suspend fun authenticate(context: Context, user: HyhUser) {
        // 1. query policy
        val supportUdp = queryPolicy()

        // 2. create request
        val request = createRequest(context, user, supportUdp)

        // 3. save request
        saveRequest(request)

        // 4. login
        val response = withContext(Dispatchers.IO) {
            authApi.login(request)
        }

        // 5. save response
        saveResponse(request, response)
    }

    /**
     * Any exception, such as a network failure, counts as unsupported, so re-authentication falls
     * back to the downgraded request instead of failing.
     */
    internal suspend fun queryPolicy() = withContext(Dispatchers.IO) {
        try {
            val result = authApi.h5Login()
            result.isSuccessful()
        } catch (e: Exception) {
            false
        }
    }

    internal suspend fun createRequest(
        context: Context,
        user: HyhUser,
        supportUdp: Boolean
    ) = if (!supportUdp) {
        UniLoginRequest.getDowngradeReAuthRequest(context, user)
    } else {
        val result = fetchToken(context)
        // getString throws a JSONException if the returned object has no "token" field.
        val token = result.getString("token")
        UniLoginRequest.getUniRequest(context, token, user.userName)
    }

    internal suspend fun fetchToken(context: Context) =
        suspendCoroutine<JSONObject> {
            auth.keystore.AuthnHelper.getInstance(context)
                .loginAuth("3", AuthCallbacks.createCallback(it, true))
        }

    fun saveRequest(request: UniLoginRequest) { reAuthLogger.recordAttempt(request) }

    fun saveResponse(request: UniLoginRequest, response: UniLoginResponse) {
        reAuthLogger.saveLoginUser(request, response)
    }


    /**
     * Created on first use, so the Retrofit service is built only when a call needs it.
     */
    private val authApi: AuthApi by lazy {
        RemoteHelper.retrofit.create(AuthApi::class.java)
    }

}
