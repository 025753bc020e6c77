package com.zendarel.video

import android.app.Activity
import android.os.Looper
import com.zendarel.AdStandIn
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import com.belvazo.hyhcore.CoreTestSupport

/** Test support of the video SDK's tests: the stand-in environment and waiting on the SDK's callbacks. */
object VideoStandIn {

    /**
     * The app's core started against the stand-in server (its environment switcher, which the SDK
     * reads its server from, and the HTTP client Glide loads with), and the ad server.
     */
    fun start(): StandInServer {
        CoreTestSupport.start()
        AdStandIn.start()
        return StandInServer.start()
    }

    fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Runs the main looper until [done] holds (the SDK's HTTP answers come from OkHttp's threads). */
    fun await(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
