/*
 * Stores and reads single typed values in the private SharedPreferences file "miguad_share_data".
 * The runtime class of the value on write, or of the default on read, picks the matching typed
 * setter or getter. Writes go through ApplyCompat, which prefers apply() and otherwise uses
 * commit().
 */
package com.zendarel.adutil;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SharedPrefsUtil {
    public static void putPref(Context context, String key, Object data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("miguad_share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // data must be non-null. Any class outside the five listed is stored as its toString()
        // text, so a Double 1.5 is saved as the String "1.5" and must be read back with a String
        // default.
        if (data instanceof String) {
            editor.putString(key, (String) data);
        } else if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else {
            editor.putString(key, data.toString());
        }

        SharedPrefsUtil.ApplyCompat.applyEditor(editor);
    }

    /**
     * The default picks the getter, so it must match the stored type. A default of any other
     * class, or null, returns null without reading the file.
     */
    public static Object getPref(Context context, String key, Object defaultValue) {

        SharedPreferences sharedPrefs = context.getSharedPreferences("miguad_share_data", Context.MODE_PRIVATE);

        if (defaultValue instanceof String) {
            return sharedPrefs.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sharedPrefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sharedPrefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sharedPrefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sharedPrefs.getLong(key, (Long) defaultValue);
        }

        return null;
    }

    /**
     * Calls SharedPreferences.Editor.apply() through reflection when it is available, otherwise commit().
     */
    private static class ApplyCompat {

        /**
         * Looked up once when ApplyCompat is first used; null when Editor has no public apply()
         * method.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException e) {
                return null;
            }
        }

        public static void applyEditor(SharedPreferences.Editor editor) {
            try {
                // If apply() is missing or the reflective call throws, the code falls through to
                // commit(), which writes synchronously.
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }

            // fallback
            editor.commit();
        }
    }
}
