package com.zendarel

import android.Manifest
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Environment
import android.os.Looper
import androidx.core.content.FileProvider
import com.zendarel.utils.download.DownloadService
import com.zendarel.video.mgsv_palyer_sdk.mgad.AdRequester
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStatFs
import standin.server.StandInServer

/** Test support of the ad SDK's tests: the stand-in ad server, and waiting on its callbacks. */
object AdStandIn {

    /**
     * Starts the stand-in server (StandIns points the SDK's ad request URL at it). Grants the network
     * permissions of the manifest, which Robolectric leaves ungranted, and forgets the SDK's
     * singletons, which would keep an earlier test's application.
     */
    fun start(): StandInServer {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        for (name in listOf("ad.install.InstallManager", "utils.download.manager.DownloadController",
                "utils.download.manager.DownloadManager2", "utils.cache2.CacheManager",
                "utils.download.notification.NotificationHelper")) {
            Class.forName("com.zendarel.$name").getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        // FileProvider keeps the roots of the first test's data dir
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // room on the device's storage (Robolectric's StatFs knows no path)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000)
        ShadowStatFs.registerStats(app.filesDir, 100000, 50000, 50000)
        return StandInServer.start()
    }

    fun onWifi() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    }

    /** Asks for the native ad of [slot] as the video feed's ad cell does. */
    fun loadNativeAds(activity: Activity, slot: String, styles: List<String>? = null): List<MIGUNativeAdDataRef> {
        var ads: List<MIGUNativeAdDataRef>? = null
        var error: MIGUAdError? = null
        AdRequester(activity).requestMaterialAd(activity, slot, styles, object : NativeAdListener {
            override fun onAdsLoaded(adsList: List<MIGUNativeAdDataRef>) { ads = adsList }
            override fun onAdError(adError: MIGUAdError?) { error = adError }
        })
        await { ads != null || error != null }
        return ads ?: throw AdError(error!!)
    }

    class AdError(val error: MIGUAdError) : AssertionError("ad error " + error.errorCode)

    /** Runs the main looper until [done] holds (callbacks come from background threads). */
    fun await(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Runs the download service on each start the app asks for (Robolectric only records them) until [done]. */
    fun runDownloads(timeoutMs: Long = 30000, done: () -> Boolean) {
        val app = RuntimeEnvironment.getApplication()
        var service: ServiceController<DownloadService>? = null
        var starts = 0
        await(timeoutMs) {
            while (true) {
                val intent = shadowOf(app).nextStartedService ?: break
                service = (service ?: Robolectric.buildService(DownloadService::class.java, intent).create())
                service!!.withIntent(intent).startCommand(0, ++starts)
            }
            done()
        }
    }
}
