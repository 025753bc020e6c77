package com.zendarel.bussiness.nativead

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.Parcel
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.zendarel.AdMetadata
import com.zendarel.AdStandIn
import com.zendarel.MIGUAdError
import com.zendarel.MiguAdListener
import com.zendarel.utils.browser.MIGUBrowser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.AdEndpoints

@RunWith(RobolectricTestRunner::class)
class NativeImgDataTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val notices = mutableListOf<Int>()

    /**
     * Shows the slot's first ad in a view on screen, as the feed's ad cell does, and taps it; with
     * [restored], the ad as a Parcel gives it back (e.g. an Intent's extra).
     */
    private fun showAndTap(slot: String, onScreen: Boolean = true, restored: Boolean = false): Intent? {
        AdStandIn.start()
        val loaded = AdStandIn.loadNativeAds(activity, slot).first() as MIGUNativeDefaultImgDataRef
        val ad = if (!restored) loaded else Parcel.obtain().let {
            loaded.writeToParcel(it, 0)
            it.setDataPosition(0)
            MIGUNativeDefaultImgDataRef.CREATOR.createFromParcel(it)
        }
        val view = ImageView(activity)
        activity.setContentView(view, ViewGroup.LayoutParams(300, 200))
        if (!onScreen) view.visibility = View.INVISIBLE
        shadowOf(Looper.getMainLooper()).idle()
        ad.setAdListener(object : MiguAdListener {
            override fun onAdLoaded(interfaceMethod: String?, adMetadata: AdMetadata?) {}
            override fun onAdError(error: MIGUAdError) { notices += error.errorCode }
            override fun onStatusChanged(status: Int) {}
        })
        ad.reportImpression(view)
        ad.registerClickView(view)
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 20f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 12f, 22f, 0))
        if (onScreen) AdStandIn.await { hits(slot).contains("click") }
        return shadowOf(activity).nextStartedActivity
    }

    private lateinit var browser: MIGUBrowser

    /** Opens the in-app browser with [intent] and gives the views it shows. */
    private fun openBrowser(intent: Intent): List<View> {
        browser = Robolectric.buildActivity(MIGUBrowser::class.java, intent).setup().get()
        val root = browser.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        return (0 until root.childCount).map { root.getChildAt(it) }
    }

    private fun hits(slot: String) = AdEndpoints.hits.filter { it.slot == slot }.map { it.kind }

    @Test
    fun adOffScreenIsNotExposedAndItsTapIsNotReported() {
        val started = showAndTap("feed-hidden", onScreen = false)

        assertEquals(listOf(71013), notices)
        assertEquals(null, started)
        Thread.sleep(200)
        assertEquals(listOf<String>(), hits("feed-hidden"))
    }

    @Test
    fun adRestoredFromAParcelIsExposedAndItsTapOpensItsLandingPage() {
        val started = showAndTap("feed-parcel", restored = true)!!

        assertEquals(listOf(71012), notices)
        assertEquals(MIGUBrowser::class.java.name, started.component!!.className)
        assertEquals(true, started.getStringExtra("url_ad")!!.endsWith("/ad/landing/news"))
    }

    @Test
    fun deepLinkOpensTheAppThatTakesIt() {
        val app = ComponentName("com.example.shop", "com.example.shop.Main")
        shadowOf(activity.packageManager).addActivityIfNotPresent(app)
        shadowOf(activity.packageManager).addIntentFilterForActivity(app,
            IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("hyhad") })
        AdEndpoints.placements["feed-shop"] = listOf("shop")

        val started = showAndTap("feed-shop")!!

        assertEquals("hyhad://shop/open", started.dataString)
    }

    @Test
    fun videoAdTapIsReportedAndOpensItsLandingPage() {
        AdStandIn.start()
        AdEndpoints.placements["feed-trailer"] = listOf("trailer")
        val ad = AdStandIn.loadNativeAds(activity, "feed-trailer").single() as NativeVideoData
        val button = Button(activity)
        activity.setContentView(button, ViewGroup.LayoutParams(300, 200))
        // as the feed binds a video ad's button (RecommendFeedAdapter)
        ad.bindView(button)
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 20f, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 12f, 22f, 0))

        AdStandIn.await { hits("feed-trailer").contains("click") }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MIGUBrowser::class.java.name, started.component!!.className)
        assertEquals(true, started.getStringExtra("url_ad")!!.endsWith("/ad/landing/trailer"))
    }

    @Test
    fun dialAdOpensTheBrowserWithACallButtonThatDials() {
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.Dial")
        shadowOf(activity.packageManager).addActivityIfNotPresent(dialer)
        shadowOf(activity.packageManager).addIntentFilterForActivity(dialer,
            IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("tel") })
        AdEndpoints.placements["feed-dial"] = listOf("hotline")

        val started = showAndTap("feed-dial")!!
        openBrowser(started).filterIsInstance<Button>().single().performClick()

        assertEquals("tel:4001008600", shadowOf(browser).nextStartedActivity.dataString)
    }
}
