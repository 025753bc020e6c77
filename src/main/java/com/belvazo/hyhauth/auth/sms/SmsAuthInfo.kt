/*
 * Bundles a phone number, SMS code and type; SmsAuthenticator uses the type to pick which
 * authenticator handles it.
 */
package com.belvazo.hyhauth.auth.sms

data class SmsAuthInfo(
    val phoneNumber: String,
    val smsCode: String,
    val type: Type
) {
    enum class Type {
        /**
         * 短信认证，使用统一登录网关接口
         */
        UNI_AUTH,

        /**
         * 短信认证，降级方式
         */
        FALLBACK
    }
}
