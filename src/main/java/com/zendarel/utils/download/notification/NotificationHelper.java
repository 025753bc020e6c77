package com.zendarel.utils.download.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.HashMap;
import java.util.Random;

/**
 * Process-wide singleton mapping tag plus id strings to int notification ids. The first Context
 * passed to getInstance is the one kept.
 */
public class NotificationHelper {
    private static NotificationHelper instance;
    private NotificationManager notificationManager;
    private HashMap<String, Integer> notificationIds;
    private Random random = new Random();

    private NotificationHelper(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
        this.notificationIds = new HashMap<>();
    }

    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    // starts from the given id and picks random ids until an unused one is found
    public int getNotificationId(String tag, long taskId) {
        // Example: tag "a" and id 1003 form key "a1003". The id starts as the long cast to int and
        // is replaced by random draws only while another key already holds that value.
        String key = tag + taskId;
        Integer integer = notificationIds.get(key);
        if (integer == null) {
            integer = (int) taskId;
            while (notificationIds.containsValue(integer))
                integer = random.nextInt();
            notificationIds.put(key, integer);
            return integer;
        }
        return integer;
    }

    public void notify(String tag, long taskId, Notification notification) {
        this.notificationManager.notify(getNotificationId(tag, taskId), notification);
    }

    public void removeNotificationId(String tag, long taskId) {
        notificationIds.remove(tag + taskId);
    }

    public void cancel(String tag, long taskId) {
        // The id is looked up before the key is dropped, so the id cancelled is the one that
        // was used to notify.
        int id = getNotificationId(tag, taskId);
        removeNotificationId(tag, taskId);
        this.notificationManager.cancel(id);
    }

}
