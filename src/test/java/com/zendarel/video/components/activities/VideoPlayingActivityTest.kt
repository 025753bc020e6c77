package com.zendarel.video.components.activities

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zendarel.video.VideoStandIn
import com.zendarel.video.components.R
import com.zendarel.video.components.activities.navigation.JumpHelper
import com.zendarel.video.components.widgets.MGSVDescriptionSection
import com.zendarel.video.components.widgets.MGSVEpisodeSection
import com.zendarel.video.components.widgets.MGSVLiveSection
import com.zendarel.video.components.widgets.MGSVStarSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.VideoEndpoints

@RunWith(RobolectricTestRunner::class)
class VideoPlayingActivityTest {

    /** A content's jump action as the display data carries it, followed to the detail page. */
    private fun openDetail(contentId: String): VideoPlayingActivity {
        VideoStandIn.start()
        val from = VideoStandIn.activity()
        topOfTask(from)
        Thread.sleep(ViewConfigurationGap)
        JumpHelper.jumpWithParams(from, "{\"type\":\"JUMP_DETAIL_PAGE\",\"params\":{\"contentID\":\"$contentId\",\"pageID\":\"\"}}", "")
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(VideoPlayingActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(VideoPlayingActivity::class.java, intent).setup().get()
    }

    /** The jump checks the task's top activity (the device's running task). */
    private fun topOfTask(activity: Activity) {
        val task = ActivityManager.RunningTaskInfo().apply { topActivity = ComponentName(activity, activity.javaClass) }
        shadowOf(activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setTasks(listOf(task))
    }

    private fun sections(activity: Activity): List<View> {
        val group = activity.findViewById<ViewGroup>(R.id.video_playing_sections)
        return (0 until group.childCount).map { group.getChildAt(it) }
    }

    @Test
    fun detailPageShowsTheProgrammeAndPlaysIt() {
        val asked = VideoEndpoints.PLAY_REQUESTS.size
        val activity = openDetail("v1001")
        VideoStandIn.await { sections(activity).size >= 5 && VideoEndpoints.PLAY_REQUESTS.size > asked }

        assertEquals("v1001", VideoEndpoints.PLAY_REQUESTS.last())
        val description = sections(activity).filterIsInstance<MGSVDescriptionSection>().single()
        assertEquals("山海情", description.findViewById<TextView>(R.id.title_text).text.toString())
        val episodes = sections(activity).filterIsInstance<MGSVEpisodeSection>().single()
        VideoStandIn.await { episodes.findViewById<RecyclerView>(R.id.item_list).adapter?.itemCount == 7 }
        // more than six episodes: the indicator where it shows opens the popup of all of them
        (episodes.parent.parent as View).scrollTo(0, episodes.top)
        VideoStandIn.tap(activity, episodes.findViewById(R.id.more_indicator))
        VideoStandIn.await { shadowOf(activity.application).latestPopupWindow?.isShowing == true }
        assertEquals(7, shadowOf(activity.application).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.episode_list).adapter!!.itemCount)
        assertTrue(sections(activity).any { it is MGSVStarSection })
        assertEquals(listOf("类型：剧情", "状态：更新至23集"), descriptionPopupTypeAndState(activity))
        assertEquals(listOf("类型：科幻", "状态：已完结"), descriptionPopupTypeAndState(openDetail("v1002")))
    }

    /** The description's popup, opened by a tap on its button: its 类型 and 状态 lines. */
    private fun descriptionPopupTypeAndState(activity: Activity): List<String> {
        VideoStandIn.await { sections(activity).any { it is MGSVDescriptionSection && it.findViewById<View>(R.id.right_expand_button).width > 0 } }
        val description = sections(activity).filterIsInstance<MGSVDescriptionSection>().single()
        (description.parent.parent as View).scrollTo(0, description.top)
        VideoStandIn.tap(activity, description.findViewById(R.id.right_expand_button))
        val popup = shadowOf(activity.application).latestPopupWindow.contentView
        return listOf(R.id.type_text, R.id.status_text).map { popup.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun liveProgrammeShowsItsSchedule() {
        val activity = openDetail("v2001")
        VideoStandIn.await { sections(activity).any { it is MGSVLiveSection } }
        val live = sections(activity).filterIsInstance<MGSVLiveSection>().single()
        val programmes = live.findViewById<RecyclerView>(R.id.rv_program_content)
        VideoStandIn.await { (programmes.adapter?.itemCount ?: 0) == 2 }
    }

    @Test
    fun liveProgrammesStationTabListsTheChannels() {
        val activity = openDetail("v2001")
        VideoStandIn.await { sections(activity).any { it is MGSVLiveSection } }
        val live = sections(activity).filterIsInstance<MGSVLiveSection>().single()
        live.findViewById<View>(R.id.live_choose_station).performClick()
        val channels = live.findViewById<RecyclerView>(R.id.rv_station_content)
        VideoStandIn.await { (channels.adapter?.itemCount ?: 0) == 2 }
        assertEquals(2, live.findViewById<RecyclerView>(R.id.rv_station).adapter!!.itemCount)
        assertEquals(View.GONE, live.findViewById<View>(R.id.tv_timeout).visibility)
    }

    @Test
    fun webPageOpensFromItsJumpAndItsCallNativeOpensTheDetailPage() {
        VideoStandIn.start()
        val from = VideoStandIn.activity()
        topOfTask(from)
        Thread.sleep(ViewConfigurationGap)
        JumpHelper.jumpWithParams(from, "{\"type\":\"JUMP_H5_BY_WEB_VIEW\",\"params\":{\"url\":\"https://m.example.org/act.html?p={PLATFORM}\"}}", "")
        val page = Robolectric.buildActivity(MGSVWebViewActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val webView = page.findViewById<ViewGroup>(R.id.web_view_layout).getChildAt(0) as WebView
        assertEquals("https://m.example.org/act.html?p=android", shadowOf(webView).lastLoadedUrl)

        // the page's script: window.MGSVBridge.callHandler("CallNative", action)
        topOfTask(page)
        Thread.sleep(ViewConfigurationGap)
        val bridge = shadowOf(webView).getJavascriptInterface("MGSVBridge")
        bridge.javaClass.getMethod("callHandler", String::class.java, String::class.java).apply { isAccessible = true }.invoke(bridge, "CallNative",
                "{\"type\":\"JUMP_DETAIL_PAGE\",\"params\":{\"contentID\":\"v1001\",\"pageID\":\"\"}}")
        VideoStandIn.await { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals(VideoPlayingActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun trailerSectionListsTheProgrammesOtherItemsAndATappedStarOpensItsPopup() {
        val activity = openDetail("v1001")
        VideoStandIn.await { sections(activity).filterIsInstance<com.zendarel.video.components.widgets.MGSVTrailerSection>().any { it.findViewById<ViewGroup>(R.id.trailer_view).childCount > 0 } }
        val trailers = sections(activity).filterIsInstance<com.zendarel.video.components.widgets.MGSVTrailerSection>().single().findViewById<ViewGroup>(R.id.trailer_view)
        // the open search by the programme's name, less what plays: its other episodes, five inline
        assertEquals(5, trailers.childCount)
        assertEquals("00:44:40", trailers.getChildAt(0).findViewById<TextView>(R.id.duration_text).text.toString())
        // each row its own count, the rows one under another
        val rows = (0 until 5).map { trailers.getChildAt(it) }
        VideoStandIn.await { rows.all { it.findViewById<TextView>(R.id.view_count_text).text.isNotEmpty() } }
        assertEquals(listOf("31208次播放", "29876次播放", "27543次播放", "26019次播放", "24780次播放"), rows.map { it.findViewById<TextView>(R.id.view_count_text).text.toString() })
        assertTrue((1 until 5).all { rows[it].width > 0 && rows[it].top >= rows[it - 1].bottom })

        val section = sections(activity).filterIsInstance<MGSVStarSection>().single()
        val stars = section.findViewById<RecyclerView>(R.id.star_list)
        VideoStandIn.await { stars.findViewHolderForAdapterPosition(0) != null }
        val star = stars.findViewHolderForAdapterPosition(0)!!.itemView
        // scrolled up to the cast, a finger's tap at the middle of where the star shows on screen
        (section.parent.parent as View).scrollTo(0, section.top)
        VideoStandIn.tap(activity, star)
        VideoStandIn.await { shadowOf(activity.application).latestPopupWindow?.isShowing == true }
        val popup = shadowOf(activity.application).latestPopupWindow.contentView
        assertEquals("黄轩", popup.findViewById<TextView>(R.id.name_text).text.toString())
        assertEquals("内地男演员", popup.findViewById<TextView>(R.id.introduction_text).text.toString())
        assertEquals("出生年月：1985-03-03", popup.findViewById<TextView>(R.id.birthday_text).text.toString())
        // the star's works, the popup scrolled to them: 山海情 in the TV row, where it shows
        val work = popup.findViewById<ViewGroup>(R.id.related_tv_list).getChildAt(0)
        work.requestRectangleOnScreen(android.graphics.Rect(0, 0, work.width, work.height), true)
        assertEquals("山海情", work.findViewById<TextView>(R.id.title_text).text.toString())
        assertTrue(work.getGlobalVisibleRect(android.graphics.Rect()))
    }

    private companion object {
        /** JumpHelper ignores a jump within twice the tap timeout of the last one. */
        val ViewConfigurationGap get() = 2L * ViewConfiguration.getJumpTapTimeout() + 100
    }
}
