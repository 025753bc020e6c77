package com.zendarel.video.components.widgets.component

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendarel.video.VideoStandIn
import com.zendarel.video.components.PlayerConfig
import com.zendarel.video.components.R
import com.zendarel.video.components.constants.ComponentTypes
import com.zendarel.video.components.refresh.recyclerview.LRecyclerView
import com.zendarel.video.components.widgets.api.VideoApiClient
import com.zendarel.video.components.widgets.bean.feed.Item
import com.zendarel.video.components.widgets.bean.parser.ResponseParser
import com.zendarel.video.mgsv_palyer_sdk.tools.ResultCallback
import com.zendarel.video.mgsv_palyer_sdk.widgets.MGSVSmallVideoWidget
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.VideoEndpoints
import java.time.Duration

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

    @Test
    fun secondTapBeforeTheFirstAnswerLeavesTheFirstRowOnItsCover() {
        VideoStandIn.start()
        val list = VideoStandIn.list(VideoStandIn.activity(), "YOUR_MIGU_LIST_ID", 16)
        val section = VideoStandIn.row(list, 8).findViewById<ViewGroup>(R.id.widget_item_container).getChildAt(0)
        val items = section.findViewById<LRecyclerView>(R.id.big_play_image_recycler)
        VideoStandIn.await { items.findViewHolderForAdapterPosition(2) != null }
        val first = items.findViewHolderForAdapterPosition(1)!!.itemView
        val second = items.findViewHolderForAdapterPosition(2)!!.itemView
        val asked = VideoEndpoints.PLAY_REQUESTS.size

        first.performClick()
        second.performClick()
        VideoStandIn.await { VideoEndpoints.PLAY_REQUESTS.size >= asked + 2 }
        val player = second.findViewById<MGSVSmallVideoWidget>(R.id.big_play_image_small_video_layout)
        VideoStandIn.await { player.findViewById<View>(R.id.small_video_preview).visibility == View.VISIBLE }
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.big_play_image_play_btn).visibility)
        assertEquals(View.GONE, second.findViewById<View>(R.id.big_play_image_play_btn).visibility)
    }

    @Test
    fun scrollingToTheEndLoadsTheLastPage() {
        VideoStandIn.start()
        val activity = VideoStandIn.activity()
        PlayerConfig.loadConfigFromManifest(activity)
        // c_hot: 4 contents, 2 a page, so totalPage 2
        var firstPage: String? = null
        VideoApiClient.getInstance(activity).fetchComponentPage("c_hot", 1, object : ResultCallback() {
            override fun onPlayUrlLoaded(loadedUrl: String) { firstPage = loadedUrl }
            override fun onPlayUrlError(errorMsg: String) {}
        })
        VideoStandIn.await { firstPage != null }
        val component = MGSVDisplayComponentBigPlayImg(activity, Item().apply { duration = ComponentTypes.BIG_PLAY_STYLE_1; index = 10 })
        component.setData(ResponseParser.parseComponentGroup(firstPage))
        activity.setContentView(component)
        val items = component.findViewById<LRecyclerView>(R.id.big_play_image_recycler)
        val footer = items.adapter!!.itemCount - 1
        items.scrollToPosition(footer)
        VideoStandIn.await { items.findViewHolderForAdapterPosition(footer) != null }

        // the scroll ends at the footer: load more, which asks after 1.5 s
        items.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        VideoStandIn.await(5_000) { items.adapter!!.itemCount == 4 + 2 }
    }
}
