/*
 * Writes debug messages under the tag LibStats only while debugEnabled is true.
 */
package com.belvazo.statscore.log;

import android.util.Log;

public class StatsLogger {

    private static volatile boolean debugEnabled;

    public static void logDebug(String msg) {
        if (debugEnabled)
            Log.d("LibStats", msg);
    }
}
