package com.zendarel.video.components.widgets.component

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zendarel.video.VideoStandIn
import com.zendarel.video.components.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MGSVDisplayComponentButtonTest {

    @Test
    fun tapOnTheSecondButtonRefreshesTheImageTextBesideItWithItsNextPage() {
        VideoStandIn.start()
        val activity = VideoStandIn.activity()
        val list = VideoStandIn.list(activity, "YOUR_MIGU_LIST_ID", 16)
        val row = VideoStandIn.row(list, 3)
        val hot = row.findViewWithTag<MGSVDisplayComponentImageText>("c_hot").findViewById<RecyclerView>(R.id.recycler_view)
        val names = { (0 until hot.childCount).map { hot.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }.toSet() }
        VideoStandIn.await { names() == setOf("流浪地球", "航拍中国") }

        val title = row.findViewById<TextView>(R.id.title2_text)
        assertEquals("看电影", title.text.toString())
        VideoStandIn.tap(activity, title)
        VideoStandIn.await { names() == setOf("山海情", "开心一刻") }
    }
}
