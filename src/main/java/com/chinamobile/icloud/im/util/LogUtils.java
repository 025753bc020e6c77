package com.chinamobile.icloud.im.util;

import android.util.Log;

public class LogUtils {
    private final String tag;

    public LogUtils(String tag) {
        this.tag = tag;
    }

    public void i(String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void e(String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
