/*
 * Reports only single taps as handled, so its detector returns true just on tap-up.
 */
package com.belvazo.hyhsecurity.portal

import android.view.GestureDetector
import android.view.MotionEvent

internal class TapGestureListener : GestureDetector.SimpleOnGestureListener()
{
    override fun onSingleTapUp(e: MotionEvent?): Boolean = true
}
