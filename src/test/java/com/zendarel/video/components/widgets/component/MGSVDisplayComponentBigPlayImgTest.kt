package com.zendarel.video.components.widgets.component

import android.view.View
import android.view.ViewGroup
import com.zendarel.video.VideoStandIn
import com.zendarel.video.components.R
import com.zendarel.video.components.refresh.recyclerview.LRecyclerView
import com.zendarel.video.mgsv_palyer_sdk.widgets.MGSVSmallVideoWidget
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.VideoEndpoints

@RunWith(RobolectricTestRunner::class)
class MGSVDisplayComponentBigPlayImgTest {

    @Test
    fun tappedItemPlaysInlineInTheSmallPlayer() {
        VideoStandIn.start()
        val list = VideoStandIn.list(VideoStandIn.activity(), "YOUR_MIGU_LIST_ID", 16)
        val section = VideoStandIn.row(list, 8).findViewById<ViewGroup>(R.id.widget_item_container).getChildAt(0)
        val items = section.findViewById<LRecyclerView>(R.id.big_play_image_recycler)
        VideoStandIn.await { items.findViewHolderForAdapterPosition(1) != null }
        val item = items.findViewHolderForAdapterPosition(1)!!.itemView
        val asked = VideoEndpoints.PLAY_REQUESTS.size

        item.performClick()
        VideoStandIn.await { VideoEndpoints.PLAY_REQUESTS.size > asked }
        val player = item.findViewById<MGSVSmallVideoWidget>(R.id.big_play_image_small_video_layout)
        VideoStandIn.await { player.findViewById<View>(R.id.small_video_preview).visibility == View.VISIBLE }

        assertEquals("v1001", VideoEndpoints.PLAY_REQUESTS.last())
        assertEquals(View.GONE, item.findViewById<View>(R.id.big_play_image_play_btn).visibility)
        // loading; the licence check keeps the decoder off
        assertEquals(1, player.playerState)
    }
}
