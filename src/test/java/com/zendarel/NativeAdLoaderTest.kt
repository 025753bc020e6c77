package com.zendarel

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import com.zendarel.utils.browser.MIGUBrowser
import com.zendarel.video.components.widgets.bean.feed.ResourceGroup
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentAD
import java.net.URLDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.AdEndpoints

@RunWith(RobolectricTestRunner::class)
class NativeAdLoaderTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun feedAdCellShowsTheAdReportsItsImpressionAndOpensItsLandingPageWhenTapped() {
        AdStandIn.start()
        val feed = LinearLayout(activity)
        activity.setContentView(feed)
        val cell = MGSVDisplayComponentAD(activity)
        feed.addView(cell)

        cell.loadAd(activity, ResourceGroup().apply { addName("feed-cell"); addUrl("0") })

        AdStandIn.await { cell.visibility == View.VISIBLE && hits("feed-cell") == listOf("impr") }
        // the server decoded the gzip + XOR body: device JSON and the slot's parameters
        val sent = AdEndpoints.adRequests.last()
        assertEquals("Android", sent.getString("os"))
        assertEquals("feed-cell", sent.getString("adunitid"))
        assertEquals(AdEndpoints.APP_KEY, sent.getString("appid"))
        assertEquals(0, sent.getJSONArray("materialstyles").getInt(0))
        assertEquals("1", sent.getString("batch_cnt"))

        val image = cell.findViewById<View>(com.zendarel.video.components.R.id.ad_image)!!
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 20f, 0))
        image.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 12f, 22f, 0))

        AdStandIn.await { hits("feed-cell") == listOf("impr", "click") }
        val click = URLDecoder.decode(AdEndpoints.hits.last { it.slot == "feed-cell" }.query, "UTF-8")
        assertTrue(click, click.contains("\"up_x\":12"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MIGUBrowser::class.java.name, started.component!!.className)
        val landing = started.getStringExtra("url_ad")!!
        assertTrue(landing.endsWith("/ad/landing/news"))
        // the in-app browser loads it
        val browser = Robolectric.buildActivity(MIGUBrowser::class.java, started).setup().get()
        val root = browser.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val web = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<WebView>().single()
        assertEquals(landing, shadowOf(web).lastLoadedUrl)
    }

    private fun hits(slot: String) = AdEndpoints.hits.filter { it.slot == slot }.map { it.kind }

    @Test
    fun noFillReachesTheListenerAsError() {
        AdStandIn.start()
        AdEndpoints.placements["feed-empty"] = listOf()

        val failure = assertThrows(AdStandIn.AdError::class.java) { AdStandIn.loadNativeAds(activity, "feed-empty") }

        assertEquals(70204, failure.error.errorCode)
    }
}
