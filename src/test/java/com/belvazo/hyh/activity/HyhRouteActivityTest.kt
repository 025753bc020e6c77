package com.belvazo.hyh.activity

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyh.activity.main.WelcomeActivity
import com.belvazo.hyh.splash.NewStartActivity
import com.belvazo.hyhauth.auth.AuthActivity
import com.belvazo.hyhcommon.component.NavigationActivity
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhsecurity.R
import com.belvazo.hyhsecurity.SecurityTestSupport
import com.belvazo.hyhweb.component.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HyhRouteActivityTest {

    private fun open(link: String, url: String? = null): HyhRouteActivity {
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
        SecurityTestSupport.start()
        SecurityTestSupport.signIn()
        val page = shadowOf(open("hyh://m.hyh.app/web", "https://example.org/notice")).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://example.org/notice", page.getStringExtra("URL"))
    }

    @Test
    fun urlExtraWithoutALinkOpensInTheWebModule() {
        SecurityTestSupport.start()
        SecurityTestSupport.signIn()
        val intent = Intent().putExtra("URL", "https://example.org/notice")
        val route = Robolectric.buildActivity(HyhRouteActivity::class.java, intent).setup().get()
        val page = shadowOf(route).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://example.org/notice", page.getStringExtra("URL"))
    }

    @Test
    fun securityCentreLinkSignedInOpensTheCentre() {
        SecurityTestSupport.start()
        SecurityTestSupport.signIn()
        val centre = SecurityTestSupport.next(open("hyh://m.hyh.app/security/center"), NavigationActivity::class.java)
        assertNotNull(centre.findViewById<RecyclerView>(R.id.security_center_rv))
    }

    @Test
    fun backupLinkSignedOutOpensTheLogin() {
        SecurityTestSupport.start()
        UserRepository.onUserKickedOff()
        val login = shadowOf(open("hyh://m.hyh.app/backup/home")).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, login.component!!.className)
    }
}
