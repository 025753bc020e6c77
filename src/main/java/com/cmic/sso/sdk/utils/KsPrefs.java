package com.cmic.sso.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 中间件(ks)信息的存储：ks 对应的 passid、SIM 标识、认证方式等
 */
public class KsPrefs {
    /** ks 超过一天未更新时需要更新 */
    private static final long UPDATE_INTERVAL = 24L * 60 * 60 * 1000;
    private static final String[] KS_KEYS = {"pcid", "passid", "imsi", "imsiAll", "phonemaskcode",
            "securityphone", "openId", "authtype", "btid", "sourceid", "createtype", "simid"};

    private final SharedPreferences prefs;

    public KsPrefs(Context context) {
        prefs = context.getSharedPreferences("cmic_ks", Context.MODE_PRIVATE);
    }

    public String get(String key) {
        return prefs.getString(key, "");
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    /** 保存协商好的 ks 信息 */
    public void saveKsInfo(String pcid, String passid, String imsi, String securityPhone, String openId,
                           String authType, String btid, String sourceId, String createType, String simId) {
        prefs.edit()
                .putString("pcid", pcid)
                .putString("passid", passid)
                .putString("imsi", imsi)
                .putString("imsiAll", imsi)
                .putString("phonemaskcode", securityPhone)
                .putString("securityphone", securityPhone)
                .putString("openId", openId)
                .putString("authtype", authType)
                .putString("btid", btid)
                .putString("sourceid", sourceId)
                .putString("createtype", createType)
                .putString("simid", simId)
                .commit();
    }

    /** 已保存的 ks 信息，没有 ks 时为 null */
    public JSONObject getKsInfo() {
        if (TextUtils.isEmpty(get("passid"))) {
            return null;
        }
        JSONObject info = new JSONObject();
        try {
            for (String key : KS_KEYS) {
                info.put(key, get(key));
            }
        } catch (JSONException e) {
            return null;
        }
        return info;
    }

    /** 清除 ks 信息 */
    public void clear() {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : KS_KEYS) {
            editor.remove(key);
        }
        editor.putLong("updatetime", 0L).commit();
    }

    /** 记下 ks 的更新时间 */
    public void markUpdated() {
        prefs.edit().putLong("updatetime", System.currentTimeMillis()).commit();
    }

    public long getLastUpdateTime() {
        return prefs.getLong("updatetime", 0L);
    }

    /** 有 ks 且距上次更新已超过更新间隔 */
    public static boolean needsUpdate(String lastUpdateTime) {
        long last;
        try {
            last = Long.parseLong(lastUpdateTime);
        } catch (NumberFormatException e) {
            return false;
        }
        return last > 0 && System.currentTimeMillis() - last > UPDATE_INTERVAL;
    }
}
