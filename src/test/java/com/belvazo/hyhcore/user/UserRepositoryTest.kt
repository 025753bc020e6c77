package com.belvazo.hyhcore.user

import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhcore.CoreTestSupport.await
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.util.DeviceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.CoreEndpoints

@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {

    @Test
    fun signedInUserSurvivesARestartAndLogoutForgetsIt() {
        val app = CoreTestSupport.start()
        val session = CoreEndpoints.openSession("13800138000", DeviceUtils.getAppVersionCode(app))
        val user = HyhUser(session.userId(), session.callSid, session.secondId, "13800138000")
        user.lastLoginTimestamp = System.currentTimeMillis()
        UserRepository.signIn(user, null)
        CoreTestSupport.until { await { UserRepository.getSortedUsers() }.any { it.sessionId == session.callSid } }

        // Stored encrypted: the row holds neither the session id nor the name in clear.
        val row = await { HyhDatabaseRows.users(app) }.single { it.userId == session.userId() }
        assertNotEquals(session.callSid, row.sessionId)
        assertEquals(2, row.scheme)

        UserRepository.init(app) // the next start
        val restored = UserRepository.currentUser!!
        assertEquals(session.callSid, restored.sessionId)
        assertEquals(session.secondId, restored.secondId)
        assertEquals("13800138000", restored.userName)

        await { UserRepository.logout() }
        assertNull(UserRepository.currentUser)
        assertNull(CoreEndpoints.session(session.callSid))
        CoreTestSupport.until { await { UserRepository.getSortedUsers() }.none { it.userId == session.userId() } }
        UserRepository.init(app)
        assertTrue(UserRepository.currentUser?.userId != session.userId())
    }

    @Test
    fun keepAliveTickReachesTheServerWithTheSession() {
        val app = CoreTestSupport.start()
        val session = CoreEndpoints.openSession("13900139000", DeviceUtils.getAppVersionCode(app))
        val user = HyhUser(session.userId(), session.callSid, session.secondId, "13900139000")
        UserRepository.signIn(user, null)
        val before = CoreEndpoints.RECORDS.count { it == "tick 10002" }
        await { TickHelper().oneTimeTick(app, user) }
        assertEquals(before + 1, CoreEndpoints.RECORDS.count { it == "tick 10002" })
    }
}
