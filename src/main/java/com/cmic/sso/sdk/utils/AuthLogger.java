package com.cmic.sso.sdk.utils;

import android.os.Bundle;
import android.util.Log;

/**
 * SDK 日志；带会话的日志同时追加到会话的 operation_log，随失败结果上报
 */
public class AuthLogger {
    private static boolean enabled = true;

    public static void setEnabled(boolean isLog) {
        enabled = isLog;
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }

    public static void debug(String tag, String msg, Bundle session) {
        debug(tag, msg);
        record(tag, msg, session);
    }

    public static void info(String tag, String msg, Bundle session) {
        info(tag, msg);
        record(tag, msg, session);
    }

    public static void log(String tag, String msg, Bundle session) {
        info(tag, msg);
        record(tag, msg, session);
    }

    public static void error(String tag, String msg, Bundle session) {
        error(tag, msg);
        record(tag, msg, session);
    }

    private static void record(String tag, String msg, Bundle session) {
        if (session == null) {
            return;
        }
        synchronized (session) {
            String old = session.getString("operation_log", "");
            session.putString("operation_log", old + tag + ": " + msg + "\n");
        }
    }
}
