package com.chinamobile.icloud.im.log.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口调用结果的本地记录(接口号、状态、结果码)，由 LogHttpManager 上报
 */
public class LogDatabaseManager extends SQLiteOpenHelper {
    private static LogDatabaseManager instance;

    private LogDatabaseManager(Context context) {
        super(context, "icloud_interface_log.db", null, 1);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new LogDatabaseManager(context.getApplicationContext());
        }
    }

    public static LogDatabaseManager getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE interface_log (_id INTEGER PRIMARY KEY AUTOINCREMENT, interface INTEGER, status INTEGER, code INTEGER, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(int interfaceId, int status, int code) {
        ContentValues values = new ContentValues();
        values.put("interface", interfaceId);
        values.put("status", status);
        values.put("code", code);
        values.put("time", System.currentTimeMillis());
        getWritableDatabase().insert("interface_log", null, values);
    }

    /** 全部记录 */
    JSONArray readAll() throws JSONException {
        JSONArray rows = new JSONArray();
        try (Cursor c = getReadableDatabase().query("interface_log", null, null, null, null, null, "_id")) {
            while (c.moveToNext()) {
                rows.put(new JSONObject().put("interface", c.getInt(1)).put("status", c.getInt(2))
                        .put("code", c.getInt(3)).put("time", c.getLong(4)));
            }
        }
        return rows;
    }

    void clear() {
        getWritableDatabase().delete("interface_log", null, null);
    }
}
