/*
 * Builds platform Notification objects for the download notifier: a simple one with a title and
 * text, and a progress one with a percentage bar. On API 26 and above each call first registers
 * the "default" channel at low importance and builds against it. Both kinds get an immutable
 * PendingIntent for the tap target and, when given, for deletion, a when of 0, and auto-cancel.
 */
package com.zendarel.utils.download.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class NotificationFactory {
    private static String channelId = "default";
    private static String channelName = "default_name";

    public static Notification buildSimpleNotification(Context context, int iconResId, Intent onClickintent, Intent onDeleteIntent, String title, String content) {
        // A null tap intent becomes an empty Intent before the PendingIntent is made.
        if (onClickintent == null) {
            onClickintent = new Intent();
        }

        PendingIntent mPendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, onClickintent, PendingIntent.FLAG_IMMUTABLE);

        Notification notification;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created on every call; the platform treats creating an existing id
            // again as an update, so it stays present.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            getNotificationManager(context).createNotificationChannel(notificationChannel);

            // title and content are shown. content is also used as the ticker.
            notification = new Notification.Builder(context, channelId)
                    .setSmallIcon(iconResId)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setTicker(content)
                    .setContentIntent(mPendingIntent)
                    .setWhen(0L)
                    .build();
        } else {
            // Before API 26 only the legacy fields are filled: icon, ticker, tap intent and time,
            // without title or content text.
            notification = new Notification();
            notification.icon = iconResId;
            notification.tickerText = content;
            notification.contentIntent = mPendingIntent;
            notification.when = 0L;
        }
        if (onDeleteIntent != null) {
            notification.deleteIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, onDeleteIntent, PendingIntent.FLAG_IMMUTABLE);
        }

        // Auto-cancel removes the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        return notification;
    }

    public static Notification buildProgressNotification(Context context, int iconResId, Intent onClickintent, Intent onDeleteIntent, String title, String content, long currentSize, long totalSize) {
        Notification.Builder builder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            getNotificationManager(context).createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        // Percent is current*100/total with integer truncation, e.g. 2,500 of 10,000 bytes gives
        // "25%" and a bar at 25; an unknown total gives an indeterminate bar and no content text.
        if (totalSize > 0) {
            int percent = (int) (currentSize * 100L / totalSize);
            builder.setContentText(percent + "%");
            builder.setProgress(100, percent, false);
        } else {
            builder.setProgress(100, 0, true);
        }
        builder.setContentTitle(title);
        builder.setTicker(content);
        builder.setSmallIcon(iconResId);
        builder.setWhen(0L);
        Notification notification;

        // Below API 16 the builder's settings are not used; the legacy constructor keeps only the
        // icon and the content as ticker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = new Notification(iconResId, content, 0);
        }
        notification.contentIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, onClickintent, PendingIntent.FLAG_IMMUTABLE);
        if (onDeleteIntent != null) {
            notification.deleteIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, onDeleteIntent, PendingIntent.FLAG_IMMUTABLE);
        }

        // Auto-cancel removes the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        return notification;
    }

    /**
     * Looks up the system notification service for channel creation.
     */
    private static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
