/*
 * Generic SQLite access layer: a subclass supplies toContentValues and readRow to map one T to and
 * from a row, and these synchronized helpers run insert, update, delete and query against a named
 * table. The database handle lives in the shared database field and stays null until open
 * succeeds, so open must be called before any other helper. close releases the handle, and a later
 * open reopens it. Results pass through the SQLiteDatabase return values, with -1 meaning a failed
 * mapping or insert.
 */
package com.zendarel.utils.download.task;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zendarel.adutil.LogReporter;
import com.zendarel.adutil.Logger;

import java.util.ArrayList;

public abstract class BaseDatabase<T> {

    protected Context context;
    protected String dbName;

    public BaseDatabase(Context context, String dbName) {
        this.context = context;
        this.dbName = dbName;
    }

    /**
     * Null until open succeeds; every helper except open, close and execSql dereferences it
     * without a check.
     */
    protected SQLiteDatabase database;

    /**
     * 根据id删除记录
     */
    protected synchronized int deleteById(long id, String table) {
        // The clause is built by concatenation, so id 7 becomes "id=7" with no bound arguments;
        // the deleted row count is returned.
        return delete("id=" + id, null, table);
    }

    /**
     * 根据id更新记录
     */
    protected synchronized int updateById(T object, long id, String table) {

        return update(object, "id=" + id, null, table);
    }

    /**
     * 根据条件更新记录
     */
    protected synchronized int update(T object, String whereClause, String[] whereArgs, String table) {

        // A null mapping skips the write and yields -1, which differs from the 0 that SQLite
        // returns when no row matches.
        ContentValues values = toContentValues(object);
        if (values != null) {
            return database.update(table, values, whereClause, whereArgs);
        }
        return -1;
    }

    /**
     * 删除
     */
    protected synchronized int delete(String whereClause, String[] whereArgs, String table) {

        return database.delete(table, whereClause, whereArgs);
    }

    protected synchronized long insert(T object, String table) {

        ContentValues values = toContentValues(object);
        if (values != null) {
            long flag;
            // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails (for
            // example, null for a NOT NULL column); that value is logged and returned unchanged.
            flag = database.insert(table, null, values);
            Logger.log("CommonDatabase", flag != -1 ? "插入成功：" + flag : "插入失败：" + flag);

            return flag;
        }
        return -1;
    }

    protected abstract ContentValues toContentValues(T object);

    @Override
    protected void finalize() throws Throwable {

        close();
        super.finalize();
    }

    /**
     * 打开数据库
     */
    protected synchronized boolean open(Context context) {

        // An open handle is reused; a null or closed handle is opened again with the given
        // context, so open works after close. Returns false only for a null context or a reported
        // SQLiteException.
        if (database == null || !database.isOpen()) {
            if (context != null) {
                try {
                    database = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
                } catch (SQLiteException err) {
                    LogReporter.logCacheError(1, "CommonDatabase" + err.getMessage(), null);
                    return false;
                }
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * 根据id查询记录
     */
    protected synchronized T queryById(long id, String table) {

        Cursor cursor = database.query(table, null, "id=" + id, null, null, null, null);
        T t;

        // Only the first row is mapped, and an empty result gives null; the cursor is closed on
        // both paths.
        if (cursor != null && cursor.moveToFirst()) {
            t = readRow(cursor);
            cursor.close();
            return t;
        }

        if (cursor != null) cursor.close();
        return null;
    }

    protected abstract T readRow(Cursor cursor);

    /**
     * 根据条件查询记录
     */
    protected synchronized ArrayList<T> queryList(String whereClause, String[] whereArgs, String table) {

        Cursor cursor = database.query(table, null, whereClause, whereArgs, null, null, null);
        // An empty result returns null rather than an empty list, and rows that readRow maps to
        // null are skipped, so the list can be shorter than the cursor.
        if (cursor != null && cursor.moveToFirst()) {
            ArrayList<T> list = new ArrayList<T>();
            do {
                T obj = readRow(cursor);
                if (obj != null)
                    list.add(obj);
            } while (cursor.moveToNext());
            cursor.close();
            return list;
        } else {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    /**
     * 关闭数据库
     */
    public synchronized void close() {
        // The field is kept after closing; open checks isOpen and reopens it.
        if (database != null && database.isOpen()) {
            database.close();
        }
    }

    /**
     * 执行其他sql操作
     */
    protected synchronized boolean execSql(String sql) {
        // Returns false without running anything when the handle is missing or closed, and false
        // after reporting when SQLite rejects the statement.
        if (database != null && database.isOpen()) {
            try {
                database.execSQL(sql);
            } catch (SQLiteException err) {
                LogReporter.logCacheError(1, "CommonDatabase" + err.getMessage(), null);
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 查询全部
     */
    protected synchronized ArrayList<T> queryAll(String table) {

        // A null selection matches every row; as in queryList, an empty table yields null.
        return queryList(null, null, table);
    }
}
