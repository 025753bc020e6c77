package com.ixvevik.player

import android.content.ContentProvider
import android.content.ContentValues
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.ixvevik.player.view.PlayerListenerAdapter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import standin.natives.ShadowMGMediaPlayer
import java.io.File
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

    @Test
    fun aContentUriThatAnswersARangeOfAFilePlaysThatRange() {
        val app = RuntimeEnvironment.getApplication()
        File(app.filesDir, "packed.bin").writeBytes(ByteArray(100) { it.toByte() })
        Robolectric.setupContentProvider(PackedMediaProvider::class.java, "packed.media")
        val player = MGMediaPlayer(app)

        player.setDataSource(app, Uri.parse("content://packed.media/clip"))
        assertArrayEquals(ByteArray(40) { (it + 10).toByte() }, Shadow.extract<ShadowMGMediaPlayer>(player).media())
    }

    /** A provider whose clip is 40 bytes at offset 10 of a bigger file, as a packed asset is. */
    class PackedMediaProvider : ContentProvider() {
        override fun openAssetFile(uri: Uri, mode: String) = AssetFileDescriptor(
                ParcelFileDescriptor.open(File(context!!.filesDir, "packed.bin"), ParcelFileDescriptor.MODE_READ_ONLY), 10, 40)
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    }
}
