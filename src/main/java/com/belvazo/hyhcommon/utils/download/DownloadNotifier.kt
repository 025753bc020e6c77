/*
 * Shows one system notification that follows a download from start through progress to completion
 * or failure. Every callback builds a fresh notification and posts it under the same
 * notificationId, so each one replaces the previous. onDownloadStart must be called first: it
 * fills channelParams and creates the channel, and createNotificationBuilder reads channelParams
 * for every later notification. When tapped, the completion notification opens the downloaded file
 * in a viewer app.
 */
package com.belvazo.hyhcommon.utils.download

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.belvazo.hyhcommon.R
import com.belvazo.hyhcommon.utils.getFileUri
import com.tencent.smtt.sdk.MimeTypeMap
import timber.log.Timber
import java.io.File

open class DownloadNotifier(private val context: Context, private val notificationId: Int) :
    DownloadListener2 {

    protected val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun sendNotification(notification: Notification) {
        notificationManager.notify(notificationId, notification)
    }

    override fun onDownloadComplete(file: File) {
        Timber.d("onDownloadComplete ${file.path}")
        val intent = Intent(Intent.ACTION_VIEW)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // Builds a content uri through the given provider authority, so the receiving app reads
        // the file through the read grant flag added above rather than through a raw path.
        val fileUri = context.getFileUri("com.belvazo.hyh.fileProvider", file)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
        Timber.d("FileName = ${file.name}, and its MimeType = $mimeType")

        // An unknown extension yields a null type, in which case only the data uri is set and the
        // viewer app is resolved without a MIME type.
        if (mimeType != null) {
            intent.setDataAndType(fileUri, mimeType)
        } else {
            intent.data = fileUri
        }

        // The notificationId doubles as the request code, and FLAG_UPDATE_CURRENT updates any
        // existing pending intent with that code instead of making a second one.
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = createNotificationBuilder(context)
        builder.setAutoCancel(true)
        builder.setContentTitle(file.name)
        builder.setContentText("下载完成")
        builder.setContentIntent(pendingIntent)
        val notification = builder.build()

        sendNotification(notification)
    }

    override fun onDownloadFailed(fileName: String, throwable: Throwable) {
        Timber.d("onDownloadFailed $fileName: ${Log.getStackTraceString(throwable)}")
        val builder = createNotificationBuilder(context)
        builder.setContentTitle(fileName)
        builder.setContentText("下载失败")
        val notification = builder.build()

        sendNotification(notification)
    }

    /**
     * Channel id and name, set by onDownloadStart; because it is lateinit, reading it earlier
     * throws.
     */
    private lateinit var channelParams: Pair<String, String>

    override fun onDownloadStart(fileName: String) {
        Timber.d("onDownloadStart $fileName")

        channelParams = createChannelParams()
        // Channels exist only from API 26, so older versions post without creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelParams.first,
                channelParams.second,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.enableLights(false)
            channel.setShowBadge(true)
            notificationManager.createNotificationChannel(channel)
        }

        val builder = createNotificationBuilder(context)
        builder.setAutoCancel(true)
        builder.setContentTitle(fileName)
        builder.setContentText("正在下载")
        builder.setProgress(0, 0, true)
        val notification = builder.build()

        sendNotification(notification)
    }

    override fun onDownloading(fileName: String, progress: Int) {
        Timber.d("onDownloading $fileName, $progress")
        val builder = createNotificationBuilder(context)
        builder.setAutoCancel(true)
        builder.setContentTitle(fileName)
        builder.setContentText("正在下载")
        // Progress is read against a maximum of 100, so a value of 42 shows the bar at 42 percent.
        builder.setProgress(100, progress, false)
        val notification = builder.build()

        sendNotification(notification)
    }

    protected fun createNotificationBuilder(context: Context): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(context, channelParams.first)
        builder.setSmallIcon(R.mipmap.core_ic_mono)
        return builder
    }

    /**
     * Open so subclasses can post under another channel; the default id is download, with a name
     * from resources.
     */
    open fun createChannelParams(): Pair<String, String> {
        return "download" to context.resources.getString(R.string.core_notification_channel_download)
    }

}
