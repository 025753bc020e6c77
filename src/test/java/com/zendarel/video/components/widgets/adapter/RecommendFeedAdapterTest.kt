package com.zendarel.video.components.widgets.adapter

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zendarel.utils.browser.MIGUBrowser
import com.zendarel.video.VideoStandIn
import com.zendarel.video.components.R
import com.zendarel.video.components.activities.MGSVWebViewActivity
import com.zendarel.video.components.activities.VideoPlayingActivity
import com.zendarel.video.components.constants.ComponentTypes
import com.zendarel.video.components.widgets.MGSVMatchSection
import com.zendarel.video.components.widgets.bean.ContentBean
import com.zendarel.video.components.widgets.bean.feed.Item
import com.zendarel.video.components.widgets.bean.feed.Section
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentBigPlayImg
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentButton
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentCarousel
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentImageText
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentLabel
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentLeftRightImageText
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentSliderImageVertical
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentSliderScoreHorizontal
import androidx.recyclerview.widget.LinearLayoutManager
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils
import com.zendarel.video.mgsv_palyer_sdk.widgets.station.model.ProgramNames
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RecommendFeedAdapterTest {

    @Test
    fun eachSectionTypeGetsItsDisplayComponentAndFeedRowsTheirPlayer() {
        VideoStandIn.start()
        val list = VideoStandIn.list(VideoStandIn.activity(), "YOUR_MIGU_LIST_ID", 16)

        val components = (1..8).map {
            val container = VideoStandIn.row(list, it).findViewById<ViewGroup>(R.id.widget_item_container)
            container.getChildAt(0).javaClass
        }
        assertEquals(listOf(
                MGSVDisplayComponentCarousel::class.java, MGSVDisplayComponentLabel::class.java,
                MGSVDisplayComponentButton::class.java, MGSVDisplayComponentImageText::class.java,
                MGSVDisplayComponentLeftRightImageText::class.java, MGSVDisplayComponentSliderImageVertical::class.java,
                MGSVDisplayComponentSliderScoreHorizontal::class.java, MGSVDisplayComponentBigPlayImg::class.java), components)
        // feed rows (view type 1), an ad row where the big-play section's stride says (every 3rd from the 1st)
        val adapter = VideoStandIn.rows(list).adapter!!
        assertEquals((9..14).map { 1 }, (9..14).map { adapter.getItemViewType(it) })
        val ad = VideoStandIn.row(list, 10)
        assertEquals(android.view.View.VISIBLE, ad.findViewById<android.view.View>(R.id.ad_mark).visibility)
        // the stand-in ad server's ad, asked where StandIns points the ad SDK
        assertEquals(android.view.View.VISIBLE, ad.findViewById<android.view.View>(R.id.ad_layout).visibility)
        assertEquals("HYH流量包限时优惠", ad.findViewById<android.widget.TextView>(R.id.recommend_feed_description_text).text.toString())
    }

    @Test
    fun tapOnTheButtonTitleOpensItsProgrammeAndOnTheLabelJumpTextItsWebPage() {
        VideoStandIn.start()
        val activity = VideoStandIn.activity()
        val list = VideoStandIn.list(activity, "YOUR_MIGU_LIST_ID", 16)
        // the jump checks the task's top activity (the device's running task)
        val task = ActivityManager.RunningTaskInfo().apply { topActivity = ComponentName(activity, activity.javaClass) }
        shadowOf(activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setTasks(listOf(task))

        val title = VideoStandIn.row(list, 3).findViewById<TextView>(R.id.title1_text)
        assertEquals("看直播", title.text.toString())
        VideoStandIn.tap(activity, title)
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayingActivity::class.java.name, detail.component!!.className)
        assertEquals("v2001", detail.getStringExtra("programId"))

        val jump = VideoStandIn.row(list, 2).findViewById<TextView>(R.id.jump_title)
        assertEquals("活动", jump.text.toString())
        VideoStandIn.tap(activity, jump)
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(MGSVWebViewActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra("web_H5")!!.endsWith("/h5/act/spring.html"))
    }

    @Test
    fun tapOnTheFeedAdsButtonOpensItsLandingPage() {
        VideoStandIn.start()
        val activity = VideoStandIn.activity()
        val list = VideoStandIn.list(activity, "YOUR_MIGU_LIST_ID", 16)

        VideoStandIn.tap(activity, VideoStandIn.row(list, 10).findViewById(R.id.ad_click_btn))
        val landing = shadowOf(activity).nextStartedActivity
        assertEquals(MIGUBrowser::class.java.name, landing.component!!.className)
        assertTrue(landing.getStringExtra("url_ad")!!.endsWith("/ad/landing/news"))
    }

    @Test
    fun tapOnAnUpcomingSinglePictureMatchReservesIt() {
        VideoStandIn.start()
        val activity = VideoStandIn.activity()
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR)
        // a match list section's item: a final shown as one picture ("NVS"), no team tags, starting tomorrow
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val start = System.currentTimeMillis() + 24 * 3600_000L
        val match = JSONObject().put("homeTeam", "NVS").put("round", "决赛").put("venue", "").put("status", "match_final")
                .put("time", "决赛").put("score", format.format(start)).put("awayTeam", format.format(start + 2 * 3600_000L))
                .put("tags", JSONArray())
        val section = Section().apply { addItem(Item().apply { extra = JSONObject().put("matches", JSONArray().put(match)) }) }
        val view = MGSVMatchSection(activity)
        activity.setContentView(view)
        view.setData(section)
        val matches = view.findViewById<RecyclerView>(R.id.rec_teams_ball)
        val state = { matches.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_team_time)?.text?.toString() }
        VideoStandIn.await { state() == "预约" }

        VideoStandIn.tap(activity, matches.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("预约成功！\n赛事开始前您将会收到通知提醒", ShadowToast.getTextOfLatestToast())
        VideoStandIn.await { state() == "已预约" }
    }

    @Test
    fun leftTextRightImageRowsKeepTheBigPictureOnEveryFifthRowWhenRebound() {
        VideoStandIn.start()
        val activity = VideoStandIn.activity()
        val items = (1..6).map { n -> ContentBean().apply { title = "节目$n"; player = ProgramNames() } }.toMutableList()
        val adapter = LeftRightImageAdapter(activity, ComponentTypes.LEFT_TXT_RIGHT_IMG, ComponentTypes.LEFT_TXT_RIGHT_IMG_01, null, 6, false, false)
        val rows = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(rows, ViewGroup.LayoutParams(1080, 20000))
        rows.adapter = adapter
        adapter.setData(items, null)
        VideoStandIn.await { rows.childCount == 6 }
        // the section's data set again (MGSVDisplayComponentLeftRightImageText.setData): its rows are rebound
        adapter.setData(items, null)
        VideoStandIn.await { !rows.hasPendingAdapterUpdates() && rows.childCount == 6 }

        val metrics = activity.resources.displayMetrics
        val big = minOf(metrics.widthPixels, metrics.heightPixels) - CommonUtils.dpToPx(activity, 22f)
        val small = activity.resources.getDimension(R.dimen.mgsv_249dp).toInt()
        val shown = (0..5).map { p ->
            val row = rows.findViewHolderForAdapterPosition(p)!!.itemView
            row.findViewById<View>(R.id.left_right_image_cover_image).layoutParams.width to row.findViewById<View>(R.id.top_bg).visibility
        }
        assertEquals((0..5).map { if (it == 4) big to View.VISIBLE else small to View.GONE }, shown)
    }
}
