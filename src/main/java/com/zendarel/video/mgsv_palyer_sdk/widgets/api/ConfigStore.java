package com.zendarel.video.mgsv_palyer_sdk.widgets.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.zendarel.video.mgsv_palyer_sdk.tools.PreferenceUtil;

public class ConfigStore {

    public static String appKey = "";

    public static String configVersion = "";

    /**
     * The server the SDK's requests go to, from the host app's environment setting (the
     * environment switcher's profile, column "server"); null without one, and then each API uses
     * its own default host.
     */
    public static String serverUrl = null;

    /** Reads the app's environment setting; without a switcher signed like the app the server stays unset. */
    public static void loadServer(Context context) {
        Uri uri = new Uri.Builder().scheme("content").authority("com.belvazo.envswitcher.provider").path("profile").build();
        try {
            if (context.getPackageManager().checkSignatures(context.getPackageName(), "com.belvazo.envswitcher")
                    != PackageManager.SIGNATURE_MATCH) {
                return;
            }
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    int index = cursor.getColumnIndex("server");
                    if (cursor.moveToFirst() && index >= 0 && !TextUtils.isEmpty(cursor.getString(index))) {
                        serverUrl = cursor.getString(index);
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (RuntimeException e) {
            MGLog.e("ConfigStore", "loadServer: " + e);
        }
    }

    /** The setting's server when there is one, else the given default host. */
    public static String serverOr(String defaultHost) {
        return TextUtils.isEmpty(serverUrl) ? defaultHost : serverUrl;
    }

    /**
     * Reads preferences only while the static copy is empty. Once it is loaded, later
     * saveConfigKey calls do not change what this returns for the life of the process.
     */
    public static String getConfigKey(Context context) {

        if (TextUtils.isEmpty(appKey)) {
            appKey = PreferenceUtil.getPrefString(context, "CONFIG_KEY");
        }
        MGLog.d("robin", "getConfigKey CONFIG_KEY = " + appKey);
        return appKey;
    }


    public static String getConfigVersion(Context context) {

        if (TextUtils.isEmpty(configVersion)) {
            configVersion = PreferenceUtil.getPrefString(context, "CONFIG_VERSION");
        }
        MGLog.d("robin", "getVersion CONFIG_VERSION = " + configVersion);
        return configVersion;
    }

    public static void saveConfigKey(Context context, String key) {

        MGLog.d("robin", "saveConfigKey key = " + key);
        // Writes preferences only. The static appKey keeps its old value.
        PreferenceUtil.putPrefString(context, "CONFIG_KEY", key);
    }


    public static void saveConfigVersion(Context context, String version) {

        MGLog.d("robin", "saveVersion key = " + version);
        PreferenceUtil.putPrefString(context, "CONFIG_VERSION", version);
    }

    /**
     * 获取版本号
     *
     * @return 固定的版本号
     */
    public static String getVersionCode() {
        // Fixed value. LiveInfoClient sends it under both APP-VERSION-CODE and appVersion.
        return "25000301";
    }
}
