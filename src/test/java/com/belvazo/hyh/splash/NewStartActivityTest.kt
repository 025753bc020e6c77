package com.belvazo.hyh.splash

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.belvazo.hyh.R
import com.belvazo.hyh.activity.main.WelcomeActivity
import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.storage.db.cache.HyhDatabaseProvider
import com.belvazo.hyhcore.user.HyhDatabaseRows
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.util.DeviceUtils
import com.belvazo.hyhcore.prefs.savePreference
import com.belvazo.hyhhome.HomeActivity
import com.belvazo.hyhsecurity.gesture.saveGestureCode
import com.belvazo.hyhsecurity.verify.VerifyActivity
import com.belvazo.hyhweb.component.WebViewActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.AuthEndpoints
import standin.server.CoreEndpoints
import standin.server.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NewStartActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // No account saved on this phone yet (other tests of the run leave theirs in the database).
        for (user in CoreTestSupport.await { UserRepository.getSortedUsers() }) {
            UserRepository.clearUser(user.userId, true)
        }
        CoreTestSupport.until { CoreTestSupport.await { UserRepository.getSortedUsers() }.isEmpty() }
    }

    /** Starts the splash and lets it run (saved users are read off the main thread) until it moves on. */
    private fun next(intent: Intent = Intent()): Intent? {
        val splash = Robolectric.buildActivity(NewStartActivity::class.java, intent).setup().get()
        runUntil { splash.isFinishing }
        return shadowOf(splash).nextStartedActivity
    }

    private fun runUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end && !condition()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
    }

    @Test
    fun firstRunShowsTheGuide() {
        assertEquals(WelcomeActivity::class.java.name, next()!!.component!!.className)
    }

    @Test
    fun laterRunGoesHomeOrToTheLinkItWasGiven() {
        savePreference(app, "first_time_login", false, "CommonInfo")
        assertEquals(HomeActivity::class.java.name, next()!!.component!!.className)

        // A page anyone may open, signed in or not (the web module asks for the login before others).
        val link = StandInServer.start().baseUrl() + "/static/service/contract.html"
        val page = next(Intent().putExtra("targetUrl", link))!!
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals(link, page.getStringExtra("URL"))
    }

    @Test
    fun savedUserSeesTheServersSplashThenGoesHome() {
        val session = CoreEndpoints.openSession("13800138000", DeviceUtils.getAppVersionCode(app))
        UserRepository.signIn(HyhUser(session.userId(), session.callSid, session.secondId, "13800138000",
                DeviceUtils.getAppVersionCode(app)), null)
        CoreTestSupport.until { CoreTestSupport.await { UserRepository.getSortedUsers() }.isNotEmpty() }
        val splash = Robolectric.buildActivity(NewStartActivity::class.java, Intent()).setup().get()
        val image = splash.findViewById<ImageView>(R.id.iv_main_splash)
        // in small steps of the looper's clock: the splash waits 1 s for its image
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end && image.drawable == null && !splash.isFinishing) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(20)
        }
        assertNotNull(image.drawable)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.btn_skip).visibility)
        runUntil { splash.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity!!.component!!.className)
    }

    @Test
    fun splashTheUserMayNotSkipGoesHomeWhenItsCountdownEnds() {
        // The server's splash, made one without the skip button (its countdown stays 3 s).
        @Suppress("UNCHECKED_CAST")
        val groups = CoreEndpoints::class.java.getDeclaredField("MENU_GROUPS").apply { isAccessible = true }
                .get(null) as Map<String, JsonObject>
        val menu = groups.getValue("SPLASHY_V1").getAsJsonArray("menutuple")[0].asJsonObject
        val description = menu.get("menuifdesc").asString
        menu.addProperty("menuifdesc", description.replace("\"ignorable\":true", "\"ignorable\":false"))
        try {
            val session = CoreEndpoints.openSession("13800138000", DeviceUtils.getAppVersionCode(app))
            UserRepository.signIn(HyhUser(session.userId(), session.callSid, session.secondId, "13800138000",
                    DeviceUtils.getAppVersionCode(app)), null)
            CoreTestSupport.until { CoreTestSupport.await { UserRepository.getSortedUsers() }.isNotEmpty() }
            val splash = Robolectric.buildActivity(NewStartActivity::class.java, Intent()).setup().get()
            val image = splash.findViewById<ImageView>(R.id.iv_main_splash)
            val end = System.currentTimeMillis() + 30_000
            while (System.currentTimeMillis() < end && image.drawable == null && !splash.isFinishing) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(20)
            }
            assertNotNull(image.drawable)
            assertEquals(View.GONE, splash.findViewById<View>(R.id.btn_skip).visibility)
            runUntil { splash.isFinishing }
            assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity!!.component!!.className)
        } finally {
            menu.addProperty("menuifdesc", description)
        }
    }

    @Test
    fun savedUserOfAnotherVersionIsReAuthenticatedBeforeGoingHome() {
        AuthEndpoints.setUniAuthOpen(false) // the policy page sends the re-auth the downgraded way
        val session = CoreEndpoints.openSession("13800138000", 0)
        UserRepository.signIn(HyhUser(session.userId(), session.callSid, session.secondId, "13800138000"), null)
        CoreTestSupport.until { CoreTestSupport.await { UserRepository.getSortedUsers() }.isNotEmpty() }
        // Saved by the app's previous version: its row carries that version.
        val row = CoreTestSupport.await { HyhDatabaseRows.users(app) }.single()
        CoreTestSupport.await { HyhDatabaseProvider.getInstance(app).userDao.save(row.copy(ver = 0)) }
        try {
            assertEquals(HomeActivity::class.java.name, next()!!.component!!.className)
        } finally {
            AuthEndpoints.setUniAuthOpen(true)
        }
        // The server gave the saved user a new session for this version.
        val user = UserRepository.currentUser!!
        assertNotEquals(session.callSid, user.sessionId)
        assertEquals(DeviceUtils.getAppVersionCode(app), CoreEndpoints.session(user.sessionId)!!.appVersion)
    }

    @Test
    fun savedUserBehindAGestureLockGoesHomeOnceVerified() {
        saveGestureCode(app, "0125")
        val session = CoreEndpoints.openSession("13800138000", DeviceUtils.getAppVersionCode(app))
        UserRepository.signIn(HyhUser(session.userId(), session.callSid, session.secondId, "13800138000",
                DeviceUtils.getAppVersionCode(app)), null)
        CoreTestSupport.until { CoreTestSupport.await { UserRepository.getSortedUsers() }.isNotEmpty() }
        val splash = Robolectric.buildActivity(NewStartActivity::class.java, Intent()).setup().get()
        runUntil { shadowOf(splash).peekNextStartedActivityForResult() != null }
        val verify = shadowOf(splash).nextStartedActivityForResult.intent
        assertEquals(VerifyActivity::class.java.name, verify.component!!.className)
        assertEquals(session.userId(), verify.getIntExtra("USER_ID", -1))

        shadowOf(splash).receiveResult(verify, 1001, Intent().putExtra("USER_ID", session.userId()))
        runUntil { splash.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
