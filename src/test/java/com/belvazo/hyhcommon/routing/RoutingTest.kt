package com.belvazo.hyhcommon.routing

import androidx.fragment.app.FragmentActivity
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyh.activity.main.UniversalResultActivity
import com.belvazo.hyh.activity.main.WelcomeActivity
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhmodulehub.RecordingServices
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
        RecordingServices.register(activity)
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
        assertEquals(RecordingServices.LOGIN, started())

        UserRepository.signIn(HyhUser(7, "session-7", "second-7", "13800000007"), null)
        target.handle(activity, "/common/result")
        assertEquals(UniversalResultActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun webLinkWithoutRouteOpensInTheWebModuleButAnUnknownAppLinkOpensNothing() {
        ActionRouter.openUri(activity, "https://example.org/page")
        assertEquals(listOf("https://example.org/page"), RecordingServices.openedUrls)

        activity.openUri("hyh://m.hyh.app/no/such/route")
        assertNull(started())
        assertEquals(1, RecordingServices.openedUrls.size)
    }
}
