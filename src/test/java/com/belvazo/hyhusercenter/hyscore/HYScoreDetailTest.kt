package com.belvazo.hyhusercenter.hyscore

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcommon.adapter.HeaderFooterAdapter
import com.belvazo.hyhcommon.routing.ActionRouter
import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.entity.JsonResponse.QueryVCoinResponse
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.views.LineChartView as CoreLineChartView
import com.belvazo.hyhcore.util.DeviceUtils
import com.belvazo.hyhusercenter.R
import com.belvazo.hyhusercenter.widget.LineChartView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.CoreEndpoints

@RunWith(RobolectricTestRunner::class)
class HYScoreDetailTest {

    private fun signIn(): CoreEndpoints.Session {
        val app = CoreTestSupport.start()
        val session = CoreEndpoints.openSession("13800138000", DeviceUtils.getAppVersionCode(app))
        UserRepository.signIn(HyhUser(session.userId(), session.callSid, session.secondId, "13800138000"), null)
        idle()
        return session
    }

    /** Opens the link from a plain screen and follows it into the screen it starts. */
    private fun <T : Activity> open(uri: String, type: Class<T>): T {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActionRouter.openUri(host, uri)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().visible().get().also { idle() }
    }

    private fun idle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun rows(list: RecyclerView) =
        (list.adapter as HeaderFooterAdapter<QueryVCoinResponse.VcoinbalancelistBean>).items.orEmpty()

    @Test
    fun incomeShowsThirtyDaysAndTheChosenDay() {
        signIn()
        val screen = open("hyh://com.hyh.hyscoreincomedetail", HYScoreIncomeDetailActivity::class.java)
        CoreTestSupport.until { screen.findViewById<View>(R.id.hyscore_incomedetail_loading).visibility == View.GONE }
        CoreTestSupport.until { screen.findViewById<TextView>(R.id.hyscore_incomedetail_totalincome).text != "0" }
        // the last 30 days' sum and the oldest day's list come off the main thread after the chart
        val list = screen.findViewById<RecyclerView>(R.id.hyscore_incomedetail_recyclerview)
        CoreTestSupport.until { screen.findViewById<TextView>(R.id.hyscore_incomedetail_monthincome).text != "0" && (list.adapter as HeaderFooterAdapter<*>).items != null }
        // today 5 + 20; the last 30 days 47; all income 77 (one record is 40 days old)
        assertEquals("25", screen.findViewById<TextView>(R.id.hyscore_incomedetail_todayincome).text.toString())
        assertEquals("47", screen.findViewById<TextView>(R.id.hyscore_incomedetail_monthincome).text.toString())
        assertEquals("77", screen.findViewById<TextView>(R.id.hyscore_incomedetail_totalincome).text.toString())

        // 31 days from the oldest: the list opens on the oldest (nothing); a tap on 5 days ago shows its game
        assertEquals(0, rows(list).size)
        val chart = screen.findViewById<LineChartView>(R.id.hyscore_incomedetail_linechar)
        chart.draw(Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)))
        val point = (LineChartView::class.java.getDeclaredField("points").apply { isAccessible = true }.get(chart) as List<*>)
        assertEquals(31, point.size)
        val at = point[25] as Point
        val time = SystemClock.uptimeMillis()
        chart.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x.toFloat(), at.y.toFloat(), 0))
        CoreTestSupport.until { rows(list).isNotEmpty() }
        assertEquals(listOf("游戏" to 12f), rows(list).map { it.typecnname to it.vcoinbalance })
    }

    @Test
    fun aFailedIncomeQueryEndsTheLoadingAndSaysSo() {
        // the server no longer knows the session: the detail query fails
        CoreEndpoints.expire(signIn().callSid)
        val screen = open("hyh://com.hyh.hyscoreincomedetail", HYScoreIncomeDetailActivity::class.java)
        CoreTestSupport.until { screen.findViewById<View>(R.id.hyscore_incomedetail_loading).visibility == View.GONE }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.hyscore_incomedetail_nodata).visibility)
        assertTrue(ShadowToast.showedCustomToast("获取收益明细失败，请稍后重试", R.id.toast_text))
    }

    @Test
    fun aTapSelectsAPointOfAChartThatNeedsNoScrolling() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val chosen = mutableListOf<String>()
        val chart = LineChartView(activity, null).apply {
            setLineChartTouchListner(object : LineChartView.OnPointSelectedListener {
                override fun onPointSelected(index: Int) { chosen += "usercenter $index" }
            })
        }
        val coreChart = CoreLineChartView(activity).apply {
            setLineChartTouchListner(object : CoreLineChartView.OnPointSelectedListener {
                override fun onPointSelected(position: Int) { chosen += "core $position" }
            })
        }
        for (view in listOf(chart, coreChart)) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1080, 400)
        }
        chart.setData(arrayListOf(3.0, 8.0, 5.0), arrayListOf("04-01", "04-02", "04-03"))
        coreChart.setChartData(arrayListOf(3.0, 8.0, 5.0), arrayListOf("04-01", "04-02", "04-03"))
        for (view in listOf(chart, coreChart)) {
            view.draw(Canvas(Bitmap.createBitmap(1080, 400, Bitmap.Config.ARGB_8888)))
            val at = (view.javaClass.getDeclaredField("points").apply { isAccessible = true }.get(view) as List<*>)[1] as Point
            val time = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x.toFloat(), at.y.toFloat(), 0))
        }
        assertEquals(listOf("usercenter 1", "core 1"), chosen)
    }

    @Test
    fun spendingPagesInAndTabsNarrowTheMonths() {
        signIn()
        val screen = open("hyh://com.hyh.hyscoreusedetail", HYScoreUseDetailActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.hyscore_use_recyclerview)
        CoreTestSupport.until { rows(list).isNotEmpty() }
        idle()
        // first page: the 10 newest; the last three months hold 5 of them (newest first)
        assertEquals(listOf(3, 10, 20, 35, 50).size, rows(list).size)
        assertEquals("兑换流量", rows(list)[0].typecnname)
        val tabs = screen.findViewById<TabLayout>(R.id.hyscore_use_tablayout)
        tabs.getTabAt(1)!!.select()
        CoreTestSupport.until { rows(list).size == 9 }
        tabs.getTabAt(2)!!.select()
        CoreTestSupport.until { rows(list).size == 10 }
        assertEquals(10, rows(list).size)

        // scrolling to the end asks for the next page, the last (3 rows short of a full one)
        list.scrollBy(0, 10_000)
        CoreTestSupport.until { rows(list).size == 13 }
        idle()
        assertEquals(13, rows(list).size)
    }
}
