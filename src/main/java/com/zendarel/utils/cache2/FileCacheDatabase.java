/*
 * Stores CacheEntry rows in table AdFileDataCache of database AdFileCache.db, built on
 * BaseDatabase. The constructor opens the database and creates the table. Each public query and
 * update method is synchronized and calls open(context) before working. The two overrides turn
 * rows into entries and entries into ContentValues through cursorToEntry and entryToValues.
 */
package com.zendarel.utils.cache2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zendarel.adutil.LogReporter;
import com.zendarel.utils.download.task.BaseDatabase;

import java.util.ArrayList;

/**
 * 文件缓存数据库 用于保存所有需要进行文件缓存的数据信息
 */
public class FileCacheDatabase extends BaseDatabase
{
    public FileCacheDatabase(Context context)
    {
        super(context,"AdFileCache.db");
        open(context);
        // IF NOT EXISTS lets this run on every construction without failing on an existing table;
        // id is assigned automatically.
        execSql("CREATE TABLE IF NOT EXISTS AdFileDataCache ( id INTEGER DEFAULT '1' PRIMARY KEY AUTOINCREMENT, url TEXT,md5 TEXT,file_path TEXT,cache_state INTEGER,save_time INTEGER,file_suffix TEXT )");
    }

    @Override
    protected ContentValues toContentValues(Object object) {
        return entryToValues((CacheEntry) object);
    }

    @Override
    protected Object readRow(Cursor cursor){
        return cursorToEntry(cursor);
    }

    /**
     * 删除数据库中AdFileDataCache表 url = <code>url</code>
     * 的记录
     *
     * @param url 需要删除记录的文件URL
     * @return 受影响的Database行数，即删除AdFileDataCache记录的数量
     */
    synchronized public int deleteByUrl(String url)
    {
        open(this.context);
        // Removes every row with that URL and returns how many were removed.
        return delete("url=?", new String[]{url},"AdFileDataCache");
    }

    synchronized public long insertEntry(CacheEntry entry)
    {
        open(this.context);
        return insert(entry,"AdFileDataCache");
    }

    protected CacheEntry cursorToEntry(Cursor cursor)
    {
        CacheEntry entry = null;
        // 若Cursor对象为空，则返回null
        if (cursor == null || cursor == null) {
            // A null cursor yields a null entry.
            return null;
        }

        try {
            entry = new CacheEntry();
            // A missing column throws from getColumnIndexOrThrow; the exception is caught and
            // logged, and the partly filled entry is still returned rather than null.
            entry.url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
            entry.md5= cursor.getString(cursor.getColumnIndexOrThrow("md5"));
            entry.fileSuffix = cursor.getString(cursor.getColumnIndexOrThrow("file_suffix"));
            entry.cacheState = cursor.getInt(cursor.getColumnIndexOrThrow("cache_state"));
            entry.filePath = cursor.getString(cursor.getColumnIndexOrThrow("file_path"));
            entry.saveTime = cursor.getLong(cursor.getColumnIndexOrThrow("save_time"));
        } catch (Exception e) {
            e.printStackTrace();
            LogReporter.logCacheError(1, e.getMessage(), null);
        }
        return entry;
    }


    synchronized public ArrayList<CacheEntry> queryAll()
    {
        open(this.context);
        return queryAll("AdFileDataCache");
    }

    /**
     * 将CacheEntry对象转换为ContentValues对象
     *
     * @param entry 要转换的CacheEntry对象
     */
    protected ContentValues entryToValues(CacheEntry entry)
    {
        ContentValues values;

        // 若CacheEntry对象为空，则返回null
        if (entry == null) {
            return null;
        }

        // 开始转换
        try {
            values = new ContentValues();
            // Null fields are left out, so their columns stay NULL in the row.
            if(entry.url != null){
                values.put("url", entry.url);
            }
            if(entry.md5 != null){
                values.put("md5", entry.md5);
            }
            if(entry.fileSuffix != null){
                values.put("file_suffix", entry.fileSuffix);
            }
            // cache_state is always written, 1 unless changed.
            values.put("cache_state", entry.cacheState);
            if(entry.filePath != null){
                values.put("file_path", entry.filePath);
            }
            // A saveTime of 0 is left out, so the column stays NULL.
            if(entry.saveTime!= 0){
                values.put("save_time", entry.saveTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogReporter.logCacheError(1, e.getMessage(), null);
            // Any conversion error returns null instead of partial values.
            return null;
        }

        return values;
    }
}
