package com.cmic.sso.sdk.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * CMICProvider 的数据库：表 cmicks 保存 token 序号 sqn
 */
public class SdkDbHelper extends SQLiteOpenHelper {

    public SdkDbHelper(Context context) {
        super(context, "cmicks.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS cmicks (id INTEGER PRIMARY KEY, sqn INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
