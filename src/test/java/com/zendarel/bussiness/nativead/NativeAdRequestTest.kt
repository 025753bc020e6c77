package com.zendarel.bussiness.nativead

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import com.zendarel.AdStandIn
import com.zendarel.MIGUAdError
import com.zendarel.MIGUNativeAdDataRef
import com.zendarel.NativeAdListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.AdEndpoints

@RunWith(RobolectricTestRunner::class)
class NativeAdRequestTest {

    @Test
    fun eventAdsComeFromTheCacheUntilTheirShowsForThePeriodAreUsed() {
        AdStandIn.start()
        AdEndpoints.caps["feed-cap"] = 1
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = mutableListOf<Any>()
        val request = NativeAdRequest(activity, "feed-cap", object : NativeAdListener {
            override fun onAdsLoaded(adsList: List<MIGUNativeAdDataRef>) { results.add(adsList) }
            override fun onAdError(adError: MIGUAdError) { results.add(adError.errorCode) }
        })
        request.setExtra("ad_event", "boot")
        fun ask(): Any {
            request.requestAd(1)
            AdStandIn.await { results.isNotEmpty() }
            return results.removeAt(0)
        }

        ask()
        val sent = AdEndpoints.adRequests.size
        val cached = (ask() as List<*>).single() as NativeImgData
        assertEquals(sent, AdEndpoints.adRequests.size)
        // the one show of the period
        val view = ImageView(activity)
        activity.setContentView(view, ViewGroup.LayoutParams(300, 200))
        shadowOf(Looper.getMainLooper()).idle()
        cached.reportImpression(view)

        assertEquals(70204, ask())
        assertEquals(sent, AdEndpoints.adRequests.size)
    }
}
