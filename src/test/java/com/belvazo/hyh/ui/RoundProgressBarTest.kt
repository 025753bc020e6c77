package com.belvazo.hyh.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import com.belvazo.hyh.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RoundProgressBarTest {

    @Test
    fun theArcSweepsTheProgressShareOfTheCircleInItsColour() {
        val context = RuntimeEnvironment.getApplication()
        val bar = RoundProgressBar(context)
        val size = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY)
        bar.measure(size, size)
        bar.layout(0, 0, 200, 200)

        // 30 of the default 100: a counter-clockwise arc of 108 degrees from the top, medium colour
        bar.setProgress(30)
        assertEquals(listOf(-108f to context.getColor(R.color.orange_15)), arcs(bar))
        // 50: half the circle, good colour
        bar.setProgress(50)
        assertEquals(listOf(-180f to context.getColor(R.color.green_15)), arcs(bar))
    }

    /** The arcs the bar draws: each one's sweep and colour. */
    private fun arcs(bar: View): List<Pair<Float, Int>> {
        val drawn = mutableListOf<Pair<Float, Int>>()
        bar.draw(object : Canvas() {
            override fun drawArc(oval: RectF, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) {
                drawn += sweepAngle to paint.color
            }
        })
        return drawn
    }
}
