package com.belvazo.viewlib.loaderlayout

import android.app.Activity
import android.view.View
import com.belvazo.viewlib.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoaderLayoutTest {

    @Test
    fun initWithLoadingShowsTheLoadingLayoutOnInflate() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.initWithLoading, "true")
            .addAttribute(R.attr.initLayout, "@layout/fragment_login_loading")
            .build()
        val layout = object : LoaderLayout(activity, attrs) {
            fun inflated() = onFinishInflate()
        }
        val content = View(activity)
        layout.addView(content)
        layout.inflated()

        assertEquals(View.INVISIBLE, content.visibility)
        assertEquals(2, layout.childCount)
        assertEquals(layout.getOnLoadingView(), layout.getChildAt(1))
    }
}
