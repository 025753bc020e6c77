/*
 * Declares sending a verification SMS and checking for an already held pre-auth code, both keyed
 * by phone number and type.
 */
package com.belvazo.hyhauth.auth.sms

import android.content.Context

interface SmsAuthHandler {
    /**
     * 发送验证短信
     */
    suspend fun sendSms(context: Context, phoneNumber: String, type: SmsAuthInfo.Type)

    /**
     * 是否已有前置认证信息
     */
    fun hasPreAuthCode(phoneNumber: String, type: SmsAuthInfo.Type): Boolean
}
