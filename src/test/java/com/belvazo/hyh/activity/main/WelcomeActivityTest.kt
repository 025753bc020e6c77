package com.belvazo.hyh.activity.main

import android.os.Looper
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyh.R
import com.belvazo.hyhcore.prefs.getPreference
import com.belvazo.hyhhome.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    @Test
    fun lastGuidePageEntersHomeOnlyOnceTheAgreementIsAccepted() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val pages = activity.findViewById<RecyclerView>(R.id.guide_list)
        assertEquals(3, pages.adapter!!.itemCount) // welcome_pics/welcome1..3
        pages.scrollToPosition(2)
        shadowOf(Looper.getMainLooper()).idle()
        pages.measure(0, 0)
        pages.layout(0, 0, 480, 800)
        val last = pages.findViewHolderForAdapterPosition(2)!!.itemView

        last.findViewById<android.view.View>(R.id.enter_button).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(true, getPreference(app, "first_time_login", true, "CommonInfo"))

        last.findViewById<CheckBox>(R.id.agree_checkbox).isChecked = true
        Thread.sleep(900) // a click within 0.8 s of the last one is dropped as a double tap
        last.findViewById<android.view.View>(R.id.enter_button).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(getPreference(app, "first_time_login", true, "CommonInfo"))
    }

    @Test
    fun aTickedAgreementHoldsWhenTheNeighbourPageIsBound() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val pages = activity.findViewById<RecyclerView>(R.id.guide_list)
        pages.scrollToPosition(2)
        shadowOf(Looper.getMainLooper()).idle()
        pages.measure(0, 0)
        pages.layout(0, 0, 480, 800)
        val last = pages.findViewHolderForAdapterPosition(2)!!.itemView
        last.findViewById<CheckBox>(R.id.agree_checkbox).isChecked = true

        // a swipe back binds the page before the last one, whose box is unticked
        val adapter = pages.adapter as WelcomeActivity.GuideAdapter
        adapter.onBindViewHolder(adapter.onCreateViewHolder(pages, adapter.getItemViewType(1)), 1)

        Thread.sleep(900) // a click within 0.8 s of the last one is dropped as a double tap
        last.findViewById<android.view.View>(R.id.enter_button).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
