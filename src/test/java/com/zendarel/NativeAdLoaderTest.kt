package com.zendarel

import android.app.Activity
import com.zendarel.bussiness.nativead.MIGUNativeDefaultImgDataRef
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.AdEndpoints

@RunWith(RobolectricTestRunner::class)
class NativeAdLoaderTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun feedAdLoadsFromTheAdServer() {
        AdStandIn.start()

        val ads = AdStandIn.loadNativeAds(activity, "feed-load", listOf("0"))

        val ad = ads.single() as MIGUNativeDefaultImgDataRef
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
        AdStandIn.start()
        AdEndpoints.placements["feed-empty"] = listOf()

        val failure = assertThrows(AdStandIn.AdError::class.java) { AdStandIn.loadNativeAds(activity, "feed-empty") }

        assertEquals(70204, failure.error.errorCode)
    }
}
