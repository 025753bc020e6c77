package com.belvazo.hyhcore.application

import com.belvazo.hyhcore.net.RemoteHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class HyhApplicationTest {

    @Test
    fun startPointsTheAppAtTheSwitchersServer() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, HyhApplication.getInstance())
        assertSame(app, HyhApplication.getContext())
        // HyhHttpConfig read the server from the environment switcher, trusted as it is signed
        // like the app.
        assertEquals(StandInServer.start().baseUrl(), RemoteHelper.baseUrl)
    }
}
