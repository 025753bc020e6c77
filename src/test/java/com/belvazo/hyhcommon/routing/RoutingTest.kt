package com.belvazo.hyhcommon.routing

import androidx.fragment.app.FragmentActivity
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyh.activity.main.UniversalResultActivity
import com.belvazo.hyh.activity.main.WelcomeActivity
import com.belvazo.hyhauth.auth.AuthActivity
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhweb.component.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RoutingTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun started() = shadowOf(activity).nextStartedActivity

    @Test
    fun legacyLinkOpensTheRouteRegisteredAtStart() {
        // PathMapper turns "com.hyh.welcome" into the shell module's /main/welcome.
        ActionRouter.openUri(activity, "hyh://com.hyh.welcome")
        assertEquals(WelcomeActivity::class.java.name, started().component!!.className)
        assertEquals(ModuleRegistry.NOT_FOUND, ModuleRegistry.getInstance().navigate(activity, "/no/such/route"))
    }

    @Test
    fun activityTargetAsksForLoginWithoutASignedInUser() {
        val target = ActivityTarget(UniversalResultActivity::class.java)
        UserRepository.onUserKickedOff()
        target.handle(activity, "/common/result")
        assertEquals(AuthActivity::class.java.name, started().component!!.className)

        UserRepository.signIn(HyhUser(7, "session-7", "second-7", "13800000007"), null)
        target.handle(activity, "/common/result")
        assertEquals(UniversalResultActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun webLinkWithoutRouteOpensInTheWebModuleButAnUnknownAppLinkOpensNothing() {
        UserRepository.signIn(HyhUser(7, "session-7", "second-7", "13800000007"), null)
        ActionRouter.openUri(activity, "https://example.org/page")
        val page = started()
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://example.org/page", page.getStringExtra("URL"))

        activity.openUri("hyh://m.hyh.app/no/such/route")
        assertNull(started())
    }
}
