package com.zendarel

import android.Manifest
import android.os.Looper
import com.zendarel.adsettings.AdServerUrls
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** Test support of the ad SDK's tests: the stand-in ad server, and waiting on its callbacks. */
object AdStandIn {

    /**
     * Starts the stand-in server and points the SDK's ad request URL at it. Grants the network
     * permissions of the manifest, which Robolectric leaves ungranted.
     */
    fun start(): StandInServer {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val server = StandInServer.start()
        AdServerUrls.requestUrl = server.baseUrl() + "/request/sdk10"
        return server
    }

    /** Runs the main looper until [done] holds (callbacks come from background threads). */
    fun await(timeoutMs: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
