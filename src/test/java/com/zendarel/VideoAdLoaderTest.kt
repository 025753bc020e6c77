package com.zendarel

import android.app.Activity
import android.os.Looper
import android.os.Parcel
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.zendarel.adsettings.AdConfig
import com.zendarel.bussiness.AdType
import com.zendarel.bussiness.videoad.VideoAdBannerData
import com.zendarel.bussiness.videoad.VideoAdNativeData
import com.zendarel.utils.browser.MIGUBrowser
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.AdEndpoints

@RunWith(RobolectricTestRunner::class)
class VideoAdLoaderTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Loads the video ads the stand-in places on [slot] ([placed]), as AdRequester.requestVideoAd asks for them. */
    private fun loadVideoAds(slot: String, shareable: Boolean = false, placed: List<String> = listOf("midroll")): List<MIGUVideoAdDataRef> {
        AdStandIn.start()
        AdEndpoints.placements[slot] = placed
        var ads: List<MIGUVideoAdDataRef>? = null
        var error: MIGUAdError? = null
        val loader = VideoAdLoader(activity, slot, object : AdLoadListener {
            override fun onAdLoaded(adDataList: ArrayList<MIGUVideoAdDataRef>) { ads = adDataList }
            override fun onAdFailed(adEror: MIGUAdError?) { error = adEror }
        })
        loader.setParam("shareable", shareable.toString())
        loader.setParam("maxduration", "30")
        loader.requestAds(placed.size)
        AdStandIn.await { ads != null || error != null }
        return ads!!
    }

    private fun loadNativeVideoAd(slot: String, shareable: Boolean = false) = loadVideoAds(slot, shareable).single() as VideoAdNativeData

    private fun hits(slot: String) = AdEndpoints.hits.filter { it.slot == slot }.map { it.kind }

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

    @Test
    fun aClickOnANativeVideoAdIsReportedAndOpensItsLandingPage() {
        val ad = loadNativeVideoAd("video-click")

        ad.handleClick()

        AdStandIn.await { hits("video-click").contains("click") }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MIGUBrowser::class.java.name, started.component!!.className)
        assertEquals(true, started.getStringExtra("url_ad")!!.endsWith("/ad/landing/midroll"))
    }

    @Test
    fun aNativeVideoAdShownReportsItsStart() {
        val ad = loadNativeVideoAd("video-shown")

        ad.reportExposure()

        AdStandIn.await { hits("video-shown").isNotEmpty() }
        assertEquals(listOf("start"), hits("video-shown"))
    }

    @Test
    fun aReleasedNativeVideoAdLetsGoOfItsView() {
        val ad = loadNativeVideoAd("video-release")
        val view = View(activity)
        ad.registerView(view)

        ad.release()

        assertEquals(null, shadowOf(view).onTouchListener)
    }

    /** A listener that keeps what the ad hands it and the download progress it reports. */
    private class Listener : MiguAdListener {
        var loaded: AdMetadata? = null
        val progress = mutableListOf<Int>()
        override fun onAdLoaded(interfaceMethod: String?, adMetadata: AdMetadata?) { loaded = adMetadata }
        override fun onAdError(error: MIGUAdError) {}
        override fun onStatusChanged(status: Int) { progress += status }
    }

    @Test
    fun aClickOnAShareableNativeVideoAdHandsItsShareInfoToTheListener() {
        val ad = loadNativeVideoAd("video-share", shareable = true)
        val listener = Listener()
        ad.setAdListener(listener)

        ad.handleClick()

        assertEquals(true, listener.loaded!!.description.endsWith("/ad/landing/midroll"))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aClickOnANativeVideoDownloadAdDownloadsItsApp() {
        AdStandIn.onWifi()
        val base = AdStandIn.start().baseUrl()
        fun monitor(kind: String) = JSONArray().put("$base/ad/monitor/$kind?ad=game&slot=video-dl")
        // a native video ad of type download, as the ad server sends it and VideoAdLoader builds it
        val json = JSONObject().put("adtype", "download").put("duration", "15").put("url", "$base/ad/video/game.mp4")
            .put("landing_url", "$base/ad/go/game").put("click_url", monitor("click"))
            .put("inst_downstart_url", monitor("downstart")).put("inst_downsucc_url", monitor("downsucc"))
        val ad = VideoAdNativeData(json, activity, AdConfig(activity, AdType.NATIVE, "video-dl"))
        val listener = Listener()
        ad.setAdListener(listener)

        ad.handleClick()

        AdStandIn.runDownloads { hits("video-dl").contains("downsucc") && listener.progress.lastOrNull() == 100 }
        assertEquals(setOf("click", "downstart", "downsucc"), hits("video-dl").toSet())
    }

    @Test
    fun videoAdsRestoredFromAParcelGiveTheirVideoAndOpenTheirLandingPageWhenTapped() {
        val loaded = loadVideoAds("video-parcel", placed = listOf("preroll", "midroll"))

        for ((ad, id) in loaded.zip(listOf("preroll", "midroll"))) {
            // as an Intent's extra gives it back
            val restored = Parcel.obtain().let {
                ad.writeToParcel(it, 0)
                it.setDataPosition(0)
                (if (ad is VideoAdNativeData) VideoAdNativeData.CREATOR else VideoAdBannerData.CREATOR).createFromParcel(it)
            }
            assertEquals(ad.videoUrl, restored.videoUrl)
            val view = View(activity)
            activity.setContentView(view, ViewGroup.LayoutParams(300, 200))
            shadowOf(Looper.getMainLooper()).idle()
            restored.registerView(view)
            // a banner ad reports its exposure through unregisterView
            if (restored is VideoAdNativeData) restored.reportExposure() else restored.unregisterView(view)
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 20f, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 12f, 22f, 0))

            val started = shadowOf(activity).nextStartedActivity
            assertEquals(MIGUBrowser::class.java.name, started.component!!.className)
            assertEquals(true, started.getStringExtra("url_ad")!!.endsWith("/ad/landing/$id"))
        }
    }
}
