/*
 * Stand-in for the phone's contacts store (the system ContactsContract provider,
 * authority com.android.contacts), which Robolectric does not have: raw_contacts, data and
 * groups tables in an in-memory SQLite database, with the ContactsContract column names. A
 * Robolectric run registers it with Robolectric.setupContentProvider(ContactsProviderStandIn.class,
 * ContactsContract.AUTHORITY). Deleting a raw contact deletes its data rows.
 */
package standin.device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.List;

public class ContactsProviderStandIn extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase d) {
                StringBuilder data = new StringBuilder("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT");
                for (int i = 1; i <= 15; i++) {
                    data.append(", data").append(i).append(" TEXT");
                }
                d.execSQL(data.append(")").toString());
                d.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, deleted INTEGER DEFAULT 0, account_type TEXT, account_name TEXT)");
                d.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, deleted INTEGER DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        return true;
    }

    /** raw_contacts, data or groups, with an optional row id */
    private static String table(Uri uri) {
        List<String> seg = uri.getPathSegments();
        String t = seg.isEmpty() ? "" : seg.get(0);
        if (!t.equals("raw_contacts") && !t.equals("data") && !t.equals("groups")) {
            throw new IllegalArgumentException("Unknown URL " + uri);
        }
        return t;
    }

    private static String where(Uri uri, String selection) {
        List<String> seg = uri.getPathSegments();
        if (seg.size() < 2) {
            return selection;
        }
        String byId = "_id=" + Long.parseLong(seg.get(1));
        return selection == null ? byId : "(" + selection + ") AND " + byId;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query(table(uri), projection, where(uri, selection), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        // A row may come with no values at all (a new raw contact): name a column to hold NULL.
        String nullColumn = table.equals("raw_contacts") ? "account_type" : table.equals("data") ? "mimetype" : "title";
        long id = db.insert(table, nullColumn, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, where(uri, selection), args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        String table = table(uri);
        String where = where(uri, selection);
        if (table.equals("raw_contacts")) {
            // The rows are picked before their data goes, as the selection may look at the data.
            StringBuilder ids = new StringBuilder("-1");
            try (Cursor c = db.query(table, new String[]{"_id"}, where, args, null, null, null)) {
                while (c.moveToNext()) {
                    ids.append(',').append(c.getLong(0));
                }
            }
            db.delete("data", "raw_contact_id IN (" + ids + ")", null);
            return db.delete(table, "_id IN (" + ids + ")", null);
        }
        return db.delete(table, where, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
