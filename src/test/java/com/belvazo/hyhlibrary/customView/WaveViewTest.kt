package com.belvazo.hyhlibrary.customView

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WaveViewTest {

    @Test
    fun firstDrawFillsTheViewBelowTheWaterLine() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = WaveView(activity).apply { waterLevel = 0.5F; waveHeight = 0.1F; waveLengthRatio = 0.25F }
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 100, 100)

        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(50, 10))
        assertNotEquals(Color.TRANSPARENT, bitmap.getPixel(50, 90))
    }
}
