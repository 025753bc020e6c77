package com.belvazo.hyhcommon.utils.download

import android.app.NotificationManager
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.belvazo.hyhcore.CoreTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadManagerTest {

    @Test
    fun fileFromTheServerIsSavedUnderAFreeNameAndTheNotificationOpensIt() {
        val app = RuntimeEnvironment.getApplication()
        val dir = File(app.cacheDir, "downloads").apply { mkdirs() }
        File(dir, "game.apk").writeText("older download")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        DownloadManager.getInstance().download(app, DownloadManager.DownloadRequest(
                StandInServer.start().baseUrl() + "/ad/apk/game.apk").apply {
            directory = dir
            callback = DownloadNotifier(app, 7)
        })
        CoreTestSupport.until { NotificationCompat.getExtras(notifications.getNotification(7))
                ?.getCharSequence(NotificationCompat.EXTRA_TEXT) == "下载完成" }

        // The earlier file keeps its name; the new one takes the next free name.
        val saved = File(dir, "game(1).apk")
        assertEquals("older download", File(dir, "game.apk").readText())
        assertTrue(saved.length() > 0)
        val open = shadowOf(notifications.getNotification(7).contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("content://com.belvazo.hyh.fileProvider/cache/downloads/game(1).apk", open.dataString)
    }

    @Test
    fun aDownloadTheServerRefusesEndsInAFailedNotification() {
        val app = RuntimeEnvironment.getApplication()
        val dir = File(app.cacheDir, "downloads").apply { mkdirs() }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        DownloadManager.getInstance().download(app, DownloadManager.DownloadRequest(
                StandInServer.start().baseUrl() + "/ad/none/missing.apk").apply {
            directory = dir
            callback = DownloadNotifier(app, 8)
        })
        CoreTestSupport.until { NotificationCompat.getExtras(notifications.getNotification(8))
                ?.getCharSequence(NotificationCompat.EXTRA_TEXT) == "下载失败" }

        assertEquals("下载失败", NotificationCompat.getExtras(notifications.getNotification(8))
                ?.getCharSequence(NotificationCompat.EXTRA_TEXT))
        assertFalse(File(dir, "missing.apk").exists())
    }
}
