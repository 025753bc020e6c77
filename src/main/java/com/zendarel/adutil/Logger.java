package com.zendarel.adutil;

import android.content.Context;
import android.util.Log;

/**
 * 广告SDK日志输出，由配置项debug_mode开关
 */
public class Logger {

    private static final String TAG = "Ad_Android_SDK";

    private static boolean debugMode = true;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void verbose(String tag, String msg) {
        println(Log.VERBOSE, tag, msg);
    }

    public static void debug(String tag, String msg) {
        println(Log.DEBUG, tag, msg);
    }

    public static void info(String tag, String msg) {
        println(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg) {
        println(Log.WARN, tag, msg);
    }

    public static void error(String tag, String msg) {
        println(Log.ERROR, tag, msg);
    }

    public static void log(String tag, String msg) {
        println(Log.INFO, tag, msg);
    }

    /**
     * 按给定级别输出SDK日志
     */
    public static void log(Context context, String msg, int level) {
        println(level, TAG, msg);
    }

    public static void writeLog(Context context, String msg, int level) {
        log(context, msg, level);
    }

    public static void logWarning(String tag, String msg) {
        println(Log.WARN, tag, msg);
    }

    public static void logError(String tag, String msg) {
        println(Log.ERROR, tag, msg);
    }

    public static void logException(String tag, String msg) {
        println(Log.ERROR, tag, msg);
    }

    public static void logThrowable(Throwable t) {
        logThrowable(TAG, "", t);
    }

    public static void logThrowable(String tag, String msg, Throwable t) {
        println(Log.ERROR, tag, msg + '\n' + Log.getStackTraceString(t));
    }

    private static void println(int level, String tag, String msg) {
        if (debugMode) {
            Log.println(level, tag, String.valueOf(msg));
        }
    }
}
