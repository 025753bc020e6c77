/*
 * Stand-in for the page/event tracker SDK's configuration settings (missing from the tree): each
 * setting has its key, its default and its current value; a value set with persist is kept in the
 * app's preferences and read back at the next initialize.
 */
package com.calnenix.mobile.analytics;

import android.content.Context;
import android.content.SharedPreferences;

public enum WTCoreConfigSetting {
    /** Lets WTDebugHook pass debug events to its observers. */
    DEBUG("wt_dc_debug", false),
    /** The collection server the events are posted to; nothing is sent while it is empty. */
    DC_URL("wt_dc_url", ""),
    /** The data source id the events are collected under. */
    DCSID("wt_dc_dcsid", "");

    private static SharedPreferences prefs;

    private final String key;
    private final Object defaultValue;
    private volatile Object value;

    WTCoreConfigSetting(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    public Object getValue() {
        return value;
    }

    /** Reads the persisted values. */
    static void load(Context context) {
        prefs = context.getSharedPreferences("WTCoreConfig", Context.MODE_PRIVATE);
        for (WTCoreConfigSetting setting : values()) {
            String stored = prefs.getString(setting.key, null);
            if (stored != null) {
                setting.value = setting.parse(stored);
            }
        }
    }

    /**
     * Sets the setting with this key; a key no setting has is ignored. Returns whether a setting
     * took the value.
     */
    public static boolean setConfigSetting(String key, String value, boolean persist) {
        for (WTCoreConfigSetting setting : values()) {
            if (setting.key.equals(key)) {
                setting.value = setting.parse(value);
                if (persist && prefs != null) {
                    prefs.edit().putString(key, value).apply();
                }
                return true;
            }
        }
        return false;
    }

    private Object parse(String text) {
        return defaultValue instanceof Boolean ? Boolean.valueOf(text) : text;
    }
}
