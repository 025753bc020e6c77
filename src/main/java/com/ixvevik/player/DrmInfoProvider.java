package com.ixvevik.player;

import android.content.Context;
import android.os.Build;

/** The device description the DRM module is given: maker, model and Android version. */
public class DrmInfoProvider {
    private static DrmInfoProvider instance;

    private DrmInfoProvider() {
    }

    public static synchronized DrmInfoProvider getInstance(Context context) {
        if (instance == null) {
            instance = new DrmInfoProvider();
        }
        return instance;
    }

    public String getDeviceInfo() {
        return Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.VERSION.RELEASE + "|" + Build.VERSION.SDK_INT;
    }
}
