package com.belvazo.hyhstats

import android.app.Activity
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.user.UserRepository
import com.calnenix.mobile.analytics.WTCoreConfigSetting
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.AnalyticsEndpoints

@RunWith(RobolectricTestRunner::class)
class StatsModuleTest {

    /** Each tracked event with the batch's shared properties put back in. */
    private fun events(): List<JSONObject> = AnalyticsEndpoints.TRACKER_EVENTS.flatMap { batch ->
        val shared = batch.getJSONObject("static")
        val list = batch.getJSONArray("events")
        (0 until list.length()).map { i ->
            JSONObject(list.getJSONObject(i).toString()).also { event ->
                shared.keys().forEach { event.put(it, shared.get(it)) }
            }
        }
    }

    @Test
    fun trackerTakesItsSettingsFromTheServerAndTracksLogonAndPages() {
        val app = CoreTestSupport.start()
        ModuleRegistry.getInstance().register(app, StatsModule())
        CoreTestSupport.until { (WTCoreConfigSetting.DC_URL.value as String).isNotEmpty() }

        UserRepository.signIn(HyhUser(42, "session-42", "second-42", "13812345678"), null)
        Robolectric.buildActivity(Activity::class.java).setup()
        CoreTestSupport.until { events().any { it.optString("dcsuri") == "/Logon" } && events().any { it.optString("WT.ev") == "screen" } }

        val logon = events().last { it.optString("dcsuri") == "/Logon" }
        assertEquals("42", logon.getString("WT.uid"))
        assertNotEquals("13812345678", logon.getString("WT.mobile"))
        assertEquals("/Activity", events().first { it.optString("WT.ev") == "screen" }.getString("dcsuri"))
    }
}
