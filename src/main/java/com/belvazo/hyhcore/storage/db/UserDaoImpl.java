/*
 * Reads and writes user rows in the `users` table through Room adapters, running each write as its
 * own coroutine task inside an explicit transaction that commits only if the statement did not
 * throw. Inserts replace any conflicting row, deletes match on id alone, and updates rewrite every
 * column of the row with the given id. getAllUsers reads the whole table in one query, outside any
 * transaction, and builds one DataUser per row. save delegates to insert, so saving an existing
 * user overwrites its whole row.
 */
package com.belvazo.hyhcore.storage.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belvazo.hyhcore.user.DataUser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements UserDao; updateUser is an additional public method of this class.
 */
public final class UserDaoImpl implements UserDao {
    /**
     * Shared by the three adapters and by every query and transaction in this class.
     */
    private final RoomDatabase database;

    /**
     * INSERT OR REPLACE means that inserting a user whose row conflicts on a unique key replaces
     * that row.
     */
    private final EntityInsertionAdapter<DataUser> userInsertionAdapter;

    /**
     * Binds only the user id, so a delete removes the row with that id, whatever the other fields
     * of the passed object hold.
     */
    private final EntityDeletionOrUpdateAdapter<DataUser> userDeletionAdapter;

    /**
     * UPDATE OR ABORT makes a constraint conflict throw instead of silently skipping the row.
     */
    private final EntityDeletionOrUpdateAdapter<DataUser> userUpdateAdapter;

    public UserDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.userInsertionAdapter = new EntityInsertionAdapter<DataUser>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `users` (`id`,`second_id`,`session_id`,`user_name`,`scheme`,`last_login_attempt`,`last_login`,`ver`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DataUser value) {
                // The eight values are bound in the same order as the column list of the INSERT
                // statement.
                stmt.bindLong(1, value.getUserId());
                if (value.getSecondId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSecondId());
                }
                if (value.getSessionId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSessionId());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserName());
                }
                stmt.bindLong(5, value.getScheme());
                stmt.bindLong(6, value.getLastLoginAttemptTime());
                stmt.bindLong(7, value.getLastLoginTimestamp());
                stmt.bindLong(8, value.getVer());
            }
        };
        this.userDeletionAdapter = new EntityDeletionOrUpdateAdapter<DataUser>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `users` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DataUser value) {
                stmt.bindLong(1, value.getUserId());
            }
        };
        this.userUpdateAdapter = new EntityDeletionOrUpdateAdapter<DataUser>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `users` SET `id` = ?,`second_id` = ?,`session_id` = ?,`user_name` = ?,`scheme` = ?,`last_login_attempt` = ?,`last_login` = ?,`ver` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DataUser value) {
                // Parameters 1 to 8 set the new column values, including id, and parameter 9
                // selects the row to change.
                stmt.bindLong(1, value.getUserId());
                if (value.getSecondId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSecondId());
                }
                if (value.getSessionId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSessionId());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserName());
                }
                stmt.bindLong(5, value.getScheme());
                stmt.bindLong(6, value.getLastLoginAttemptTime());
                stmt.bindLong(7, value.getLastLoginTimestamp());
                stmt.bindLong(8, value.getVer());
                // Both id parameters take getUserId, so this update can never move a row to a
                // different id.
                stmt.bindLong(9, value.getUserId());
            }
        };
    }

    @Override
    public Object getAllUsers(Continuation<? super List<DataUser>> continuation) {
        // There is no ORDER BY, so callers must not rely on the order of the returned list.
        final String _sql = "SELECT `users`.`id` AS `id`, `users`.`second_id` AS `second_id`, `users`.`session_id` AS `session_id`, `users`.`user_name` AS `user_name`, `users`.`scheme` AS `scheme`, `users`.`last_login_attempt` AS `last_login_attempt`, `users`.`last_login` AS `last_login`, `users`.`ver` AS `ver` from users";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false runs this read outside a transaction; the statement has no parameters, as the 0
        // passed to acquire shows.
        return CoroutinesRoom.execute(database, false, new Callable<List<DataUser>>() {
            @Override
            public List<DataUser> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSecondId = CursorUtil.getColumnIndexOrThrow(_cursor, "second_id");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
                    final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
                    final int _cursorIndexOfLastLoginAttemptTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_login_attempt");
                    final int _cursorIndexOfLastLoginTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_login");
                    final int _cursorIndexOfVer = CursorUtil.getColumnIndexOrThrow(_cursor, "ver");
                    // The list is presized to the row count, and an empty table gives an empty
                    // list rather than null.
                    final List<DataUser> _result = new ArrayList<DataUser>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DataUser _item;
                        final int _tmpUserId;
                        _tmpUserId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpSecondId;
                        _tmpSecondId = _cursor.getString(_cursorIndexOfSecondId);
                        final String _tmpSessionId;
                        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        final String _tmpUserName;
                        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        final int _tmpScheme;
                        _tmpScheme = _cursor.getInt(_cursorIndexOfScheme);
                        final long _tmpLastLoginAttemptTime;
                        _tmpLastLoginAttemptTime = _cursor.getLong(_cursorIndexOfLastLoginAttemptTime);
                        final long _tmpLastLoginTimestamp;
                        _tmpLastLoginTimestamp = _cursor.getLong(_cursorIndexOfLastLoginTimestamp);
                        final int _tmpVer;
                        _tmpVer = _cursor.getInt(_cursorIndexOfVer);
                        // Argument order must match the DataUser constructor; the two login times
                        // are read as longs and the other number fields as ints.
                        _item = new DataUser(_tmpUserId,_tmpSecondId,_tmpSessionId,_tmpUserName,_tmpScheme,_tmpLastLoginAttemptTime,_tmpLastLoginTimestamp,_tmpVer);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Runs whether or not the read threw, so the cursor is always closed and the
                    // pooled statement returned.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final DataUser user, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Deletes by id; a user whose id is absent from the table deletes nothing and
                    // raises no error.
                    userDeletionAdapter.handle(user);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final DataUser[] users, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Every user in the array is deleted inside one transaction, so a failure part
                    // way through keeps all of the rows.
                    userDeletionAdapter.handleMultiple(users);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final DataUser[] users, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Inserts all users atomically: one failing row rolls back the whole array.
                    userInsertionAdapter.insert(users);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final DataUser user, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Because the insert uses OR REPLACE, inserting an existing id overwrites that
                    // row instead of throwing.
                    userInsertionAdapter.insert(user);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Saving writes the whole row: the insert replaces a row with the same id.
     */
    @Override
    public Object save(final DataUser user, Continuation<? super Unit> continuation) {
        return insert(user, continuation);
    }

    /**
     * Unlike save, this leaves the table unchanged when no row has the user's id; the count of
     * rows changed by handle is discarded.
     */
    public Object updateUser(final DataUser user, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The adapter binds the user's id both as a new value and as the WHERE key,
                    // and the transaction commits only if this line returns normally.
                    userUpdateAdapter.handle(user);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
