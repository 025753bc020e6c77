package com.meituan.android.walle;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.io.File;
import java.util.Map;

/**
 * Walle渠道读取
 */
public final class WalleChannelReader {


    /**
     * Returns null when no path or map is found, and also when the key is absent.
     */
    public static String get(Context context, String key) {
        Map<String, String> map = getChannelInfoMap(context);
        if (map == null) {
            return null;
        }

        return map.get(key);
    }

    /**
     * Any Throwable while reading ApplicationInfo yields null instead of propagating.
     */
    private static String getApkPath(Context context) {
        String apkPath;
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                return null;
            }
            apkPath = applicationInfo.sourceDir;
        } catch (Throwable t) {
            apkPath = null;
        }
        return apkPath;
    }


    /**
     * Get channel value
     *
     * @param context Context instance
     * @return if not exist return null else return channel value
     */
    public static String getChannel(Context context) {
        return getChannel(context, null);
    }

    /**
     * Get channel value
     *
     * @param context      Context instance
     * @param defaultValue defaultValue
     * @return if not exist return defaultValue else return channel value
     */
    public static String getChannel(Context context, String defaultValue) {
        // Only a null ChannelInfo yields defaultValue; otherwise the result of getChannel() is
        // returned as is.
        ChannelInfo channelInfo = getChannelInfo(context);
        if (channelInfo == null) return defaultValue;
        return channelInfo.getChannel();
    }

    /**
     * The path is resolved on every call and nothing is cached here. TextUtils.isEmpty covers both
     * null and empty paths.
     */
    public static ChannelInfo getChannelInfo(Context context) {
        String apk = getApkPath(context);
        if (TextUtils.isEmpty(apk)) {
            return null;
        }
        return ChannelReader.get(new File(apk));
    }

    /**
     * Get all key-value pairs
     *
     * @param context Context instance
     * @return if not exist return null else return the map of values
     */
    public static Map<String, String> getChannelInfoMap(Context context) {
        String apk = getApkPath(context);
        if (TextUtils.isEmpty(apk)) {
            return null;
        }
        return ChannelReader.getMap(new File(apk));
    }
}
