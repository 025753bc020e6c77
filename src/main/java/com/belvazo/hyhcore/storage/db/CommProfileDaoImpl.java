package com.belvazo.hyhcore.storage.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belvazo.hyhcore.entity.CommProfile;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The CommProfile table (the account summary of each user), written by hand like UserDaoImpl.
 */
public final class CommProfileDaoImpl implements CommProfileDao {
    private static final String SELECT = "SELECT `userId`,`feeValidTime`,`flowValidTime`,`flowCoinTime`,`scoreValidTime`,`starValidTime`,`feebalance`,`feenow`,`feeunit`,`totalflow`,`usageflow`,`leftflow`,`overflow`,`flowunit`,`flowbillleftday`,`flowbilltotalday`,`leftscore`,`starlevel`,`starstartdate`,`starenddate`,`flowcoincount` FROM `CommProfile` WHERE `userId` = ? LIMIT 1";

    private final RoomDatabase database;

    private final EntityInsertionAdapter<CommProfile> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<CommProfile> deletionAdapter;

    public CommProfileDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CommProfile>(database) {
            @Override
            public String createQuery() {
                // One row per userId: a newer row replaces the stored one.
                return "INSERT OR REPLACE INTO `CommProfile` (`userId`,`feeValidTime`,`flowValidTime`,`flowCoinTime`,`scoreValidTime`,`starValidTime`,`feebalance`,`feenow`,`feeunit`,`totalflow`,`usageflow`,`leftflow`,`overflow`,`flowunit`,`flowbillleftday`,`flowbilltotalday`,`leftscore`,`starlevel`,`starstartdate`,`starenddate`,`flowcoincount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommProfile value) {
                stmt.bindLong(1, value.getUserId());
                stmt.bindLong(2, value.getFeeValidTime());
                stmt.bindLong(3, value.getFlowValidTime());
                stmt.bindLong(4, value.getFlowCoinTime());
                stmt.bindLong(5, value.getScoreValidTime());
                stmt.bindLong(6, value.getStarValidTime());
                stmt.bindDouble(7, value.getFeebalance());
                stmt.bindDouble(8, value.getFeenow());
                if (value.getFeeunit() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFeeunit());
                }
                stmt.bindDouble(10, value.getTotalflow());
                stmt.bindDouble(11, value.getUsageflow());
                stmt.bindDouble(12, value.getLeftflow());
                stmt.bindDouble(13, value.getOverflow());
                if (value.getFlowunit() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getFlowunit());
                }
                stmt.bindLong(15, value.getFlowbillleftday());
                stmt.bindLong(16, value.getFlowbilltotalday());
                stmt.bindDouble(17, value.getLeftscore());
                stmt.bindLong(18, value.getStarlevel());
                stmt.bindLong(19, value.getStarstartdate());
                stmt.bindLong(20, value.getStarenddate());
                stmt.bindDouble(21, value.getFlowcoincount());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CommProfile>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `CommProfile` WHERE `userId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommProfile value) {
                stmt.bindLong(1, value.getUserId());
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
    public Object insert(final CommProfile obj, Continuation<? super Unit> continuation) {
        return write(() -> insertionAdapter.insert(obj), continuation);
    }

    @Override
    public Object save(final CommProfile obj, Continuation<? super Unit> continuation) {
        return write(() -> insertionAdapter.insert(obj), continuation);
    }

    @Override
    public Object delete(final CommProfile obj, Continuation<? super Unit> continuation) {
        return write(() -> deletionAdapter.handle(obj), continuation);
    }

    @Override
    public Object deleteAll(final CommProfile[] obj, Continuation<? super Unit> continuation) {
        return write(() -> deletionAdapter.handleMultiple(obj), continuation);
    }

    @Override
    public Object insertAll(final CommProfile[] obj, Continuation<? super Unit> continuation) {
        return write(() -> insertionAdapter.insert(Arrays.asList(obj)), continuation);
    }

    @Override
    public void saveProfile(CommProfile commProfile) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(commProfile);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public CommProfile getProfile(int userId) {
        database.assertNotSuspendingTransaction();
        return find(userId);
    }

    /**
     * Reads the row of one userId, or null when there is none.
     */
    private CommProfile find(int key) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(SELECT, 1);
        statement.bindLong(1, key);
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            final CommProfile row = new CommProfile();
                row.setUserId(cursor.getInt(0));
                row.setFeeValidTime(cursor.getLong(1));
                row.setFlowValidTime(cursor.getLong(2));
                row.setFlowCoinTime(cursor.getLong(3));
                row.setScoreValidTime(cursor.getLong(4));
                row.setStarValidTime(cursor.getLong(5));
                row.setFeebalance(cursor.getFloat(6));
                row.setFeenow(cursor.getFloat(7));
                row.setFeeunit(cursor.getString(8));
                row.setTotalflow(cursor.getFloat(9));
                row.setUsageflow(cursor.getFloat(10));
                row.setLeftflow(cursor.getFloat(11));
                row.setOverflow(cursor.getFloat(12));
                row.setFlowunit(cursor.getString(13));
                row.setFlowbillleftday(cursor.getInt(14));
                row.setFlowbilltotalday(cursor.getInt(15));
                row.setLeftscore(cursor.getFloat(16));
                row.setStarlevel(cursor.getInt(17));
                row.setStarstartdate(cursor.getInt(18));
                row.setStarenddate(cursor.getInt(19));
                row.setFlowcoincount(cursor.getFloat(20));
            return row;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
