package com.zendarel.utils.download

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
}
