package com.belvazo.viewlib

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CountdownButtonTest {

    @Test
    fun pressCountsDownThenRestoresTheButton() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        val button = CountdownButton(activity).apply {
            text = "获取验证码"
            setOnTickText("%d秒后重发")
            setMaxCountDown(3, TimeUnit.SECONDS)
            setStatusListener(object : CountdownButton.StatusListener {
                override fun onStart(btn: CountdownButton) { events += "start" }
                override fun onTick(btn: CountdownButton, remaining: Long) {}
                override fun onFinish(btn: CountdownButton) { events += "finish" }
            }, 1000)
        }

        button.performClick()
        assertEquals("3秒后重发", button.text.toString())
        assertFalse(button.isEnabled)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals("获取验证码", button.text.toString())
        assertTrue(button.isEnabled)
        assertEquals(listOf("start", "finish"), events)
    }

    @Test(expected = IllegalArgumentException::class)
    fun tickTextWithoutPlaceholderIsRefused() {
        CountdownButton(Robolectric.buildActivity(Activity::class.java).setup().get()).setOnTickText("稍后重发")
    }
}
