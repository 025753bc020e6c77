/*
 * Stand-in for the page/event tracker SDK's internal logger (missing from the tree): debug and error
 * lines, to logcat.
 */
package com.calnenix.mobile.analytics;

import android.util.Log;

class Log2 {
    private static final String TAG = "WTAnalytics";

    static void d(String message, Throwable t) {
        Log.d(TAG, message, t);
    }

    static void error(String message) {
        Log.e(TAG, message);
    }
}
