package com.belvazo.hyh.activity.main

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyh.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class UniversalResultActivityTest {

    @Test
    fun showsTheResultAndItsDoneButtonFollowsTheLink() {
        val json = """{"enabled":true,"title":"已为 13800138000 重置服务密码","subtitle":"hyh://com.hyh.welcome",
            "items":[{"key":"办理号码","value":"13800138000"},{"key":"业务名称","value":"服务密码重置"}]}"""
        val activity = Robolectric.buildActivity(UniversalResultActivity::class.java,
                Intent().putExtra("RESULT", json)).setup().get()

        assertEquals("办理成功", activity.findViewById<TextView>(R.id.custom_result_title).text.toString())
        assertEquals("已为 13800138000 重置服务密码",
                activity.findViewById<TextView>(R.id.custom_result_title_text1).text.toString())
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.custom_result_info_section).adapter!!.itemCount)

        activity.onOptionsItemSelected(RoboMenuItem(0))
        assertEquals(WelcomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun upButtonFollowsTheDescriptionLink() {
        val json = """{"enabled":true,"title":"办理成功","description":"hyh://com.hyh.welcome",
            "items":[{"key":"业务名称","value":"服务密码重置"}]}"""
        val activity = Robolectric.buildActivity(UniversalResultActivity::class.java,
                Intent().putExtra("RESULT", json)).setup().get()
        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertEquals(WelcomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun unreadableResultLeavesTheDefaults() {
        val activity = Robolectric.buildActivity(UniversalResultActivity::class.java,
                Intent().putExtra("RESULT", "not json")).setup().get()
        assertEquals("", activity.findViewById<TextView>(R.id.custom_result_title).text.toString())
        activity.onBackPressed()
        assertEquals(true, activity.isFinishing)
    }
}
