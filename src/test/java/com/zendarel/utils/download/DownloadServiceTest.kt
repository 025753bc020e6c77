package com.zendarel.utils.download

import android.app.Notification
import android.app.NotificationManager
import com.zendarel.AdStandIn
import com.zendarel.ad.install.AdInfo
import com.zendarel.utils.download.manager.DownloadController
import com.zendarel.utils.download.task.TaskDatabase
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.AdEndpoints

@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {

    @Test
    fun failedDownloadIsKeptWithItsErrorAndAskingAgainStartsItOver() {
        val base = AdStandIn.start().baseUrl()
        val app = RuntimeEnvironment.getApplication()
        val tasks = TaskDatabase(app)
        val info = AdInfo().apply {
            url = "$base/ad/apk/flaky.apk"
            statusText = "正在下载"
        }
        AdEndpoints.unavailable += "flaky"

        DownloadController.getInstance(app).startDownloadApp(info)
        AdStandIn.runDownloads { tasks.getTaskByUrl(info.url)?.status == 5 }
        val failed = tasks.getTaskByUrl(info.url)
        assertEquals(503, failed.errorCode)
        assertEquals(2, failed.retryCnt)

        AdEndpoints.unavailable -= "flaky"
        DownloadController.getInstance(app).startDownloadApp(info)
        AdStandIn.runDownloads { tasks.getTaskByUrl(info.url)?.status == 3 }
        val done = tasks.getTaskByUrl(info.url)
        assertEquals(failed.id, done.id)
        assertArrayEquals(AdEndpoints.apk("flaky"), File(done.filePath).readBytes())
    }

    @Test
    fun failedDownloadIsNotifiedWithItsTitleAndText() {
        val base = AdStandIn.start().baseUrl()
        val app = RuntimeEnvironment.getApplication()
        val info = AdInfo().apply {
            url = "$base/ad/apk/broken.apk"
            statusText = "正在下载"
        }
        AdEndpoints.unavailable += "broken"
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        DownloadController.getInstance(app).startDownloadApp(info)
        // the failure summary (its ticker) replaces the progress notification
        AdStandIn.runDownloads { notifications.allNotifications.singleOrNull()?.tickerText == "请检查网络连接后重试" }

        val shown = notifications.allNotifications.single().extras
        assertEquals("下载失败", shown.getCharSequence(Notification.EXTRA_TITLE))
        assertEquals("请检查网络连接后重试", shown.getCharSequence(Notification.EXTRA_TEXT))
    }
}
