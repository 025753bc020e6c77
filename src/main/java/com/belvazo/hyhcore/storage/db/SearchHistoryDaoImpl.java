package com.belvazo.hyhcore.storage.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belvazo.hyhcore.entity.SearchHistory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The SearchHistory table: one row per user and keyword, written by hand like UserDaoImpl.
 */
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<SearchHistory> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<SearchHistory> deletionAdapter;

    private final SharedSQLiteStatement deleteByKeywordStatement;

    public SearchHistoryDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SearchHistory>(database) {
            @Override
            public String createQuery() {
                // A keyword searched again replaces its row, which renews its timestamp.
                return "INSERT OR REPLACE INTO `SearchHistory` (`userId`,`keyword`,`timestamp`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
                stmt.bindLong(1, value.getUserId());
                stmt.bindString(2, value.getKeyword());
                stmt.bindLong(3, value.getTimestamp());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SearchHistory>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `SearchHistory` WHERE `userId` = ? AND `keyword` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
                stmt.bindLong(1, value.getUserId());
                stmt.bindString(2, value.getKeyword());
            }
        };
        this.deleteByKeywordStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM SearchHistory WHERE keyword = ?";
            }
        };
    }

    private Object write(final Runnable work, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                work.run();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object insert(final SearchHistory obj, Continuation<? super Unit> continuation) {
        return write(() -> insertionAdapter.insert(obj), continuation);
    }

    @Override
    public Object save(final SearchHistory obj, Continuation<? super Unit> continuation) {
        return write(() -> insertionAdapter.insert(obj), continuation);
    }

    @Override
    public Object delete(final SearchHistory obj, Continuation<? super Unit> continuation) {
        return write(() -> deletionAdapter.handle(obj), continuation);
    }

    @Override
    public Object deleteAll(final SearchHistory[] obj, Continuation<? super Unit> continuation) {
        return write(() -> deletionAdapter.handleMultiple(obj), continuation);
    }

    @Override
    public Object insertAll(final SearchHistory[] obj, Continuation<? super Unit> continuation) {
        return write(() -> insertionAdapter.insert(Arrays.asList(obj)), continuation);
    }

    @Override
    public Object deleteSearchHistory(final String query, Continuation<? super Unit> continuation) {
        return write(() -> {
            final SupportSQLiteStatement stmt = deleteByKeywordStatement.acquire();
            try {
                stmt.bindString(1, query);
                stmt.executeUpdateDelete();
            } finally {
                deleteByKeywordStatement.release(stmt);
            }
        }, continuation);
    }

    @Override
    public Object findSearchHistory(int userId, String query, Continuation<? super SearchHistory> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT `userId`,`keyword`,`timestamp` FROM SearchHistory WHERE keyword = ? AND userId = ? LIMIT 1", 2);
        statement.bindString(1, query);
        statement.bindLong(2, userId);
        return CoroutinesRoom.execute(database, false, () -> {
            List<SearchHistory> rows = read(statement);
            return rows.isEmpty() ? null : rows.get(0);
        }, continuation);
    }

    @Override
    public Object getSearchHistories(int userId, Continuation<? super List<SearchHistory>> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT `userId`,`keyword`,`timestamp` FROM SearchHistory WHERE userId = ?", 1);
        statement.bindLong(1, userId);
        return CoroutinesRoom.execute(database, false, () -> read(statement), continuation);
    }

    private List<SearchHistory> read(RoomSQLiteQuery statement) {
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            final List<SearchHistory> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new SearchHistory(cursor.getInt(0), cursor.getString(1), cursor.getLong(2)));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
