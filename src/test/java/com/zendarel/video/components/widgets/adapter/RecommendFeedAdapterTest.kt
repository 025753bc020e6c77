package com.zendarel.video.components.widgets.adapter

import android.view.ViewGroup
import com.zendarel.video.VideoStandIn
import com.zendarel.video.components.R
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentBigPlayImg
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentButton
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentCarousel
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentImageText
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentLabel
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentLeftRightImageText
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentSliderImageVertical
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentSliderScoreHorizontal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}
