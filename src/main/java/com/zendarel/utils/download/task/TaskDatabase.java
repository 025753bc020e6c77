/*
 * Stores DownloadTask records in a single SQLite table, DownloadTask6, by plugging taskToValues
 * and readTask into BaseDatabase's generic insert, update, delete and query helpers. The
 * constructor opens the database and creates the table if it is absent. Each public method then
 * calls open again before touching the handle, so it keeps working after close. Lookups exist by
 * id, url and fsname, plus a full listing. All public methods are synchronized on the instance,
 * which serializes access from several threads.
 */
package com.zendarel.utils.download.task;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

public class TaskDatabase extends BaseDatabase<DownloadTask> {

    public TaskDatabase(Context context) {

        // Opens the file and creates the table before any query, because BaseDatabase's helpers
        // assume an open handle and an existing table.
        super(context, "donwload_task.db");

        this.open(context);

        // IF NOT EXISTS leaves an existing table untouched, so a column added to this statement
        // does not appear in a database file that already has the table.
        this.execSql("CREATE TABLE IF NOT EXISTS DownloadTask6 (" +
                " id INTEGER DEFAULT '1' PRIMARY KEY AUTOINCREMENT, " +
                "type INTEGER, " +
                "url TEXT NOT NULL, " +
                "title TEXT, " +
                "retry_cnt INTEGER, " +
                "view INTEGER, " +
                "specified_path TEXT, " +
                "file_path TEXT, " +
                "mime_type TEXT, " +
                "status INTEGER, " +
                "error_code INTEGER, " +
                "total_length INTEGER, " +
                "current_length INTEGER, " +
                "visibility INTEGER, " +
                "foreground INTEGER, " +
                "delete_db INTEGER, " +
                "cover INTEGER, " +
                "range INTEGER, " +
                "etag TEXT, " +
                "additional_info TEXT, " +
                "fsname TEXT, " +
                "post_data BLOB)");
    }

    @Override
    protected ContentValues toContentValues(DownloadTask object) {

        return taskToValues(object);
    }

    @Override
    protected DownloadTask readRow(Cursor cursor) {

        return readTask(cursor);
    }

    /**
     * 更新任务
     * 路径下载数据库执行操作
     */
    public synchronized int updateTask(DownloadTask task) {

        // Reopens the handle if close was called; if that open fails, the handle stays null or
        // closed and the following database call throws.
        this.open(this.context);
        // The row is matched by task.id, so the task must carry the id returned by insertTask or
        // read from the table; with AUTOINCREMENT ids starting at 1, id 0 matches nothing and 0 is
        // returned.
        return this.updateById(task, task.id, "DownloadTask6");
    }

    /**
     * 下载任务数据库查询
     */
    public synchronized DownloadTask getTaskById(long id) {

        this.open(this.context);
        return this.queryById(id, "DownloadTask6");
    }

    protected DownloadTask readTask(Cursor cursor) {

        if (cursor != null) {
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so the
            // cursor must select every column, as the null projections here do.
            int type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
            int downloadId = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
            String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
            String fsname = cursor.getString(cursor.getColumnIndexOrThrow("fsname"));
            String url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
            String filePath = cursor.getString(cursor.getColumnIndexOrThrow("file_path"));
            String specifiedPath = cursor.getString(cursor.getColumnIndexOrThrow("specified_path"));
            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
            int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
            int errorCode = cursor.getInt(cursor.getColumnIndexOrThrow("error_code"));
            long totalLength = cursor.getLong(cursor.getColumnIndexOrThrow("total_length"));
            long currentLength = cursor.getLong(cursor.getColumnIndexOrThrow("current_length"));
            // Booleans were written as 1 or 0; any other value, including a NULL column read as 0,
            // becomes false.
            boolean visibility = cursor.getInt(cursor.getColumnIndexOrThrow("visibility")) == 1 ? true : false;
            boolean foreground = cursor.getInt(cursor.getColumnIndexOrThrow("foreground")) == 1 ? true : false;
            boolean view = cursor.getInt(cursor.getColumnIndexOrThrow("view")) == 1 ? true : false;
            boolean cover = cursor.getInt(cursor.getColumnIndexOrThrow("cover")) == 1 ? true : false;
            boolean deleteDb = cursor.getInt(cursor.getColumnIndexOrThrow("delete_db")) == 1 ? true : false;
            boolean range = cursor.getInt(cursor.getColumnIndexOrThrow("range")) == 1 ? true : false;
            String etag = cursor.getString(cursor.getColumnIndexOrThrow("etag"));
            int retryCnt = cursor.getInt(cursor.getColumnIndexOrThrow("retry_cnt"));
            String additional_info = cursor.getString(cursor.getColumnIndexOrThrow("additional_info"));
            // Returns the stored bytes, or null for a NULL column.
            byte[] post_data = cursor.getBlob(cursor.getColumnIndexOrThrow("post_data"));

            DownloadTask downloadTask = new DownloadTask(downloadId, type, title,
                    url, filePath, specifiedPath, mimeType, status, errorCode, totalLength, currentLength, visibility,
                    etag, retryCnt, foreground, view, range, cover, deleteDb, additional_info, post_data, fsname);

            return downloadTask;
        }
        return null;
    }

