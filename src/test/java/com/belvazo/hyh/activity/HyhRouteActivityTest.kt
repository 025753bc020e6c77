package com.belvazo.hyh.activity

import android.content.Intent
import android.net.Uri
import com.belvazo.hyh.activity.main.WelcomeActivity
import com.belvazo.hyh.splash.NewStartActivity
import com.belvazo.hyhmodulehub.RecordingServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HyhRouteActivityTest {

    private fun open(link: String, url: String? = null): HyhRouteActivity {
        RecordingServices.register(RuntimeEnvironment.getApplication())
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).putExtra("URL", url)
        return Robolectric.buildActivity(HyhRouteActivity::class.java, intent).setup().get()
    }

    @Test
    fun appLinkOpensItsRouteAndFinishes() {
        val activity = open("hyh://com.hyh.welcome")
        assertEquals(WelcomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun webLinkGoesThroughTheSplashWithItsTarget() {
        val started = shadowOf(open("hyh://www.belvazo.org/web?url=https%3A%2F%2Fexample.org%2Fa%3Fb%3D1")).nextStartedActivity
        assertEquals(NewStartActivity::class.java.name, started.component!!.className)
        assertEquals("https://example.org/a?b=1", started.getStringExtra("targetUrl"))
    }

    @Test
    fun urlExtraOpensInTheWebModule() {
        open("hyh://m.hyh.app/web", "https://example.org/notice")
        assertEquals(listOf("https://example.org/notice"), RecordingServices.openedUrls)
    }
}
