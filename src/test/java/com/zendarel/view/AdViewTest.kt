package com.zendarel.view

import android.os.SystemClock
import android.view.MotionEvent
import com.zendarel.utils.browser.webview.BrowserBridge
import org.junit.Test
import org.junit.runner.RunWith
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
}
