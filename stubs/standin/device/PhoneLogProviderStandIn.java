/*
 * Stand-in for the phone's call log (the system CallLog provider, authority call_log) and SMS store
 * (the telephony provider's content://sms), which Robolectric does not have: one table in an
 * in-memory SQLite database, picked by the authority it is registered under (calls: name, number,
 * date, type, duration; sms: address, body, date, type, read), with the system's column names. A
 * Robolectric run registers it with Robolectric.setupContentProvider(PhoneLogProviderStandIn.class,
 * CallLog.AUTHORITY) and with the authority "sms".
 */
package standin.device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class PhoneLogProviderStandIn extends ContentProvider {
    private SQLiteDatabase db;
    private String table;

    @Override
    public void attachInfo(android.content.Context context, ProviderInfo info) {
        table = "sms".equals(info.authority) ? "sms" : "calls";
        super.attachInfo(context, info);
    }

    @Override
    public boolean onCreate() {
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase d) {
                d.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, number TEXT, date INTEGER, type INTEGER, duration INTEGER DEFAULT 0)");
                d.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT, body TEXT, date INTEGER, type INTEGER, read INTEGER DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query(table, projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert(table, null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table, values, selection, args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(table, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
