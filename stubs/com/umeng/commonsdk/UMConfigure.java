/*
 * Stand-in for the Umeng common SDK's UMConfigure (com.umeng.umsdk:common 9.5.6), whose classes
 * fail the JVM's bytecode verifier under Robolectric: init starts the in-process analytics service
 * of the MobclickAgent stand-in.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appkey;
    }

    public static boolean isInit() {
        return appKey != null;
    }
}
