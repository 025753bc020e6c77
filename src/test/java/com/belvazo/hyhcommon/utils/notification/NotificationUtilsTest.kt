package com.belvazo.hyhcommon.utils.notification

import android.app.NotificationManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationUtilsTest {

    @Test
    fun notificationWithoutImageIsPostedAndItsTapOpensTheWebViewDeepLink() {
        val context: Context = RuntimeEnvironment.getApplication()
        val item = HyhNotification(7, "流量提醒", "本月流量已用 80%", "查看", null, 0, "https://m.example.org/flow")

        NotificationUtils.showHyhNotification(context, item)

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).getNotification(7)
        assertEquals("流量提醒", shadowOf(notification).contentTitle.toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("hyh://m.hyh.app/main/webview", tap.dataString)
        assertEquals("https://m.example.org/flow", tap.getStringExtra("URL"))
    }

    @Test
    fun notificationIsPostedOnAChannelTheAppHasCreated() {
        val context: Context = RuntimeEnvironment.getApplication()
        NotificationUtils.showHyhNotification(context, HyhNotification(8, "话费提醒", "余额不足 10 元", "查看", null, 0, "https://m.example.org/fee"))

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = shadowOf(manager).getNotification(8).channelId
        assertNotNull(channelId)
        assertNotNull(manager.getNotificationChannel(channelId))
    }
}
