/*
 * Template for SMS login: a subclass builds the unified login request, and the base records the
 * attempt, sends the login on the IO dispatcher and saves the result. Each instance owns one
 * LoginSessionTracker, tagged with the method name the subclass passes in.
 */
package com.belvazo.hyhauth.auth.sms.impl

import android.content.Context
import com.belvazo.hyhauth.AuthApi
import com.belvazo.hyhauth.auth.LoginSessionTracker
import com.belvazo.hyhauth.auth.sms.SmsAuthHandler
import com.belvazo.hyhauth.auth.sms.SmsAuthInfo
import com.belvazo.hyhauth.entity.UniLoginRequest
import com.belvazo.hyhauth.entity.UniLoginResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 模板模式（短信认证）
 */
internal abstract class BaseSmsAuthAuthenticator(
    private val authApi: AuthApi,
    method: String
) : SmsAuthHandler {
    private val recorder = LoginSessionTracker(method)

    /**
     * 认证流程
     */
    suspend fun authenticate(context: Context, info: SmsAuthInfo) {
        val uniLoginRequest = buildRequest(context, info)
        // The attempt is recorded before the network call, so it is logged even when the login
        // later throws.
        recordRequest(uniLoginRequest)

        // If login throws, the exception leaves authenticate and recordResponse never runs.
        withContext(Dispatchers.IO) {
            val response = authApi.login(uniLoginRequest)
            recordResponse(uniLoginRequest, response)
        }
    }

    /**
     * 抽象方法1：构建统一登录请求参数
     */
    abstract suspend fun buildRequest(context: Context, info: SmsAuthInfo): UniLoginRequest

    open fun recordResponse(request: UniLoginRequest, response: UniLoginResponse) {
        recorder.saveLoginUser(request, response)
    }

    open fun recordRequest(request: UniLoginRequest) {
        recorder.recordAttempt(request)
    }
}
