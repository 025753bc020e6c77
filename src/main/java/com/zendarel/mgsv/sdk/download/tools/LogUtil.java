/*
 * Writes error-level Android log lines under one fixed tag.
 */
package com.zendarel.mgsv.sdk.download.tools;

import android.util.Log;

public class LogUtil {
    private static String TAG = "MGSVDownloadLog";

    public static void e(String content) {
        Log.e(TAG, content);
    }
}
