package com.chinamobile.icloud.im.monitor;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * 监控日志上传的定时器，间隔以分钟计
 */
public class ClockTime {
    public static final String ACTION_UPLOAD = "com.chinamobile.icloud.im.monitor.ACTION_UPLOAD_LOG";

    private static PendingIntent pending(Context context) {
        Intent intent = new Intent(ACTION_UPLOAD).setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void sendAlarm(Context context, long minutes) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long interval = minutes * 60 * 1000;
        am.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval, interval, pending(context));
    }

    public static void cancelAlarm(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pending(context));
    }
}
