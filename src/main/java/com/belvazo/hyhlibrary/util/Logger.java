package com.belvazo.hyhlibrary.util;

import android.util.Log;

/**
 * The app's one log facade: every module logs through it, under the short and the long names
 * (d/debug, i/info, v/verbose, w/warn, e/error, log).
 */
public final class Logger {

    private Logger() {
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void verbose(String tag, String msg) {
        v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable throwable) {
        Log.e(tag, Log.getStackTraceString(throwable));
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void logException(String tag, Throwable throwable) {
        e(tag, throwable);
    }

    public static void printStackTrace(String tag, Throwable throwable) {
        e(tag, throwable);
    }
}
