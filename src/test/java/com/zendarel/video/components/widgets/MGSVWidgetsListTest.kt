package com.zendarel.video.components.widgets

import android.view.View
import android.widget.LinearLayout
import com.zendarel.video.VideoStandIn
import com.zendarel.video.components.R
import com.zendarel.video.components.refresh.recyclerview.LRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MGSVWidgetsListTest {

    @Test
    fun entertainmentPageLoadsItsSectionsFromTheServer() {
        val server = VideoStandIn.start()
        val activity = VideoStandIn.activity()
        // as the entertainment tab builds it
        val list = MGSVWidgetsList(activity, MGSVWidgetsList.MGSVListType.MGSV_LIST_NORMAL)
        activity.setContentView(list)
        list.reloadChannel("YOUR_MIGU_LIST_ID")

        val rows = list.findViewById<LRecyclerView>(R.id.program_container)
        VideoStandIn.await { (rows.adapter?.itemCount ?: 0) >= 2 + 8 }

        val paths = server.requests.map { it.path }
        assertTrue(paths.contains("/display/v1/layout/pages/YOUR_MIGU_LIST_ID"))
        assertTrue(paths.contains("/display/v1/data/groups/g_banner"))
        assertEquals(View.GONE, list.findViewById<View>(R.id.loading_view).visibility)
    }
}
