package com.belvazo.hyhcore.net

import app.http.session.SessionInfo
import app.http.session.SessionProvider
import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhcore.CoreTestSupport.await
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.entity.JsonRequest.QueryAccountSummaryRequest
import com.belvazo.hyhcore.entity.JsonRequest.QueryShareCodeRequest
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.user.callback.UserCallback
import com.belvazo.hyhcore.util.DeviceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import standin.server.CoreEndpoints
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class TransportTest {

    private fun signIn(userName: String): CoreEndpoints.Session {
        val app = CoreTestSupport.start()
        val session = CoreEndpoints.openSession(userName, DeviceUtils.getAppVersionCode(app))
        UserRepository.signIn(HyhUser(session.userId(), session.callSid, session.secondId, userName), null)
        return session
    }

    @Test
    fun sessionRequestsCarryTheCookieAndTheSessionKeyedCodec() {
        val session = signIn("13800138000")
        val profile = await { RemoteHelper.apiService.queryCommProfile(QueryAccountSummaryRequest()) }
        assertEquals(10001, profile.userId)
        assertEquals(88.6f, profile.feebalance)
        val request = StandInServer.start().requests.last { it.path == "/intf/user/commprofile" }
        assertEquals("CALLSID=${session.callSid}", request.header("Cookie"))
        assertEquals("10012", request.header("CALLMSGID"))
        // The body went out encoded, not as JSON.
        assertFalse(request.bodyText().contains("CALLSEQUENCE"))
    }

    @Test
    fun expiredSessionWithoutProviderSignsTheUserOffAndAnswers601() {
        val session = signIn("13900139000")
        var privacy: Boolean? = null
        val listener = object : UserCallback {
            override fun onLogin(user: HyhUser, token: String?) {}
            override fun onPrivacyChanged(agreed: Boolean) { privacy = agreed }
        }
        UserRepository.addListener(listener)
        // The sign-in's own requests (the operate-code status) would meet the expiry too: their
        // answers (the status on the user, no call left on the client) are awaited first.
        val calls = RemoteHelper.httpClient.dispatcher()
        CoreTestSupport.until {
            UserRepository.currentUser!!.optCodeStatus != -1 && calls.runningCallsCount() + calls.queuedCallsCount() == 0
        }
        CoreEndpoints.expire(session.callSid)
        // Awaited with the main looper held: should a sign-in request still meet the expiry first,
        // the sign-off it posts there, run before this answer is read, would have this request
        // retried without a session.
        val error = runCatching { await(looper = false) { RemoteHelper.apiService.queryShareCode(QueryShareCodeRequest("s", 0)) } }
            .exceptionOrNull()
        assertEquals(601, (error as HttpException).code())
        // The sign-off reaches the listeners through the main looper, which may run after the
        // answer is back: the listener stays until then.
        CoreTestSupport.until { privacy != null }
        UserRepository.removeListener(listener)
        assertNull(UserRepository.currentUser)
        assertEquals(false, privacy)
    }

    @Test
    fun expiredSessionIsRenewedThroughTheSessionProviderAndTheRequestRetried() {
        val session = signIn("13900139000")
        // The provider signs in again with a credential still valid on the server (a re-auth).
        val spare = CoreEndpoints.openSession("13900139000", 1)
        UserRepository.addSessionListener(object : SessionProvider() {
            override fun buildRequest(sessionInfo: SessionInfo) = Request.Builder()
                    .url(RemoteHelper.baseUrl + "/intf/uauth/login").tag(SessionInfo::class.java, sessionInfo)
                    .post(RequestBody.create(null, """{"logintype":5,"CALLSID":"${spare.callSid}","username":"13900139000","appversion":1}"""))
                    .build()
            override fun createSession(callSid: String) =
                    JSONObject(callSid).run { SessionInfo(getString("secondid"), getString("callSid")) }
        })
        CoreEndpoints.expire(session.callSid)
        try {
            assertTrue(await { RemoteHelper.apiService.queryShareCode(QueryShareCodeRequest("s", 0)) }.sharecode.isNotEmpty())
        } finally {
            UserRepository.addSessionListener(null)
        }
        val renewed = UserRepository.currentUser!!.sessionId!!
        assertNotEquals(session.callSid, renewed)
        assertNotEquals(spare.callSid, renewed)
        val retried = StandInServer.start().requests.last { it.path == "/intf/share/code" }
        assertEquals("CALLSID=$renewed", retried.header("Cookie"))
    }

    @Test
    fun serverErrorsArriveAsApiError() {
        CoreTestSupport.start()
        val error = runCatching {
            await { com.belvazo.hyhcore.menu.MenuRepository.loadNew("NO_SUCH_GROUP") }
        }.exceptionOrNull()
        assertTrue(error.toString(), error is ApiError)
        assertEquals(10404, (error as ApiError).error.code)
    }
}
