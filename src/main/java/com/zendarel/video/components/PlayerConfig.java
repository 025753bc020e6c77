/*
 * Sets up the player's reporting and configuration. applyChannel trims the channel and passes it
 * to SqmReporter for SDK init and login. loadConfigFromManifest first lets ConfigStore load its
 * server values, then fills the app key and config version from manifest meta-data when either is
 * still empty, storing each one it finds through ConfigStore.
 */
package com.zendarel.video.components;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.zendarel.video.mgsv_palyer_sdk.mgsvSqm.SqmReporter;
import com.zendarel.video.mgsv_palyer_sdk.widgets.api.ConfigStore;

public class PlayerConfig {
    public static boolean configLoaded;

    public static void applyChannel(Context context, String channel) {
        if (!TextUtils.isEmpty(channel)) {
            channel = channel.trim();
        }
        // Init and login run even for a null or empty channel, and only the account sync that
        // follows requires a non-empty one.
        SqmReporter.initSdkAndLogin(context, channel);
        if (!TextUtils.isEmpty(channel)) {
            SqmReporter.syncAccountLogin(context, channel);
        }
    }
    
    /**
     * 加载配置
     *
     * @param context 上下文
     */
    public static void loadConfigFromManifest(Context context) {
        // loadServer runs before the emptiness check, so whatever it leaves in appKey and
        // configVersion decides whether the manifest is read at all.
        ConfigStore.loadServer(context);
        try {
            // If either value is empty, both manifest keys are read, and each non-empty one is
            // written, so an already set appKey is replaced when only the version was missing and
            // the manifest has a key.
            if (TextUtils.isEmpty(ConfigStore.appKey) || TextUtils.isEmpty(ConfigStore.configVersion)) {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                String key = appInfo.metaData.getString("CONFIG_KEY");
                String version = appInfo.metaData.getString("CONFIG_VERSION");
                
                if (!TextUtils.isEmpty(key)) {
                    ConfigStore.appKey = key;
                    ConfigStore.saveConfigKey(context, key);
                }
                
                if (!TextUtils.isEmpty(version)) {
                    ConfigStore.configVersion = version;
                    ConfigStore.saveConfigVersion(context, version);
                }
            }
        } catch (Exception ignore) {
            // A missing package or an absent metaData bundle, which makes getString throw a
            // NullPointerException, is only printed, and ConfigStore keeps whatever it already
            // held.
            ignore.printStackTrace();
        }
    }
}
