package com.zendarel

import android.app.Activity
import com.zendarel.bussiness.nativead.MIGUNativeDefaultImgDataRef
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.AdEndpoints

@RunWith(RobolectricTestRunner::class)
class NativeAdLoaderTest {

    private class Result : NativeAdListener {
        var ads: List<MIGUNativeAdDataRef>? = null
        var error: MIGUAdError? = null
        override fun onAdsLoaded(adsList: List<MIGUNativeAdDataRef>) { ads = adsList }
        override fun onAdError(adError: MIGUAdError?) { error = adError }
    }

    private fun load(slot: String, vararg styles: Int): Result {
        AdStandIn.start()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val result = Result()
        // as the video feed asks (AdRequester.requestMaterialAd)
        val loader = NativeAdLoader(activity, slot, result)
        loader.setExtra("shareable", "false")
        loader.setExtraInts("materialstyles", *styles)
        loader.requestAds(1)
        AdStandIn.await { result.ads != null || result.error != null }
        return result
    }

    @Test
    fun feedAdLoadsFromTheAdServer() {
        val result = load("feed-load", 0)

        val ad = result.ads!!.single() as MIGUNativeDefaultImgDataRef
        assertEquals("和一号流量包限时优惠", ad.title)
        assertTrue(ad.image.endsWith("/ad/img/news.png"))
        // the server decoded the gzip + XOR body: device JSON and the slot's parameters
        val sent = AdEndpoints.adRequests.last()
        assertEquals("Android", sent.getString("os"))
        assertEquals("feed-load", sent.getString("adunitid"))
        assertEquals(AdEndpoints.APP_KEY, sent.getString("appid"))
        assertEquals(0, sent.getJSONArray("materialstyles").getInt(0))
        assertEquals("1", sent.getString("batch_cnt"))
    }

    @Test
    fun noFillReachesTheListenerAsError() {
        AdEndpoints.placements["feed-empty"] = listOf()

        val result = load("feed-empty", 0)

        assertEquals(70204, result.error!!.errorCode)
    }
}
