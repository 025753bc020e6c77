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

    private NotificationHelper(Context paramContext) {
        this.notificationManager = (NotificationManager) paramContext.getSystemService("notification");
        this.notificationIds = new HashMap<>();
    }

    public static NotificationHelper getInstance(Context paramContext) {
        if (instance == null) {
            instance = new NotificationHelper(paramContext);
        }
        return instance;
    }

    // starts from the given id and picks random ids until an unused one is found
    public int getNotificationId(String paramString, long paramLong) {
        // Example: tag "a" and id 1003 form key "a1003". The id starts as the long cast to int and
        // is replaced by random draws only while another key already holds that value.
        String key = paramString + paramLong;
        Integer integer = notificationIds.get(key);
        if (integer == null) {
            integer = (int) paramLong;
            while (notificationIds.containsValue(integer))
                integer = random.nextInt();
            notificationIds.put(key, integer);
            return integer;
        }
        return integer;
    }

    public void notify(String paramString, long paramLong, Notification paramNotification) {
        this.notificationManager.notify(getNotificationId(paramString, paramLong), paramNotification);
    }

    public void removeNotificationId(String paramString, long paramLong) {
        notificationIds.remove(paramString + paramLong);
    }

    public void cancel(String paramString, long paramLong) {
        // The id is looked up before the key is dropped, so the id cancelled is the one that
        // was used to notify.
        int id = getNotificationId(paramString, paramLong);
        removeNotificationId(paramString, paramLong);
        this.notificationManager.cancel(id);
    }

}
