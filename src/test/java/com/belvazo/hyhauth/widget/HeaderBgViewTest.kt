package com.belvazo.hyhauth.widget

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HeaderBgViewTest {

    @Test
    fun drawFillsTheHeaderAboveACurvedBottomEdge() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = HeaderBgView(activity, null)
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 200)

        val bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        assertEquals(-14311960, bitmap.getPixel(200, 10))
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(0, 199))
    }
}
