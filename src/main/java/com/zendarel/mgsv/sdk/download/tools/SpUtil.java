/*
 * Reads, writes and removes string values in a single private SharedPreferences file, committing
 * each change synchronously.
 */
package com.zendarel.mgsv.sdk.download.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * All methods use the same preferences file, so keys written here are read back through
 * getString.
 */
public class SpUtil {
    /**
     * A null context or an empty key returns null, while a key that was never stored returns an
     * empty string.
     */
    public static String getString(Context mContext, String key) {
        if (mContext == null || TextUtils.isEmpty(key))
            return null;
        final String SHARED_KEY = "cn_valrerex_mgsv_video_download";
        SharedPreferences preference = mContext.getSharedPreferences(SHARED_KEY, Context.MODE_PRIVATE);
        return preference.getString(key, "");
    }

    /**
     * There is no null check here, so the context must be non-null.
     */
    public static void removeString(Context mContext, String key) {
        final String SHARED_KEY = "cn_valrerex_mgsv_video_download";
        SharedPreferences preference = mContext.getSharedPreferences(SHARED_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * A null context or an empty key is ignored. commit writes the change to disk before
     * returning.
     */
    public static void putString(Context mContext, String key, String value) {
        if (mContext == null || TextUtils.isEmpty(key)) {
            return;
        }
        final String SHARED_KEY = "cn_valrerex_mgsv_video_download";
        SharedPreferences preference = mContext.getSharedPreferences(SHARED_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putString(key, value);
        editor.commit();
    }
}
