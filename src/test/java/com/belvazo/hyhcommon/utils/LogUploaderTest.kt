package com.belvazo.hyhcommon.utils

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Environment
import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.util.DeviceUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import standin.server.CoreEndpoints
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LogUploaderTest {

    @Test
    fun recentLogsAreSentToTheServerOnWifi() {
        val app = CoreTestSupport.start()
        val session = CoreEndpoints.openSession("13800138000", DeviceUtils.getAppVersionCode(app))
        UserRepository.signIn(HyhUser(session.userId(), session.callSid, session.secondId, "13800138000"), null)
        val dir = File(Environment.getExternalStorageDirectory(), "Hyh/log").apply { mkdirs() }
        File(dir, "hyh${System.currentTimeMillis()}.log").writeText("NPE in HomeFragment")
        File(dir, "hyh1000000000000.log").writeText("older than ten days")
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))

        LogUploader.uploadLogFiles(app)
        // The upload waits 5 s before it starts.
        CoreTestSupport.until { CoreEndpoints.RECORDS.any { it.startsWith("file/upload ${session.userId()} ") } }
        val uploads = CoreEndpoints.RECORDS.filter { it.startsWith("file/upload") }
        assertTrue(uploads.toString(), uploads.single().contains("NPE in HomeFragment"))
    }
}
