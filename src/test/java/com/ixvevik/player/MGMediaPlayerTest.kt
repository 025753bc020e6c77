package com.ixvevik.player

import com.ixvevik.player.view.PlayerListenerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MGMediaPlayerTest {

    @Test
    fun licenceCheckRefusesSoNoPlayerIsMade() {
        val app = RuntimeEnvironment.getApplication()
        // no CONFIG_KEY given to the app, and a made-up one fails the native permission check
        assertFalse(MGMediaFactory.initLibrary("", app))
        assertFalse(MGMediaFactory.initLibrary("any-key", app))
        assertNull(MGMediaFactory.getPlayer(app))
    }

    @Test
    fun playerRunsAStreamToItsEnd() {
        val events = mutableListOf<String>()
        val player = MGMediaPlayer(RuntimeEnvironment.getApplication())
        player.setPlayerEventLisenter(object : PlayerListenerAdapter() {
            override fun onPrepared(p: IMGPlayer) { events.add("prepared") }
            override fun onInfo(p: IMGPlayer, what: Int, extra: Int): Boolean { events.add("info $what"); return false }
            // a stream that ends without an error code is reported as pre-completion
            override fun onPreCompletion(p: IMGPlayer) { events.add("completed") }
        })

        player.setDataSource("http://127.0.0.1/media/v1001.m3u8")
        player.prepareAsync()
        ShadowLooper.idleMainLooper()
        player.start()
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertTrue(player.isPlaying)
        assertEquals(10_000L, player.currentPosition)

        ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS)
        assertEquals(listOf("prepared", "info 3", "completed"), events)
        assertFalse(player.isPlaying)
        assertEquals(player.duration, player.currentPosition)
    }
}
