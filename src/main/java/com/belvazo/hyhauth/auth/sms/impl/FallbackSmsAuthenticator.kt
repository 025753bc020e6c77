/*
 * Fallback SMS login. sendSms asks the pre-auth endpoint for a code tied to the phone number and
 * keeps it in memory. buildRequest later reads that code to form a downgraded login request.
 * sendSms must therefore complete for a number before authenticate is called for it, or
 * buildRequest throws.
 */
package com.belvazo.hyhauth.auth.sms.impl

import android.content.Context
import androidx.collection.ArrayMap
import com.belvazo.hyhauth.AuthApi
import com.belvazo.hyhauth.auth.sms.SmsAuthInfo
import com.belvazo.hyhauth.entity.UniLoginRequest
import com.belvazo.hyhcore.entity.JsonRequest.PreAuthRequest
import com.belvazo.hyhcore.entity.JsonResponse.PreAuthResponse
import com.belvazo.hyhcore.net.RemoteHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 短信认证，降级方式
 */
internal class FallbackSmsAuthenticator(authApi: AuthApi) : BaseSmsAuthAuthenticator(
    authApi,
    "SmsDowngrade"
) {
    /**
     * 每次短信认证前都要重新获取preAuthCode
     */
    private val preAuthCodes = ArrayMap<String, String>()

    /**
     * 发送验证码，获取PreAuthCode
     */
    override suspend fun sendSms(context: Context, phoneNumber: String, type: SmsAuthInfo.Type) {
        // Clearing first means a failed request leaves no stale code, so hasPreAuthCode returns
        // false until a new one is stored.
        preAuthCodes.remove(phoneNumber)

        withContext(Dispatchers.IO) {
            val preAuthRequest = PreAuthRequest(
                1, 1004
            )
            preAuthRequest.setTarget(phoneNumber)

            // blockingGet waits on the IO thread for the single result; its errors propagate out
            // of sendSms and nothing is stored.
            val response: PreAuthResponse = RemoteHelper.retrofit
                .create(AuthApi::class.java)
                .preAuth(preAuthRequest)
                .blockingGet()
            preAuthCodes[phoneNumber] = response.preAuthCode
        }
    }

    /**
     * Keyed by phone number alone; type is not consulted.
     */
    override fun hasPreAuthCode(phoneNumber: String, type: SmsAuthInfo.Type): Boolean = preAuthCodes.containsKey(phoneNumber)

    /**
     * 构建统一登录请求参数
     */
    override suspend fun buildRequest(context: Context, info: SmsAuthInfo): UniLoginRequest {
        // A missing entry means sendSms never succeeded for this number on this instance.
        val preAuthCode = preAuthCodes[info.phoneNumber] ?: throw IllegalStateException("No PreAuthCode found")

        val uniLoginRequest = UniLoginRequest.getDowngradedRequest(
            context, info.phoneNumber, info.smsCode, preAuthCode)
        return uniLoginRequest
    }
}
