package com.belvazo.hyhweb.component

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcommon.entity.PageAction
import com.belvazo.hyhcommon.routing.ActionRouter
import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhweb.R
import com.belvazo.hyhweb.WebTestSupport
import com.belvazo.hyhweb.share.toWxConversation
import com.belvazo.hyhweb.share.toWxMoment
import com.sina.weibo.sdk.share.WbShareHandler
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.CoreEndpoints
import standin.server.StandInServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Random
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ActionPanelTest {

    @Test
    fun pageShareOpensTheSheetWhichSharesToEachTargetAndRecordsTheShares() {
        val app = WebTestSupport.start()
        val userId = WebTestSupport.signIn(app)
        for (name in listOf("com.tencent.mobileqq", "com.sina.weibo")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name }
            })
        }
        val host = WebTestSupport.host()
        ActionRouter.openUri(host, "h5://act/recharge.html")
        val controller = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val page = controller.get()
        shadowOf(host).clearNextStartedActivities()

        // the page's script: hyh.share(title, url, code, image) opens the sheet
        WebTestSupport.runPageScript(WebTestSupport.webView(page, R.id.web_webview))
        val panel = page.actionPanel
        assertTrue(panel.isShowing)
        assertEquals(View.GONE, page.findViewById<View>(R.id.web_ctrl_actions).visibility)
        val link = RemoteHelper.baseUrl + "/h5/act/recharge.html"
        val records = { channel: String ->
            CoreEndpoints.RECORDS.count { it.startsWith("share/record $userId ") && it.contains("\"sharechannel\":\"$channel\"") && it.contains("RC2024") }
        }

        // WeChat chat: the real opensdk refuses, as no genuine WeChat app is installed; nothing is recorded
        tap(panel, 0)
        // Moments: the channel is noted for WeChat's answer
        tap(panel, 1)
        assertEquals("WECHAT_TIMELINE", PreferenceManager.getDefaultSharedPreferences(page).getString("sharechannel", null))

        // Qzone and QQ: handed to the QQ app, whose answer comes back as the activity's result
        for ((position, target) in listOf(2 to "to_qzone", 3 to "to_fri")) {
            tap(panel, position)
            val toQq = shadowOf(page).nextStartedActivityForResult
            assertEquals(target, toQq.intent.data!!.lastPathSegment)
            assertEquals(link, toQq.intent.data!!.getQueryParameter("url"))
            shadowOf(page).receiveResult(toQq.intent, Activity.RESULT_OK, Intent())
        }

        // Weibo: handed to the client, whose answer brings the user back to the page
        tap(panel, 4)
        val toWeibo = shadowOf(page).nextStartedActivity
        assertEquals(WbShareHandler.ACTION_SDK_REQ, toWeibo.action)
        assertEquals(link, toWeibo.getStringExtra("_weibo_message_url"))
        controller.newIntent(Intent().putExtra(WbShareHandler.EXTRA_RESP_ERRCODE, WbShareHandler.ERR_OK))

        // SMS: the message app with the link in the text
        tap(panel, 5)
        val sms = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertTrue(sms.getStringExtra("sms_body")!!.contains(link))

        CoreTestSupport.until { records("QQ_ZONE") == 1 && records("QQ_SESSION") == 1 && records("WEIBO") == 1 }
        assertEquals(listOf(1, 1, 1, 0), listOf("QQ_ZONE", "QQ_SESSION", "WEIBO", "WECHAT_SESSION").map(records))
    }

    @Test
    fun cancelledOrFailedSharesRecordNothing() {
        val app = WebTestSupport.start()
        val userId = WebTestSupport.signIn(app)
        val host = WebTestSupport.host()
        ActionRouter.openUri(host, "h5://act/recharge.html")
        val controller = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val page = controller.get()
        shadowOf(host).clearNextStartedActivities()
        WebTestSupport.runPageScript(WebTestSupport.webView(page, R.id.web_webview))
        val before = CoreEndpoints.RECORDS.count { it.startsWith("share/record $userId ") }

        // no QQ app: the share fails at once; no Weibo client: nothing is sent
        tap(page.actionPanel, 3)
        assertTrue(shadowOf(page).nextStartedActivityForResult == null)
        tap(page.actionPanel, 4)
        assertTrue(shadowOf(page).nextStartedActivity == null)
        // a Weibo answer of "cancelled" records nothing
        controller.newIntent(Intent().putExtra(WbShareHandler.EXTRA_RESP_ERRCODE, WbShareHandler.ERR_CANCEL))

        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, CoreEndpoints.RECORDS.count { it.startsWith("share/record $userId ") })
        assertFalse(page.isFinishing)
    }

    @Test
    fun weChatSharesOfALargePhotoCarryAThumbnailWithinWeChatsLimit() {
        WebTestSupport.start()
        val server = StandInServer.start()
        val random = Random(1)
        val image = BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 800) for (y in 0 until 600) image.setRGB(x, y, random.nextInt())
        val photo = ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
        server.add { if (it.path == "/photos/large.jpg") StandInServer.Response(200, photo, "image/jpeg") else null }
        val page = PageAction(title = "活动", type = "share", url = server.baseUrl() + "/h5/act/recharge.html",
                imageUrl = server.baseUrl() + "/photos/large.jpg")

        assertTrue(photo.size > WXMediaMessage.THUMB_LENGTH_LIMIT)
        for (message in listOf(page.toWxConversation().message, page.toWxMoment().message)) {
            assertTrue(message.thumbData.size in 1..WXMediaMessage.THUMB_LENGTH_LIMIT)
        }
    }

    private fun tap(panel: ActionPanel, position: Int) {
        val list = panel.findViewById<RecyclerView>(R.id.share_recyclerview)!!
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            list.layout(0, 0, 1080, list.measuredHeight)
        }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
