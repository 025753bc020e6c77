package com.belvazo.hyhauth.auth.sms.impl

import android.content.Context
import auth.keystore.AuthnHelper
import com.belvazo.hyhauth.AuthApi
import com.belvazo.hyhauth.auth.AuthCallbacks
import com.belvazo.hyhauth.auth.sms.SmsAuthInfo
import com.belvazo.hyhauth.entity.UniLoginRequest
import kotlin.coroutines.suspendCoroutine

/**
 * 短信认证，使用统一登录网关（号码认证 SDK 下发短信并换取 token）
 */
internal class UniAuthSmsAuthenticator(authApi: AuthApi) : BaseSmsAuthAuthenticator(
    authApi,
    "SmsUniAuth"
) {
    /**
     * Numbers the SDK sent a code to; the SDK keeps the send's trace for the code check.
     */
    private val sentNumbers = mutableSetOf<String>()

    override suspend fun sendSms(context: Context, phoneNumber: String, type: SmsAuthInfo.Type) {
        sentNumbers.remove(phoneNumber)
        suspendCoroutine<Any> {
            AuthnHelper.getInstance(context).sendSms(phoneNumber, AuthCallbacks.createCallback(it, false))
        }
        sentNumbers.add(phoneNumber)
    }

    override fun hasPreAuthCode(phoneNumber: String, type: SmsAuthInfo.Type): Boolean = phoneNumber in sentNumbers

    override suspend fun buildRequest(context: Context, info: SmsAuthInfo): UniLoginRequest {
        // Without requiring a token, so a refused code keeps the SDK's code (103108, 103109).
        val result = suspendCoroutine<org.json.JSONObject> {
            AuthnHelper.getInstance(context).getTokenBySms(info.phoneNumber, info.smsCode, AuthCallbacks.createCallback(it, false))
        }
        return UniLoginRequest.getUniRequest(context, result.getString("token"), info.phoneNumber)
    }
}
