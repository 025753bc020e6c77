package com.zendarel

import android.app.Activity
import com.zendarel.bussiness.videoad.VideoAdBannerData
import com.zendarel.bussiness.videoad.VideoAdNativeData
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.AdEndpoints

@RunWith(RobolectricTestRunner::class)
class VideoAdLoaderTest {

    @Test
    fun videoAdsLoadAndTheirFilesAreCachedOnWifi() {
        AdStandIn.onWifi()
        AdStandIn.start()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var ads: List<MIGUVideoAdDataRef>? = null
        var error: MIGUAdError? = null
        // as AdRequester.requestVideoAd sets it up
        val loader = VideoAdLoader(activity, "video-pre", object : AdLoadListener {
            override fun onAdLoaded(adDataList: ArrayList<MIGUVideoAdDataRef>) { ads = adDataList }
            override fun onAdFailed(adEror: MIGUAdError?) { error = adEror }
        })
        loader.setParam("maxduration", "30")
        loader.setParam("contentId", "c1001")
        loader.setAdSize(1280, 720)

        loader.requestAds(2)

        AdStandIn.await { ads != null || error != null }
        val sent = AdEndpoints.adRequests.last()
        assertEquals("c1001", sent.getString("contentId"))
        assertEquals(1280, sent.getInt("adw"))
        val banner = ads!![0] as VideoAdBannerData
        val native = ads!![1] as VideoAdNativeData
        assertEquals("15", banner.duration)
        assertEquals(30, loader.totalDuration)
        // the cache fetches the videos 10 s after the loader tells it the network is wifi
        AdStandIn.await(25000) { !native.videoUrl.startsWith("http") }
        assertArrayEquals(AdEndpoints.video("midroll"), File(native.videoUrl).readBytes())
    }
}
