package com.belvazo.hyhcommon.action

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.belvazo.hyhcommon.action.params.TextDialogParam
import com.belvazo.hyhcommon.action.params.WebViewParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ActionDispatcherTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun browserActionOpensTheUrlInACustomTab() {
        val action = ActionDispatcher.parseAction("""{"action":"browser","params":{"url":"https://m.example.org/page"}}""")!!
        assertTrue(action.params is WebViewParam)

        ActionDispatcher.getInstance().dispatch(activity, action)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://m.example.org/page", started.dataString)
    }

    @Test
    fun parsingKeepsUnknownActionsBareAndRejectsMalformedJson() {
        val unknown = ActionDispatcher.parseAction("""{"action":"teleport","params":{"url":"x"}}""")!!
        assertEquals("teleport", unknown.action)
        assertNull(unknown.params)
        assertNull(ActionDispatcher.parseAction("{action:"))
        // An action nobody handles is ignored.
        ActionDispatcher.getInstance().dispatch(activity, unknown)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun textPopupOutsideItsTimeWindowShowsNothing() {
        val day = SimpleDateFormat("yyyyMMdd", Locale.US)
        val yesterday = day.format(Date(System.currentTimeMillis() - 86_400_000L))
        val tomorrow = day.format(Date(System.currentTimeMillis() + 86_400_000L))
        val json = """{"action":"textPopup","params":{"title":"t","format":"yyyyMMdd","start":"$tomorrow","end":"$tomorrow"}}"""
        val action = ActionDispatcher.parseAction(json)!!
        assertFalse((action.params as TextDialogParam).shouldDisplay())

        ActionDispatcher.getInstance().dispatch(activity, action)
        assertNull(activity.supportFragmentManager.findFragmentByTag("bannerDialog"))

        val open = TextDialogParam().apply { format = "yyyyMMdd"; start = yesterday; end = tomorrow }
        assertTrue(open.shouldDisplay())
        // Exactly half the dates given: no window can be checked, so nothing shows.
        assertFalse(TextDialogParam().apply { start = yesterday }.shouldDisplay())
        assertTrue(TextDialogParam().shouldDisplay())
    }
}
