package com.belvazo.hyhupdater

import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhmodulehub.callback.RequestListener
import com.belvazo.hyhmodulehub.callback.RequestResult
import com.belvazo.hyhmodulehub.callback.UpdateModuleApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateCheckerTest {

    /** What the check reports for an installed version: the offered version and update type, or null. */
    private fun check(installed: Int): Pair<String, Int>? {
        val app = CoreTestSupport.start()
        @Suppress("DEPRECATION")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = installed
        var outcome: Any? = null
        // As About and the home popup ask: the update module's service, registered at start.
        ModuleRegistry.getInstance().getService(UpdateModuleApi::class.java).subscribe(app, object : RequestListener {
            override fun onInfo(result: RequestResult, message: String?) {
                outcome = result.title.toString() to result.count
            }

            override fun onError(throwable: Throwable) {
                outcome = throwable
            }

            override fun onDismiss() {
                outcome = Unit
            }
        })
        CoreTestSupport.until { outcome != null }
        @Suppress("UNCHECKED_CAST")
        return when (val o = outcome) {
            is Throwable -> throw o
            Unit -> null
            else -> o as Pair<String, Int>
        }
    }

    @Test
    fun anOlderVersionIsOfferedTheNewestAndOneBelowTheSupportedMustUpdate() {
        val v3_1 = (3 shl 24) or (1 shl 12) or 15
        val v2_9 = (2 shl 24) or (9 shl 12) or 15
        val v3_2 = (3 shl 24) or (2 shl 12) or 15
        assertEquals("3.2.0_Release" to 1, check(v3_1))
        assertEquals("3.2.0_Release" to 2, check(v2_9))
        assertEquals(null, check(v3_2))
    }
}
