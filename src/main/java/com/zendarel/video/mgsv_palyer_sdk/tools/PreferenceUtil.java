/*
 * Reads and writes string values in one private SharedPreferences file for the SDK, including the
 * member flag and the phone and pcId cached by OrderManager. Writes use commit, which finishes
 * writing before it returns.
 */
package com.zendarel.video.mgsv_palyer_sdk.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PreferenceUtil {
    /**
     * 返回true表示是会员，false表示非会员
     */
    public static boolean isMember(Context context) {
        // Only the text true, in any letter case, counts as a member. A missing key reads as empty
        // and gives false.
        boolean isMember = false;
        String s = getPrefString(context, "MEMBER");
        if (!TextUtils.isEmpty(s) && s.equalsIgnoreCase("true")) {
            isMember = true;
        }
        return isMember;
    }

    public static String getPrefString(Context context, String key) {
        String str = null;
        // A null context or empty key returns null, while a key missing from the file returns the
        // empty string. Callers that call equals on the result rely on the second case.
        if (context == null || TextUtils.isEmpty(key)) {
            return str;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences("cn_valrerex_mgsvvideo_sdk", Context.MODE_PRIVATE);
        str = sharedPreferences.getString(key, "");
        return str;
    }

    public static void removePref(Context context, String key) {
        // Unlike the other methods, this one has no checks on context or key.
        SharedPreferences sharedPreferences = context.getSharedPreferences("cn_valrerex_mgsvvideo_sdk", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.commit();
    }


    /**
     * 保存简单的数据
     */
    public static void putPrefString(Context context, String key, String value) {
        // A null context or empty key makes the write do nothing, without any error.
        if (context == null || TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("cn_valrerex_mgsvvideo_sdk", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }
}
