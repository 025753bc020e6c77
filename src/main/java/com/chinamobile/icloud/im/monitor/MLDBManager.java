package com.chinamobile.icloud.im.monitor;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 监控日志的本地库(表 monitor_log)
 */
public class MLDBManager extends SQLiteOpenHelper {
    private static MLDBManager instance;

    private MLDBManager(Context context) {
        super(context, "icloud_monitor_log.db", null, 1);
    }

    public static synchronized MLDBManager getInstance(Context context) {
        if (instance == null) {
            instance = new MLDBManager(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE monitor_log (_id INTEGER PRIMARY KEY AUTOINCREMENT, userid TEXT, whitelist TEXT, content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isExceedMaxNum(int max) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "monitor_log") > max;
    }

    public void deleteLogAllData() {
        getWritableDatabase().delete("monitor_log", null, null);
    }

    public void addLogData(String userId, String whiteList, String content) {
        ContentValues values = new ContentValues();
        values.put("userid", userId);
        values.put("whitelist", whiteList);
        values.put("content", content);
        getWritableDatabase().insert("monitor_log", null, values);
    }
}
