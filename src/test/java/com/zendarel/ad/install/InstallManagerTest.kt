package com.zendarel.ad.install

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import com.belvazo.hyh.R
import com.zendarel.AdStandIn
import com.zendarel.adsettings.AdConfig
import com.zendarel.bussiness.AdType
import com.zendarel.utils.download.task.TaskDatabase
import java.io.File
import org.json.JSONArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.AdEndpoints

@RunWith(RobolectricTestRunner::class)
class InstallManagerTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val tasks = TaskDatabase(activity)

    private fun monitor(base: String, ad: String, slot: String, kind: String) =
        JSONArray().put("$base/ad/monitor/$kind?ad=$ad&slot=$slot")

    private fun hits(slot: String) = AdEndpoints.hits.filter { it.slot == slot }.map { it.kind }

    private fun downloaded(apk: String) = tasks.allTasks.orEmpty().singleOrNull { it.url.endsWith("/$apk") && it.status == 3 }

    @Test
    fun downloadConfirmedInTheDialogGoesThroughTheDownloadServiceAndIsRecorded() {
        val base = AdStandIn.start().baseUrl()
        val progress = mutableListOf<Int>()
        // what a download ad's click hands over (NativeImgData.handleAdAction)
        val info = AdInfo().apply {
            landingUrl = "$base/ad/go/game"
            url = landingUrl
            downloadStartUrls = monitor(base, "game", "dl-confirm", "downstart")
            downloadSuccessUrls = monitor(base, "game", "dl-confirm", "downsucc")
        }
        val manager = InstallManager.getInstance()
        manager.setProgressListener { progress += it }

        manager.startDownload(activity, info, true)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("确认下载该应用？", dialog.findViewById<TextView>(R.id.updatedetail)!!.text.toString())
        dialog.findViewById<Button>(R.id.confirmButton)!!.performClick()

        AdStandIn.runDownloads {
            downloaded("game.apk") != null && hits("dl-confirm").contains("downsucc") &&
                shadowOf(activity.application).peekNextStartedActivity() != null
        }
        val task = downloaded("game.apk")!!
        assertEquals("$base/ad/apk/game.apk", task.url)
        assertArrayEquals(AdEndpoints.apk("game"), File(task.filePath).readBytes())
        assertEquals(listOf("downstart", "downsucc"), hits("dl-confirm"))
        assertEquals(100, progress.last())
        // handed to the package installer
        assertEquals("application/vnd.android.package-archive", shadowOf(activity.application).nextStartedActivity.type)
    }

    @Test
    fun secondClickRequestDownloadsWithoutAskingOnWifi() {
        AdStandIn.onWifi()
        val base = AdStandIn.start().baseUrl()
        val request = InstallRequest(activity)
        request.setSettings(AdConfig(activity, AdType.NATIVE, "dl-click"))
        request.setProgressListener { }
        request.setDownloadStartUrls(monitor(base, "gdtgame", "dl-click", "downstart"))
        request.setDownloadSuccessUrls(monitor(base, "gdtgame", "dl-click", "downsucc"))

        request.requestClick("$base/ad/click/gdtgame?ad=gdtgame&slot=dl-click&1")

        AdStandIn.runDownloads { downloaded("gdtgame.apk") != null && hits("dl-click").contains("downsucc") }
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertEquals(listOf("click", "downstart", "downsucc"), hits("dl-click"))
    }
}
