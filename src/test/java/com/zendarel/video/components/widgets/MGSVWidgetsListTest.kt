package com.zendarel.video.components.widgets

import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.view.View
import com.ixvevik.player.MGEnum.MGEnumCollection.EMGViewDisplayStyle
import com.zendarel.video.VideoStandIn
import com.zendarel.video.components.R
import com.zendarel.video.mgsv_palyer_sdk.R as SdkR
import com.zendarel.video.mgsv_palyer_sdk.player.MGSVBaseIxveVik
import com.zendarel.video.mgsv_palyer_sdk.widgets.MGSVPlayingWidget
import com.zendarel.video.mgsv_palyer_sdk.widgets.MGSVVideoControllerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.VideoEndpoints

@RunWith(RobolectricTestRunner::class)
class MGSVWidgetsListTest {

    // header, 8 sections, 8 feed items with 4 ad rows, footer
    private val loaded = 1 + 8 + 12 + 1

    @Test
    fun pageLoadsItsSectionsThenTheFeedFromTheServer() {
        val server = VideoStandIn.start()
        val before = server.requests.size
        val list = VideoStandIn.list(VideoStandIn.activity(), "YOUR_MIGU_LIST_ID", loaded)

        val paths = server.requests.drop(before).map { it.path }
        assertTrue(paths.contains("/display/v1/layout/pages/YOUR_MIGU_LIST_ID"))
        // each section's data in page order, then the feed after the big-play section's ads
        val groups = paths.filter { it.startsWith("/display/v1/data/groups/") }.map { it.substringAfterLast('/') }
        assertEquals(listOf("g_banner", "g_label", "g_button", "g_image_text", "g_left_right", "g_slider", "g_score", "g_big_play"), groups)
        assertTrue(paths.indexOf("/recommend/search/v1/recommendFeed") > paths.indexOf("/request/sdk10"))
        assertEquals(View.GONE, list.findViewById<View>(R.id.loading_view).visibility)
    }

    @Test
    fun pageWhoseShortVideosCarryNoAdsStillShowsTheFeed() {
        VideoStandIn.start()
        // header, the short-video section, the 8 feed items (no ad rows), footer
        val list = VideoStandIn.list(VideoStandIn.activity(), "p_clips", 1 + 1 + 8 + 1)

        val adapter = VideoStandIn.rows(list).adapter!!
        assertEquals(11, adapter.itemCount)
        assertEquals(8, (0 until adapter.itemCount).count { adapter.getItemViewType(it) == 1 })
    }

    @Test
    fun unknownPageShowsTheErrorAndRetryAsksAgain() {
        val server = VideoStandIn.start()
        val activity = VideoStandIn.activity()
        val list = MGSVWidgetsList(activity, MGSVWidgetsList.MGSVListType.MGSV_LIST_NORMAL)
        activity.setContentView(list)
        list.reloadChannel("no_such_page")
        VideoStandIn.await { list.findViewById<View>(R.id.err_view).visibility == View.VISIBLE }

        list.findViewById<View>(R.id.retry_button).performClick()
        VideoStandIn.await { server.requests.count { it.path == "/display/v1/layout/pages/no_such_page" } == 2 }
    }

    @Test
    fun tappedFeedRowPlaysInTheFullPlayerWithItsController() {
        VideoStandIn.start()
        val activity = VideoStandIn.activity()
        val list = VideoStandIn.list(activity, "YOUR_MIGU_LIST_ID", loaded)
        // the first feed row (after the ad row at the stride's start)
        val row = VideoStandIn.row(list, 11)
        val asked = VideoEndpoints.PLAY_REQUESTS.size

        row.performClick()
        VideoStandIn.await { VideoEndpoints.PLAY_REQUESTS.size > asked }
        val player = row.findViewById<MGSVPlayingWidget>(R.id.recommend_feed_playing_widget)
        VideoStandIn.await { player.visibility == View.VISIBLE }

        val controller = player.findViewById<MGSVVideoControllerView>(com.zendarel.video.mgsv_palyer_sdk.R.id.mgsv_video_control_text)
        assertNotNull(controller)
        assertEquals("航拍中国", controller.findViewById<android.widget.TextView>(com.zendarel.video.mgsv_palyer_sdk.R.id.tv_title).text)
        // the url is loading; the player's licence check (no CONFIG_KEY given) keeps the decoder off
        assertEquals(1, player.playerState)
        assertEquals(View.GONE, row.findViewById<View>(R.id.recommend_feed_play_btn).visibility)

        // the controller's "more" button opens its panel; a speed and a picture style tapped there reach the player
        VideoStandIn.tap(activity, controller.findViewById(SdkR.id.iv_more))
        assertTrue(controller.findViewById<View>(SdkR.id.rl_more_pop_view).isShown)
        // the panel lies over the player box: the more, full-screen and back buttons stay where they were, inside it
        fun bounds(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        for (id in listOf(SdkR.id.iv_more, SdkR.id.iv_full_screen, SdkR.id.iv_back)) {
            assertTrue(bounds(player).contains(bounds(controller.findViewById(id))))
        }
        VideoStandIn.tap(activity, controller.findViewById(SdkR.id.tv_speed_1_5x))
        VideoStandIn.tap(activity, controller.findViewById(SdkR.id.video_gorgeous))
        val engine = MGSVPlayingWidget::class.java.getDeclaredField("player").apply { isAccessible = true }.get(player) as MGSVBaseIxveVik
        assertEquals(1.5f, engine.playbackRate, 0f)
        assertEquals(EMGViewDisplayStyle.MGViewDisplayStyleGorgeous, engine.viewDisplayStyle)
        // with the panel still open, the full-screen button answers a tap: the list turns the screen to landscape
        assertTrue(controller.findViewById<View>(SdkR.id.rl_more_pop_view).isShown)
        VideoStandIn.tap(activity, controller.findViewById(SdkR.id.iv_full_screen))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
    }
}
