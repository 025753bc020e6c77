/*
 * Dispatches SMS sending, pre-auth checks and login to one of two authenticators picked by
 * SmsAuthInfo.Type. Both share one lazily built AuthApi. Each is built on first use and then
 * reused, so per-number state kept inside an authenticator carries over from sendSms to
 * authenticate on the same instance.
 */
package com.belvazo.hyhauth.auth.sms

import android.content.Context
import com.belvazo.hyhauth.AuthApi
import com.belvazo.hyhauth.auth.sms.impl.BaseSmsAuthAuthenticator
import com.belvazo.hyhauth.auth.sms.impl.FallbackSmsAuthenticator
import com.belvazo.hyhauth.auth.sms.impl.UniAuthSmsAuthenticator
import com.belvazo.hyhcore.net.RemoteHelper

class SmsAuthenticator : SmsAuthHandler {
    private val authApi: AuthApi by lazy {
        RemoteHelper.retrofit.create(AuthApi::class.java)
    }

    private val uniAuthAuthenticator: UniAuthSmsAuthenticator by lazy {
        UniAuthSmsAuthenticator(authApi)
    }
    private val fallbackAuthenticator: FallbackSmsAuthenticator by lazy {
        FallbackSmsAuthenticator(authApi)
    }

    /**
     * UNI_AUTH goes to the unified-gateway authenticator; any other value, FALLBACK included, goes
     * to the fallback one.
     */
    private fun selectAuthenticator(type: SmsAuthInfo.Type): BaseSmsAuthAuthenticator = when (type) {
        SmsAuthInfo.Type.UNI_AUTH -> uniAuthAuthenticator
        else -> fallbackAuthenticator
    }

    override suspend fun sendSms(
        context: Context,
        phoneNumber: String,
        type: SmsAuthInfo.Type
    ) {
        selectAuthenticator(type).sendSms(context, phoneNumber, type)
    }

    override fun hasPreAuthCode(phoneNumber: String, type: SmsAuthInfo.Type): Boolean {
        return selectAuthenticator(type).hasPreAuthCode(phoneNumber, type)
    }

    /**
     * Routing uses info.type, so it only reaches the state set by an earlier sendSms if that call
     * passed the same type.
     */
    suspend fun authenticate(context: Context, info: SmsAuthInfo) {
        val authenticator = selectAuthenticator(info.type)
        authenticator.authenticate(context, info)
    }
}
