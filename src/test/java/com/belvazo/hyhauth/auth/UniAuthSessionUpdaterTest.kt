package com.belvazo.hyhauth.auth

import com.belvazo.hyhauth.AuthTestSupport
import com.belvazo.hyhcore.CoreTestSupport.await
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.entity.JsonRequest.QueryShareCodeRequest
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.util.DeviceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.AuthEndpoints
import standin.server.CoreEndpoints

/**
 * A call that the server answers "session expired" (CALLMSGID 9001, ERRORCODE 2) renews the
 * session through the updater the auth module registers. The HTTP client keeps its session state
 * for the process: one case a class.
 */
@RunWith(RobolectricTestRunner::class)
class UniAuthSessionUpdaterTest {
    @Test
    fun expiredSessionIsRenewedAndTheCallGoesThrough() {
        AuthTestSupport.setUp("13900139000")
        val old = expiredUser("13900139000")
        callWithSession()
        val renewed = UserRepository.currentUser!!.sessionId
        assertNotEquals(old.callSid, renewed)
        assertEquals("13900139000", CoreEndpoints.session(renewed)!!.account.get("username").asString)
    }
}

@RunWith(RobolectricTestRunner::class)
class UniAuthSessionRefusedTest {
    @Test
    fun aRenewalTheServerRefusesSignsTheUserOff() {
        AuthTestSupport.setUp("13900139000")
        AuthEndpoints.useNumberAuthApp("ANOTHER_APP") // the token is not for this server
        expiredUser("13900139000")
        assertTrue(runCatching { callWithSession() }.isFailure)
        AuthTestSupport.until { UserRepository.currentUser == null }
    }
}

private fun expiredUser(name: String): CoreEndpoints.Session {
    val session = CoreEndpoints.openSession(name, DeviceUtils.getAppVersionCode(RuntimeEnvironment.getApplication()))
    UserRepository.signIn(HyhUser(session.userId(), session.callSid, session.secondId, name), null)
    CoreEndpoints.expire(session.callSid)
    return session
}

private fun callWithSession() = await { RemoteHelper.apiService.queryShareCode(QueryShareCodeRequest("s", 0)) }
