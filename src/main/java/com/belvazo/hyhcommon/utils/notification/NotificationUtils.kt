/*
 * Builds and posts app notifications on a single channel. showHyhNotification starts from
 * createBuilder for the channel and the shared text, then adds auto-cancel, a colour and a tap
 * intent from createPendingIntent. It posts through postNotification, either at once or after the
 * optional image has loaded. The notification id is also the PendingIntent request code, so
 * posting again with the same id replaces both the shown notification and the intent extras.
 */
package com.belvazo.hyhcommon.utils.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.belvazo.hyhcommon.R
import com.belvazo.hyhcommon.utils.ImageLoader
import com.belvazo.hyhcommon.utils.UrlUtils

object NotificationUtils {

/**
 * Posting again with an id that is already shown replaces that notification instead of adding a
 * second one.
 */
fun postNotification(cxt: Context, id: Int, notification: Notification) {
    val manager = cxt.getSystemService(Context.NOTIFICATION_SERVICE)
            as NotificationManager
    manager.notify(id, notification)
}

/**
 * Sets only the shared parts: channel, small icon, title and text. Android 8.0 and later show a
 * notification only on a channel that exists, so the channel is created first (creating it again changes nothing).
 */
fun createBuilder(cxt: Context, item: AbsHyhNotification): NotificationCompat.Builder {
    val channelId = "hyh_push"
    NotificationManagerCompat.from(cxt).createNotificationChannel(
        NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
            .setName(cxt.getString(R.string.app_name)).build()
    )
    val builder = NotificationCompat.Builder(cxt.applicationContext, channelId).apply {
        setSmallIcon(R.mipmap.core_ic_mono)
        setContentTitle(item.title)
        setContentText(item.content)
    }
    return builder
}

/**
 * Returns null when UrlUtils cannot resolve the link, which leaves the notification with no tap
 * action; otherwise a tap opens an in-app hyh URI that carries the resolved URL in the URL extra.
 */
private fun createPendingIntent(
    context: Context,
    id: Int,
    link: String
): PendingIntent? {
    val url = UrlUtils.resolveUrl(context, link)
    if (url != null) {
        val scheme = "hyh"
        val targetPath = "/main/webview"
        val uri = Uri.Builder().scheme(scheme).authority("m.hyh.app")
            .path(targetPath).build()
        // NEW_TASK is needed because the activity is started from a notification, outside any
        // existing task.
        val intent = Intent(Intent.ACTION_VIEW, uri)
            .putExtra("URL", url)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent?.let {
            // The request code is the notification id, and FLAG_UPDATE_CURRENT swaps in the new
            // extras when a PendingIntent with that code already exists.
            PendingIntent.getActivity(
                context.applicationContext,
                id,
                it,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    } else {
        return null
    }
}


fun showHyhNotification(cxt: Context, item: HyhNotification) {
    val builder = createBuilder(cxt, item)
    // Auto-cancel dismisses the notification once it is tapped.
    builder.setAutoCancel(true)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        builder.setColor(
            ContextCompat.getColor(cxt, R.color.themeColorPrimary)
        )
    }
    val pendingIntent = createPendingIntent(cxt, item.id, item.link)
    pendingIntent?.let {
        builder.setContentIntent(it)
    }
    val imageUrl = item.imageUrl
    // With an image, the notification is built and posted inside the load callbacks, after the
    // image request finishes; without one it is posted at once.
    if (imageUrl != null) {
        ImageLoader.builder(cxt.applicationContext).apply {
            url(imageUrl)
            cacheOptions(true, false)
        }.loadWithCallback(object : ImageLoader.ImageLoadCallback {
            override fun onError(drawable: Drawable?) {
                val notification: Notification = builder.build()
                postNotification(cxt, item.id, notification)
            }

            // The loaded image becomes the large icon; on error the notification is still posted,
            // only without the image.
            override fun onSuccess(resource: Drawable) {
                builder.setLargeIcon((resource as BitmapDrawable).bitmap)
                val notification: Notification = builder.build()
                postNotification(cxt, item.id, notification)
            }

        })
    } else {
        postNotification(cxt, item.id, builder.build())
    }
}
}
