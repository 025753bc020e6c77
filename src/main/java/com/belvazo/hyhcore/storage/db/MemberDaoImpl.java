package com.belvazo.hyhcore.storage.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belvazo.hyhcore.entity.MemberInfo;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The member table (the member info of each user), written by hand like UserDaoImpl.
 */
public final class MemberDaoImpl implements MemberInfoDao {
    private static final String SELECT = "SELECT `facegroupenname`,`faceid`,`facetime`,`hyhscore`,`hyhscoretime`,`hyhlevel`,`hyhleveltime`,`hyhexp`,`hyhexptime`,`birthday`,`birthdaytime`,`nickname`,`nicknametime`,`hyhmedalidlisttime`,`userId` FROM `member` WHERE `userId` = ? LIMIT 1";

    private final RoomDatabase database;

    private final EntityInsertionAdapter<MemberInfo> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<MemberInfo> deletionAdapter;

    public MemberDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<MemberInfo>(database) {
            @Override
            public String createQuery() {
                // One row per userId: a newer row replaces the stored one.
                return "INSERT OR REPLACE INTO `member` (`facegroupenname`,`faceid`,`facetime`,`hyhscore`,`hyhscoretime`,`hyhlevel`,`hyhleveltime`,`hyhexp`,`hyhexptime`,`birthday`,`birthdaytime`,`nickname`,`nicknametime`,`hyhmedalidlisttime`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MemberInfo value) {
                if (value.getFacegroupenname() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFacegroupenname());
                }
                if (value.getFaceid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFaceid());
                }
                stmt.bindLong(3, value.getFacetime());
                stmt.bindDouble(4, value.getHyhscore());
                stmt.bindLong(5, value.getHyhscoretime());
                stmt.bindLong(6, value.getHyhlevel());
                stmt.bindLong(7, value.getHyhleveltime());
                stmt.bindLong(8, value.getHyhexp());
                stmt.bindLong(9, value.getHyhexptime());
                if (value.getBirthday() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBirthday());
                }
                stmt.bindLong(11, value.getBirthdaytime());
                if (value.getNickname() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getNickname());
                }
                stmt.bindLong(13, value.getNicknametime());
                stmt.bindLong(14, value.getHyhmedalidlisttime());
                stmt.bindLong(15, value.getUserId());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<MemberInfo>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `member` WHERE `userId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MemberInfo value) {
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
    public Object insert(final MemberInfo obj, Continuation<? super Unit> continuation) {
        return write(() -> insertionAdapter.insert(obj), continuation);
    }

    @Override
    public Object save(final MemberInfo obj, Continuation<? super Unit> continuation) {
        return write(() -> insertionAdapter.insert(obj), continuation);
    }

    @Override
    public Object delete(final MemberInfo obj, Continuation<? super Unit> continuation) {
        return write(() -> deletionAdapter.handle(obj), continuation);
    }

    @Override
    public Object deleteAll(final MemberInfo[] obj, Continuation<? super Unit> continuation) {
        return write(() -> deletionAdapter.handleMultiple(obj), continuation);
    }

    @Override
    public Object insertAll(final MemberInfo[] obj, Continuation<? super Unit> continuation) {
        return write(() -> insertionAdapter.insert(Arrays.asList(obj)), continuation);
    }

    @Override
    public MemberInfo findMember(int memberId) {
        database.assertNotSuspendingTransaction();
        return find(memberId);
    }

    /**
     * Reads the row of one userId, or null when there is none.
     */
    private MemberInfo find(int key) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(SELECT, 1);
        statement.bindLong(1, key);
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            final MemberInfo row = new MemberInfo();
                row.setFacegroupenname(cursor.getString(0));
                row.setFaceid(cursor.getString(1));
                row.setFacetime(cursor.getLong(2));
                row.setHyhscore(cursor.getFloat(3));
                row.setHyhscoretime(cursor.getLong(4));
                row.setHyhlevel(cursor.getInt(5));
                row.setHyhleveltime(cursor.getLong(6));
                row.setHyhexp(cursor.getInt(7));
                row.setHyhexptime(cursor.getLong(8));
                row.setBirthday(cursor.getString(9));
                row.setBirthdaytime(cursor.getLong(10));
                row.setNickname(cursor.getString(11));
                row.setNicknametime(cursor.getLong(12));
                row.setHyhmedalidlisttime(cursor.getLong(13));
                row.setUserId(cursor.getInt(14));
            return row;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
