package com.zendarel.video

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.belvazo.hyhcore.CoreTestSupport
import com.zendarel.AdStandIn
import com.zendarel.video.components.R
import com.zendarel.video.components.refresh.recyclerview.LRecyclerView
import com.zendarel.video.components.widgets.MGSVWidgetsList
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** Test support of the video SDK's tests: the stand-in environment and waiting on the SDK's callbacks. */
object VideoStandIn {

    /**
     * The app's core started against the stand-in server (its environment switcher, which the SDK
     * reads its server from, and the HTTP client Glide loads with), and the ad server.
     */
    fun start(): StandInServer {
        CoreTestSupport.start()
        AdStandIn.start()
        return StandInServer.start()
    }

    fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The entertainment tab's list as MiguFragment builds it, shown in [activity], with [page] loaded. */
    fun list(activity: Activity, page: String, rows: Int): MGSVWidgetsList {
        val list = MGSVWidgetsList(activity, MGSVWidgetsList.MGSVListType.MGSV_LIST_NORMAL)
        activity.setContentView(list)
        list.reloadChannel(page)
        await { (rows(list).adapter?.itemCount ?: 0) >= rows }
        return list
    }

    fun rows(list: MGSVWidgetsList): LRecyclerView = list.findViewById(R.id.program_container)

    /** The on-screen row at adapter position [position], after scrolling to it. */
    fun row(list: MGSVWidgetsList, position: Int): View {
        val rows = rows(list)
        rows.scrollToPosition(position)
        await { rows.findViewHolderForAdapterPosition(position) != null }
        return rows.findViewHolderForAdapterPosition(position)!!.itemView
    }


    /** A finger's tap at the middle of where [view] shows on screen, through the window's root view. */
    fun tap(activity: Activity, view: View) {
        // JumpHelper ignores a jump within twice the tap timeout of the last one
        Thread.sleep(2L * ViewConfiguration.getJumpTapTimeout() + 100)
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [done] holds (the SDK's HTTP answers come from OkHttp's threads). */
    fun await(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
