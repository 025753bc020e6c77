package com.belvazo.hyhlibrary.customView

import android.app.Activity
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.belvazo.hyh.splash.PathRectButton as SplashPathRectButton

@RunWith(RobolectricTestRunner::class)
class PathRectButtonTest {

    @Test
    fun wrapContentWrapsTheText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bound = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST)
        val text = TextView(activity).apply { text = "Skip"; measure(bound, bound) }
        for (button in listOf(PathRectButton(activity, null), SplashPathRectButton(activity, null))) {
            button.text = "Skip"
            button.measure(bound, bound)
            assertEquals(text.measuredWidth, button.measuredWidth)
            assertEquals(text.measuredHeight, button.measuredHeight)
        }
    }
}
