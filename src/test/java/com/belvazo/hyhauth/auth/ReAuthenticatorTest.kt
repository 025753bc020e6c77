package com.belvazo.hyhauth.auth

import android.Manifest
import android.content.Intent
import com.belvazo.hyh.splash.NewStartActivity
import com.belvazo.hyhauth.AuthTestSupport
import com.belvazo.hyhauth.AuthTestSupport.until
import com.belvazo.hyhcore.CoreTestSupport.await
import com.belvazo.hyhcore.storage.db.cache.HyhDatabaseProvider
import com.belvazo.hyhcore.user.DataUser
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.util.DeviceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.AuthEndpoints
import standin.server.CoreEndpoints

/** A user that an older version of the app saved is signed in again when the new version starts. */
@RunWith(RobolectricTestRunner::class)
class ReAuthenticatorTest {
    private val app = RuntimeEnvironment.getApplication()
    private val version = DeviceUtils.getAppVersionCode(app)

    /** The row the older version wrote (plain, scheme 0), with the session it had opened. */
    private fun savedByOlderVersion(name: String): CoreEndpoints.Session {
        val old = CoreEndpoints.openSession(name, version - 1)
        await {
            HyhDatabaseProvider.getInstance(app).userDao.save(DataUser(old.userId(), old.secondId, old.callSid, name, 0,
                    0L, System.currentTimeMillis(), version - 1))
        }
        return old
    }

    /** Runs the launcher until it moves on; returns the screen it opens. */
    private fun coldStart(): Intent? {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val splash = Robolectric.buildActivity(NewStartActivity::class.java).setup().get()
        until { splash.isFinishing }
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun newVersionSignsTheSavedUserInAgainByOneTap() {
        AuthTestSupport.setUp("13800138000")
        val old = savedByOlderVersion("13800138000")
        coldStart()
        val session = CoreEndpoints.session(UserRepository.currentUser!!.sessionId)!!
        assertEquals(version, session.appVersion)
        assertEquals("13800138000", session.account.get("username").asString)
        assertNull(CoreEndpoints.session(old.callSid))
    }

    @Test
    fun closedNumberLoginRenewsOverTheLiveSessionAndARefusalStillStartsTheApp() {
        AuthTestSupport.setUp("13800138000")
        AuthEndpoints.setUniAuthOpen(false)
        val old = savedByOlderVersion("13900139000")
        coldStart()
        val renewed = UserRepository.currentUser!!.sessionId
        assertNotEquals(old.callSid, renewed)
        assertEquals(version, CoreEndpoints.session(renewed)!!.appVersion)

        // A session the server no longer knows is refused: the start goes on all the same.
        CoreEndpoints.expire(savedByOlderVersion("13900139000").callSid)
        assertNotNull(coldStart())
    }
}
