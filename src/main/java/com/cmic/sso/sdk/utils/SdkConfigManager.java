package com.cmic.sso.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.Iterator;

import app.state.SdkGlobals;

/**
 * 服务端下发的 SDK 配置(关闭列表、日志开关、服务地址)，保存在本地，过期后重新拉取
 */
public class SdkConfigManager {
    /** SDK 版本号，与关闭列表比较 */
    public static final String SDK_VERSION = "quick_login_android_5.4.7";
    private static final long CONFIG_LIFETIME = 24L * 60 * 60 * 1000;
    private static SdkConfigManager instance;

    private final SharedPreferences prefs;

    private SdkConfigManager(Context context) {
        prefs = context.getSharedPreferences("sso_config", Context.MODE_PRIVATE);
    }

    public static synchronized SdkConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new SdkConfigManager(context != null ? context : SdkGlobals.appContext);
        }
        return instance;
    }

    /** 认证服务地址，以 / 结尾 */
    public String getServerHost() {
        String host = prefs.getString("host", "https://numberauth.example/");
        return host.endsWith("/") ? host : host + "/";
    }

    public void setServerHost(String host) {
        prefs.edit().putString("host", host).commit();
    }

    /** 服务端配置中的 SIM 卡槽，未下发时为 -1 */
    public int getSimId() {
        try {
            return Integer.parseInt(prefs.getString("simid", "-1"));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** 配置未过期，无需拉取 */
    public boolean isConfigFresh() {
        long time = prefs.getLong("config_time", 0L);
        return time > 0 && System.currentTimeMillis() - time < CONFIG_LIFETIME;
    }

    /** 保存服务端下发的配置 */
    public void saveConfig(JSONObject config) {
        SharedPreferences.Editor editor = prefs.edit();
        Iterator<String> keys = config.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!"resultCode".equals(key) && !"desc".equals(key)) {
                editor.putString(key, config.optString(key));
            }
        }
        editor.putLong("config_time", System.currentTimeMillis()).commit();
    }

    /** 列表中含本 SDK 版本 */
    public boolean isSdkVersionClosed(String listKey) {
        return inList(listKey, SDK_VERSION);
    }

    /** 列表中含本应用的 appid */
    public boolean isAppIdClosed(String listKey) {
        return inList(listKey, SdkGlobals.appId);
    }

    /** 运营商在关闭取号的列表中 */
    public boolean isCarrierClosed(String operatorName) {
        return inList("CLOSE_IPV4_OPERATOR_LIST", operatorName);
    }

    /** 运营商不在短信登录的运营商列表中(未下发时只有移动) */
    public boolean isNonMobileCarrier(String operatorName) {
        String list = prefs.getString("SMS_OPERATOR_LIST", "CM");
        return !contains(list, operatorName);
    }

    public boolean isUploadDisabled() {
        return "1".equals(prefs.getString("CLOSE_LOGS_UPLOAD", "0"));
    }

    private boolean inList(String listKey, String value) {
        return contains(prefs.getString(listKey, ""), value);
    }

    private static boolean contains(String list, String value) {
        if (TextUtils.isEmpty(list) || TextUtils.isEmpty(value)) {
            return false;
        }
        for (String item : list.split("[,&]")) {
            if (item.trim().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
