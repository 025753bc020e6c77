package com.chinamobile.icloud.im.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <b>SharedPreferences操作基类</b>
 *
 */
public class SPBase
{
    /**
     * 默认 SharedPreferences 配置文件名
     */
    public String PREFERENCE_NAME = "AndroidCommon";

    /**
     * 取得 SharedPreferences 对象
     * 传入的 mode 不使用：API 10 以上使用 MODE_MULTI_PROCESS，否则使用 MODE_PRIVATE。
     * 
     * @param ctx
     * @param spName
     * @param mode
     * @return SharedPreferences
     */
    public static SharedPreferences getSharedPreferences(Context ctx, String spName, int mode)
    {
        // Only this static helper uses MODE_MULTI_PROCESS; the instance methods below open
        // PREFERENCE_NAME with MODE_PRIVATE, even for the same file name.
        mode = Context.MODE_PRIVATE;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1)
        {
            mode = Context.MODE_MULTI_PROCESS;
        }
        return ctx.getSharedPreferences(spName, mode);
    }

    /**
     * 删除全部
     *
     * @param context
     */
    public void clearAll(Context context)
    {
        // Removes every key in the PREFERENCE_NAME file, including keys written by other code that
        // uses the same name, such as the default "AndroidCommon".
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 取得 Bitmap
     *
     * @param context
     * @param key
     * @return
     */
    public Bitmap getBitmap(Context context, String key)
    {
        // 取得 preferences 对象
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);

        Bitmap bm = null;
        String strBitmap = preferences.getString(key, null);
        if (strBitmap != null)
        {
            // The key holds Base64 text written by putBitmap. A missing key returns null; bytes
            // that are not an image also give null from decodeStream, while malformed Base64 makes
            // decode throw IllegalArgumentException.
            byte[] b_array = Base64.decode(strBitmap.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bs = new ByteArrayInputStream(b_array);
            bm = BitmapFactory.decodeStream(bs);
        }

        return bm;
    }

    /**
     * 取得 boolean
     *
     * @param context
     * @param key
     * @return
     */
    public boolean getBoolean(Context context, String key)
    {
        // Defaults to false when the key is missing.
        return getBoolean(context, key, false);
    }

    /**
     * 取得 boolean
     *
     * @param context
     * @param key
     * @param defValue
     * @return
     */
    public boolean getBoolean(Context context, String key, boolean defValue)
    {
        // 取得 preferences 对象
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // SharedPreferences throws ClassCastException if the key was stored with a different type;
        // the same holds for the other typed getters.
        return preferences.getBoolean(key, defValue);
    }

    /**
     * 取得 Float
     *
     * @param context
     * @param key
     * @return
     */
    public float getFloat(Context context, String key)
    {
        // A missing key returns -1, which cannot be told apart from a stored -1; the int and long
        // getters do the same.
        return getFloat(context, key, -1);
    }

    /**
     * 取得 Float
     *
     * @param context
     * @param key
     * @param defValue
     * @return
     */
    public float getFloat(Context context, String key, float defValue)
    {
        // 取得 preferences 对象
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return preferences.getFloat(key, defValue);
    }

    /**
     * 取得 int
     *
     * @param context
     * @param key
     * @return
     */
    public int getInt(Context context, String key)
    {
        return getInt(context, key, -1);
    }

    /**
     * 取得 int
     *
     * @param context
     * @param key
     * @param defValue
     * @return
     */
    public int getInt(Context context, String key, int defValue)
    {
        // 取得 preferences 对象
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(key, defValue);
    }

    /**
     * 取得Json格式字符串。无异常。若没有则返回null
     *
     * @param context
     * @param key
     * @return
     */
    public Object getJson(Context context, String key)
    {
        try
        {
            String json = getString(context, key, null);
            if (json != null)
            {
                // Only a leading { or [ is recognised; leading whitespace, other text and
                // malformed JSON all return null.
                if (json.startsWith("{"))
                {
                    return new JSONObject(json);
                }
                else if (json.startsWith("["))
                {
                    return new JSONArray(json);
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 取得 long
     *
     * @param context
     * @param key
     * @return
     */
    public long getLong(Context context, String key)
    {
        return getLong(context, key, -1);
    }

    /**
     * 取得 long
     *
     * @param context
     * @param key
     * @param defValue
     * @return
     */
    public long getLong(Context context, String key, long defValue)
    {
        // 取得 preferences 对象
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return preferences.getLong(key, defValue);
    }

    /**
     * 获取设置名称
     *
     * @return
     */
    public String getPREFERENCE_NAME()
    {
        return PREFERENCE_NAME;
    }

    /**
     * 取得 String
     *
     * @param context
     * @param key
     * @return
     */
    public String getString(Context context, String key)
    {
        // Returns null when the key is missing.
        return getString(context, key, null);
    }

    /**
     * 取得 String
     *
     * @param context
     * @param key
     * @param defValue
     * @return
     */
    public String getString(Context context, String key, String defValue)
    {
        // 取得 preferences 对象
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return preferences.getString(key, defValue);
    }

    /**
     * 保存 Bitmap（JPEG 压缩后以 Base64 字符串存储）
     *
     * @param context
     * @param key
     * @param bitmap
     * @return
     */
    public boolean putBitmap(Context context, String key, Bitmap bitmap)
    {
        // 取得 preferences 对象
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        ByteArrayOutputStream oStream = new ByteArrayOutputStream();
        // JPEG at quality 50 is lossy and drops transparency, so getBitmap returns an altered copy
        // rather than an identical bitmap.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, oStream);
        byte[] b_array = oStream.toByteArray();
        // Base64.DEFAULT adds line breaks, which the DEFAULT decode in getBitmap accepts; both
        // sides must keep the same flags.
        String size = new String(Base64.encode(b_array, Base64.DEFAULT));
        editor.putString(key, size);

        // commit writes synchronously and returns whether it succeeded; the other put methods
        // behave the same.
        return editor.commit();
    }

    /**
     * 保存 boolean
     *
     * @param context
     * @param key
     * @param value
     * @return
     */
    public boolean putBoolean(Context context, String key, boolean value)
    {
        // 取得 preferences 对象
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean(key, value);

        return editor.commit();
    }

    /**
     * 保存 float
     *
     * @param context
     * @param key
     * @param value
     * @return
     */
    public boolean putFloat(Context context, String key, float value)
    {
        // 取得 preferences 对象
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putFloat(key, value);

        return editor.commit();
    }

    /**
     * 保存整型数字
     *
     * @param context
     * @param key
     * @param value
     * @return
     */
    public boolean putInt(Context context, String key, int value)
    {
        // 取得 preferences 对象
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putInt(key, value);

        return editor.commit();
    }

    /**
     * 保存Json对象
     *
     * @param context
     * @param key
     * @param value
     * @return
     */
    public boolean putJson(Context context, String key, JSONObject value)
    {
        // 取得 preferences 对象
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        // Only objects are stored here, though getJson also returns a JSONArray for text starting
        // with [.
        editor.putString(key, value.toString());

        return editor.commit();
    }

    /**
     * 保存长整型数字
     *
     * @param context
     * @param key
     * @param value
     * @return
     */
    public boolean putLong(Context context, String key, long value)
    {
        // 取得 preferences 对象
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putLong(key, value);

        return editor.commit();
    }

    /**
     * 保存字符串
     *
     * @param context
     * @param key
     * @param value
     * @return
     */
    public boolean putString(Context context, String key, String value)
    {
        // 取得 preferences 对象
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString(key, value);

        return editor.commit();
    }

    /**
     * 设置 配置文件名称
     *
     * @param PREFERENCE_NAME
     */
    public void setPREFERENCE_NAME(String PREFERENCE_NAME)
    {
        // Set this before any read or write. Every method reads the field at call time, so a later
        // rename points at a different file and leaves earlier data behind.
        this.PREFERENCE_NAME = PREFERENCE_NAME;
    }
}
