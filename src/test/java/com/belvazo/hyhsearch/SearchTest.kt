package com.belvazo.hyhsearch

import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.util.DeviceUtils
import com.belvazo.hyhmodulehub.search.HistoryProvider
import com.belvazo.hyhsearch.entity.STYLE_ICON_TEXT
import com.belvazo.hyhsearch.entity.STYLE_TITLE
import com.belvazo.hyhsearch.entity.Searchable
import com.belvazo.hyhsearch.entity.iconTextSearchable
import com.belvazo.hyhsearch.entity.titleSearchable
import com.belvazo.hyhsearch.fragment.result.EmptyResultFragment
import com.belvazo.hyhsearch.fragment.result.ResultFragment
import com.belvazo.hyhsearch.fragment.start.StartFragment
import com.belvazo.hyhsearch.widget.TagsLayout
import com.belvazo.hyhweb.WebTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.umeng.analytics.MobclickAgent
import standin.server.CoreEndpoints

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val search get() = ModuleRegistry.getInstance().getService(HistoryProvider::class.java)!!

    private fun signIn() {
        CoreTestSupport.start()
        val session = CoreEndpoints.openSession("13800138000", DeviceUtils.getAppVersionCode(app))
        UserRepository.signIn(HyhUser(session.userId(), session.callSid, session.secondId, "13800138000"), null)
    }

    private fun idle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun open(words: List<String>, hint: String?): SearchActivity =
        Robolectric.buildActivity(SearchActivity::class.java, search.createSearchIntent(app, words, hint))
            .setup().visible().get().also { idle() }

    private fun page(activity: SearchActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.search_nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun <T : Fragment> until(activity: SearchActivity, type: Class<T>): T {
        CoreTestSupport.until { type.isInstance(page(activity)) }
        idle()
        return type.cast(page(activity))!!
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tap(parent: View, child: View) {
        val at = IntArray(2).also { child.getLocationInWindow(it) }
        val base = IntArray(2).also { parent.getLocationInWindow(it) }
        val x = (at[0] - base[0] + child.width / 2).toFloat()
        val y = (at[1] - base[1] + child.height / 2).toFloat()
        val time = SystemClock.uptimeMillis()
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    @Test
    fun searchFromTheHomeCallShowsHotWordsThenGroupedResults() {
        signIn()
        val activity = open(listOf("流量", "话费"), "流量")
        val start = until(activity, StartFragment::class.java)
        val tags = start.requireView().let { v -> generateSequence(listOf(v)) { it.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.ifEmpty { null } }.flatten().filterIsInstance<TagsLayout>().first() }
        assertEquals(listOf("流量", "话费"), texts(tags))

        // The bar submitted empty searches the hint.
        activity.findViewById<TextView>(R.id.search_bar_button).performClick()
        val result = until(activity, ResultFragment::class.java)
        val rv = result.requireView() as RecyclerView
        val shown = texts(rv)
        assertEquals("服务", shown.first())
        assertTrue(shown.toString(), shown.contains("流量大转盘"))
        assertEquals("流量", activity.findViewById<EditText>(R.id.search_bar_edittext).text.toString())

        // A result opens its page, which the server serves.
        tap(rv, (0 until rv.childCount).map(rv::getChildAt).first { texts(it).contains("流量查询") })
        WebTestSupport.runPageScript(WebTestSupport.webView(WebTestSupport.webViewActivity(activity), R.id.web_webview))
    }

    @Test
    fun screenAndPageChangesReachTheStats() {
        signIn()
        MobclickAgent.records.clear()
        val activity = open(emptyList(), "流量")
        until(activity, StartFragment::class.java)
        activity.findViewById<TextView>(R.id.search_bar_button).performClick()
        until(activity, ResultFragment::class.java)

        val seen = MobclickAgent.records.filter { it.endsWith("SearchActivity") || it.endsWith("Fragment") }
        assertEquals(listOf("pageStart:StartFragment", "resume:" + SearchActivity::class.java.name,
            "pageEnd:StartFragment", "pageStart:ResultFragment"), seen)
    }

    @Test
    fun resultsKeepTheirItemsThroughAParcel() {
        // The results the screen hands to its page, as a saved state writes them.
        val flow = iconTextSearchable("流量查询", "hyh://flow", "https://img/flow.png").apply { source = "流量" }
        val parcel = Parcel.obtain()
        try {
            parcel.writeTypedArray(arrayOf(titleSearchable("业务"), flow), 0)
            parcel.setDataPosition(0)
            val back = parcel.createTypedArray(Searchable.CREATOR)!!
            assertEquals(listOf("业务" to STYLE_TITLE, "流量查询" to STYLE_ICON_TEXT), back.map { it.name to it.style })
            assertEquals("流量", back[1].source)
        } finally {
            parcel.recycle()
        }
    }
}
