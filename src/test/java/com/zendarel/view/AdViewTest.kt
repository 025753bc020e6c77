package com.zendarel.view

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import com.zendarel.MIGUBannerAd
import com.zendarel.utils.browser.webview.BrowserBridge
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdViewTest {

    @Test
    fun aTouchOnAnAdViewIsHandledByTheWebView() {
        val view = BannerAdView(RuntimeEnvironment.getApplication())
        view.browserBridge = BrowserBridge()
        val now = SystemClock.uptimeMillis()

        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
    }

    @Test
    fun aBannerAdContainerIsShownOnItsScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ad = MIGUBannerAd(activity)

        activity.setContentView(ad)

        assertEquals(true, ad.isAttachedToWindow)
    }
}
