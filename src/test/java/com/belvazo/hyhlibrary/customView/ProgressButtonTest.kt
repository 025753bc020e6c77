package com.belvazo.hyhlibrary.customView

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.belvazo.hyhlibrary.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgressButtonTest {

    private fun button(): ProgressButton {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.backgroundDrawable, "@android:color/white")
                .addAttribute(R.attr.progressColor, "#FFFF0000")
                .addAttribute(R.attr.progressBackgroundColor, "#FF00FF00")
                .build()
        return ProgressButton(activity, attrs).apply {
            measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY))
            layout(0, 0, 300, 50)
        }
    }

    @Test
    fun settingTheProgressRedrawsTheButton() {
        val button = button()
        button.draw(Canvas(Bitmap.createBitmap(300, 50, Bitmap.Config.ARGB_8888)))
        shadowOf(button).clearWasInvalidated()
        button.progress = 40
        assertTrue(shadowOf(button).wasInvalidated())
    }

    @Test
    fun aDrawShowsTheBarUpToTheCurrentProgress() {
        val button = button().apply { progress = 40 }
        val bitmap = Bitmap.createBitmap(300, 50, Bitmap.Config.ARGB_8888)
        button.draw(Canvas(bitmap))
        assertEquals(Color.RED, bitmap.getPixel(60, 25))
        assertEquals(Color.GREEN, bitmap.getPixel(200, 25))
    }
}
