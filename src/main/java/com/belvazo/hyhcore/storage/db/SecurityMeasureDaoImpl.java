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

import com.belvazo.hyhcore.entity.SecurityMeasure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The SecurityMeasure table: one row per user and type, its immune code in the code column.
 */
public final class SecurityMeasureDaoImpl implements SecurityMeasureDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<SecurityMeasure> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<SecurityMeasure> deletionAdapter;

    private final SharedSQLiteStatement clearCodeStatement;

    public SecurityMeasureDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SecurityMeasure>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `SecurityMeasure` (`userId`,`code`,`type`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SecurityMeasure value) {
                stmt.bindLong(1, value.getUserId());
                if (value.getImmuneCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getImmuneCode());
                }
                stmt.bindLong(3, value.getType());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SecurityMeasure>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `SecurityMeasure` WHERE `userId` = ? AND `type` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SecurityMeasure value) {
                stmt.bindLong(1, value.getUserId());
                stmt.bindLong(2, value.getType());
            }
        };
        // The table has no deleted column: the row stays and its code is cleared.
        this.clearCodeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE SecurityMeasure SET code = NULL WHERE userId = ? AND type = ?";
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
    public Object insert(final SecurityMeasure obj, Continuation<? super Unit> continuation) {
        return write(() -> insertionAdapter.insert(obj), continuation);
    }

    @Override
    public Object save(final SecurityMeasure obj, Continuation<? super Unit> continuation) {
        return write(() -> insertionAdapter.insert(obj), continuation);
    }

    @Override
    public Object delete(final SecurityMeasure obj, Continuation<? super Unit> continuation) {
        return write(() -> deletionAdapter.handle(obj), continuation);
    }

    @Override
    public Object deleteAll(final SecurityMeasure[] obj, Continuation<? super Unit> continuation) {
        return write(() -> deletionAdapter.handleMultiple(obj), continuation);
    }

    @Override
    public Object insertAll(final SecurityMeasure[] obj, Continuation<? super Unit> continuation) {
        return write(() -> insertionAdapter.insert(Arrays.asList(obj)), continuation);
    }

    @Override
    public Object updateSecurityMeasure(final int userId, final int type, Continuation<? super Unit> continuation) {
        return write(() -> {
            final SupportSQLiteStatement stmt = clearCodeStatement.acquire();
            try {
                stmt.bindLong(1, userId);
                stmt.bindLong(2, type);
                stmt.executeUpdateDelete();
            } finally {
                clearCodeStatement.release(stmt);
            }
        }, continuation);
    }

    @Override
    public Object findSecurityMeasure(int userId, int type, Continuation<? super SecurityMeasure> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT `userId`,`code`,`type` FROM SecurityMeasure WHERE userId = ? AND type = ? LIMIT 1", 2);
        statement.bindLong(1, userId);
        statement.bindLong(2, type);
        return CoroutinesRoom.execute(database, false, () -> {
            List<SecurityMeasure> rows = read(statement);
            return rows.isEmpty() ? null : rows.get(0);
        }, continuation);
    }

    @Override
    public Object getAllSecurityMeasures(Continuation<? super List<SecurityMeasure>> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT `userId`,`code`,`type` FROM SecurityMeasure", 0);
        return CoroutinesRoom.execute(database, false, () -> read(statement), continuation);
    }

    private List<SecurityMeasure> read(RoomSQLiteQuery statement) {
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            final List<SecurityMeasure> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                SecurityMeasure measure = new SecurityMeasure(cursor.getInt(0), cursor.getInt(2));
                measure.setImmuneCode(cursor.isNull(1) ? null : cursor.getString(1));
                result.add(measure);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
