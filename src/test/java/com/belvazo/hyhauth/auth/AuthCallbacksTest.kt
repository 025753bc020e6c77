package com.belvazo.hyhauth.auth

import com.belvazo.hyhauth.utils.UniAuthException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/** What the login makes of the number-auth SDK's answers. */
@RunWith(RobolectricTestRunner::class)
class AuthCallbacksTest {

    private fun answer(json: String, requireToken: Boolean): Result<JSONObject> {
        var result: Result<JSONObject>? = null
        AuthCallbacks.createCallback(Continuation(EmptyCoroutineContext) { result = it }, requireToken)
            .onTokenResult(JSONObject(json))
        return result!!
    }

    private fun message(json: String, requireToken: Boolean) =
        (answer(json, requireToken).exceptionOrNull() as UniAuthException).getFormattedMessage(RuntimeEnvironment.getApplication())

    @Test
    fun successNeedsTheTokenItWasAskedForAndAFailureShowsTheSdksCode() {
        assertEquals("t1", answer("""{"resultCode":"103000","token":"t1"}""", true).getOrThrow().getString("token"))
        assertEquals("138****8000", answer("""{"resultCode":"103000","securityphone":"138****8000"}""", false)
            .getOrThrow().getString("securityphone"))
        assertEquals("认证失败：No token（-1）", message("""{"resultCode":"103000"}""", true))
        assertEquals("短信验证码错误，请重新输入", message("""{"resultCode":"103108","resultDesc":"短信验证码错误"}""", false))
        assertEquals("短信验证码已过期，请重新获取", message("""{"resultCode":"103109"}""", false))
        assertEquals("认证失败：网络异常（102102）", message("""{"resultCode":"102102","resultDesc":"网络异常"}""", false))
    }

    @Test
    fun oneTapIsOfferedOnlyForAMaskedNumber() {
        assertEquals("138****8000", StartFragment.parsePhone(JSONObject("""{"securityphone":"138****8000"}""")))
        assertNull(StartFragment.parsePhone(JSONObject("""{"securityphone":"13800138000"}""")))
        assertNull(StartFragment.parsePhone(JSONObject("""{"resultCode":"103000"}""")))
    }
}