    /**
     * 路径数据库查询
     * 根据url查询下载任务
     */
    public synchronized DownloadTask getTaskByUrl(String url) {

        this.open(this.context);
        // The url is bound as a selection argument, so quotes in it need no escaping; with no
        // ordering, SQLite decides which of several matching rows comes first.
        Cursor cursor = this.database.query("DownloadTask6", null, "url=?", new String[]{url}, null, null, null);
        DownloadTask task;

        if (cursor != null && cursor.moveToFirst()) {

            // readTask returns null only for a null cursor, so this loop stops at the first row.
            do {
                task = this.readTask(cursor);
                if (task != null)
                    break;
            } while (cursor.moveToNext());
            cursor.close();
            return task;
        }

        if (cursor != null) cursor.close();
        return null;
    }

    /**
     * 获取到所有下载任务
     */
    public synchronized ArrayList<DownloadTask> getAllTasks() {

        this.open(this.context);
        // Returns null, not an empty list, when the table has no rows.
        return this.queryAll("DownloadTask6");
    }

    /**
     * 通过id删除下载任务
     */
    public synchronized int deleteTaskById(long id) {

        this.open(this.context);
        return this.deleteById(id, "DownloadTask6");
    }

    /**
     * 添加下载任务
     * 路径下载数据库执行操作
     */
    public synchronized long insertTask(DownloadTask task) {

        this.open(this.context);
        // The new row id is returned but not stored into the task, so callers must setId it before
        // updateTask; a null url breaks NOT NULL and yields -1.
        return this.insert(task, "DownloadTask6");
    }

    /**
     * 根据fsname查询下载任务
     */
    public synchronized DownloadTask getTaskByFsname(String name) {

        this.open(context);
        // Same first-match lookup as getTaskByUrl, keyed on fsname.
        Cursor cursor = this.database.query("DownloadTask6", null, "fsname=?", new String[]{name}, null, null, null);
        DownloadTask task;

        if (cursor != null && cursor.moveToFirst()) {
            do {
                task = this.readTask(cursor);
                if (task != null)
                    break;
            } while (cursor.moveToNext());
            cursor.close();
            return task;
        }

        if (cursor != null) cursor.close();
        return null;
    }

    protected ContentValues taskToValues(DownloadTask task) {

        // Neither id nor percent is put, so inserts let the table assign the id and updates leave
        // it unchanged; a null task gives null, which update and insert turn into -1.
        if (task != null) {
            ContentValues values = new ContentValues();
            values.put("type", task.type);
            values.put("url", task.url);
            values.put("post_data", task.postData);
            values.put("file_path", task.filePath);
            values.put("specified_path", task.specifiedPath);
            values.put("mime_type", task.mimeType);
            values.put("status", task.status);
            values.put("error_code", task.errorCode);
            values.put("total_length", task.totalLength);
            values.put("current_length", task.currentLength);
            // ContentValues stores Boolean values as integers 1 or 0, which matches the ==1 checks
            // in readTask.
            values.put("visibility", task.visibility);
            values.put("etag", task.etag);
            values.put("title", task.title);
            values.put("view", task.view);
            values.put("range", task.range);
            values.put("delete_db", task.deleteDb);
            values.put("retry_cnt", task.retryCnt);
            values.put("additional_info", task.additionalInfo);
            values.put("delete_db", task.deleteDb);
            values.put("cover", task.cover);
            values.put("foreground", task.foreground);
            values.put("foreground", task.foreground);
            values.put("specified_path", task.specifiedPath);
            values.put("fsname", task.fsname);
            return values;
        }
        return null;
    }
}
