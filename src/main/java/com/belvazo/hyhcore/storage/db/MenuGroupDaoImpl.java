/*
 * Reads and writes menu groups and their menu items, kept in the `menugroup` and `menu` tables and
 * joined by the item's groupEnName matching the group's enName. Each write runs through
 * CoroutinesRoom.execute inside its own explicit transaction, which commits only if the statement
 * did not throw. getMenuGroupAndItems reads at most one group row, collects its enName as a key,
 * and then calls fillMenuItems to load that group's items with a single IN query before building
 * the MenuGroupAndItems result. delete and save hand the superclass's own implementations one Room
 * transaction, so the steps those implementations take commit or roll back together. All adapters
 * and statements share the one RoomDatabase passed to the constructor.
 */
package com.belvazo.hyhcore.storage.db;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belvazo.hyhcore.menu.model.MenuGroupAndItems;
import com.belvazo.hyhcore.menu.model.DataMenuGroup;
import com.belvazo.hyhcore.menu.model.DataMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Implements the abstract reads and writes of DataMenuGroupDao and wraps its inherited delete and
 * save in transactions.
 */
public final class MenuGroupDaoImpl extends DataMenuGroupDao {
    /**
     * Shared by every adapter, statement and query below, and used to open each transaction.
     */
    private final RoomDatabase database;

    /**
     * Writes a whole group row with INSERT OR REPLACE, so a new group that conflicts with an
     * existing row's unique key replaces that row instead of failing.
     */
    private final EntityInsertionAdapter<DataMenuGroup> menuGroupInsertionAdapter;

    /**
     * Writes item rows with INSERT OR ABORT, so a conflicting item makes the insert throw, and the
     * surrounding transaction in insertMenuItems then rolls back.
     */
    private final EntityInsertionAdapter<DataMenu> menuItemInsertionAdapter;

    /**
     * Compiled once and reused between calls; each use must acquire it, then release it in a
     * finally block.
     */
    private final SharedSQLiteStatement deleteMenuItemsStatement;

    /**
     * Reused in the same acquire and release pattern as deleteMenuItemsStatement, but it targets
     * the group table.
     */
    private final SharedSQLiteStatement deleteMenuGroupStatement;

    public MenuGroupDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.menuGroupInsertionAdapter = new EntityInsertionAdapter<DataMenuGroup>(database) {
            @Override
            public String createQuery() {
                // The four placeholders are bound in this column order by bind below: enName,
                // groupId, resource, validTime.
                return "INSERT OR REPLACE INTO `menugroup` (`enName`,`groupId`,`resource`,`validTime`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DataMenuGroup value) {
                // String fields are bound as SQL NULL when absent, while the int fields groupId
                // and validTime are always bound as numbers.
                if (value.getEnName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEnName());
                }
                stmt.bindLong(2, value.getGroupId());
                if (value.getResource() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getResource());
                }
                stmt.bindLong(4, value.getValidTime());
            }
        };
        this.menuItemInsertionAdapter = new EntityInsertionAdapter<DataMenu>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a rowId of 0 into NULL, so an item built with rowId 0 is
                // inserted without an explicit rowId value. Every other field keeps its bound
                // value.
                return "INSERT OR ABORT INTO `menu` (`rowId`,`menuid`,`parentId`,`enName`,`title`,`description`,`url`,`imageUrl`,`groupEnName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DataMenu value) {
                // Parameter 1 feeds the nullif above: for example, rowId 0 is stored as NULL,
                // while rowId 12 is stored as 12.
                stmt.bindLong(1, value.getRowId());
                stmt.bindLong(2, value.getId());
                stmt.bindLong(3, value.getParentId());
                if (value.getEnName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEnName());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTitle());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDescription());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUrl());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getImageUrl());
                }
                if (value.getGroupEnName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getGroupEnName());
                }
            }
        };
        // The single parameter is the group name, so this removes every item of one group at once.
        this.deleteMenuItemsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM menu WHERE groupEnName = ?";
                return _query;
            }
        };
        // Removes the group row whose enName equals the bound name; the group's items are not
        // touched here.
        this.deleteMenuGroupStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM menugroup WHERE enName = ?";
                return _query;
            }
        };
    }

    /**
     * Appends to each list in the map the menu rows whose groupEnName equals that list's key.
     * Callers must put a non-null list under every key before the call, because rows are added to
     * these existing lists in place and nothing is returned. Rows for a key that is not in the map
     * are never added.
     */
    private void fillMenuItems(final ArrayMap<String, ArrayList<DataMenu>> _map) {
        Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Split into chunks of at most 999 keys per query.
        if (_map.size() > 999) {
            // The chunk maps hold the caller's own list objects, so filling a chunk fills the
            // caller's lists. For example, 2100 keys are split into recursive calls of 999, 999
            // and 102 keys, which keeps each IN clause within SQLite's default limit of 999 bound
            // parameters.
            ArrayMap<String, ArrayList<DataMenu>> _tmpInnerMap = new ArrayMap<String, ArrayList<DataMenu>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // Once a chunk is full it is queried and replaced with a fresh map, and the
                // counter starts again from zero.
                if (_tmpIndex == 999) {
                    fillMenuItems(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<DataMenu>>(999);
                    _tmpIndex = 0;
                }
            }
            // Queries the remainder. When the key count is an exact multiple of 999, this is zero
            // and no extra query runs.
            if (_tmpIndex > 0) {
                fillMenuItems(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `rowId`,`menuid`,`parentId`,`enName`,`title`,`description`,`url`,`imageUrl`,`groupEnName` FROM `menu` WHERE `groupEnName` IN (");
        // appendPlaceholders writes one "?" per key, separated by commas; for example, three keys
        // give "IN (?,?,?)". The binding loop below fills them in key-set order.
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            // A null key is bound as NULL, and in SQL an IN test against NULL never matches, so a
            // null key's list stays empty.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The query runs without a cancellation signal, and the finally block below closes the
        // cursor on every path, including the early return.
        Cursor __cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _cursorIndexOfGroupEnName = CursorUtil.getColumnIndex(__cursor, "groupEnName");
            // Without the key column no row can be matched to a list, so the method leaves every
            // list unchanged.
            if (_cursorIndexOfGroupEnName == -1) {
                return;
            }
            // The remaining columns are optional: a missing int column gives 0 and a missing
            // string column gives null in the built item.
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndex(__cursor, "rowId");
            final int _cursorIndexOfMenuId = CursorUtil.getColumnIndex(__cursor, "menuid");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(__cursor, "parentId");
            final int _cursorIndexOfEnName = CursorUtil.getColumnIndex(__cursor, "enName");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(__cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(__cursor, "description");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(__cursor, "url");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(__cursor, "imageUrl");
            // This is the same column as the key lookup, read again so that it can become the
            // item's own groupEnName field.
            final int _cursorIndexOfGroupEnName_1 = CursorUtil.getColumnIndex(__cursor, "groupEnName");
            while (__cursor.moveToNext()) {
                final String _tmpKey = __cursor.getString(_cursorIndexOfGroupEnName);
                // Matches the row to its group's list by string equality. Rows whose key has no
                // list are skipped.
                ArrayList<DataMenu> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final DataMenu _item_1;
                    final int _tmpRowId;
                    if (_cursorIndexOfRowId == -1) {
                        _tmpRowId = 0;
                    } else {
                        _tmpRowId = __cursor.getInt(_cursorIndexOfRowId);
                    }
                    final int _tmpMenuId;
                    if (_cursorIndexOfMenuId == -1) {
                        _tmpMenuId = 0;
                    } else {
                        _tmpMenuId = __cursor.getInt(_cursorIndexOfMenuId);
                    }
                    final int _tmpParentId;
                    if (_cursorIndexOfParentId == -1) {
                        _tmpParentId = 0;
                    } else {
                        _tmpParentId = __cursor.getInt(_cursorIndexOfParentId);
                    }
                    final String _tmpEnName;
                    if (_cursorIndexOfEnName == -1) {
                        _tmpEnName = null;
                    } else {
                        _tmpEnName = __cursor.getString(_cursorIndexOfEnName);
                    }
                    final String _tmpTitle;
                    if (_cursorIndexOfTitle == -1) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = __cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpDescription;
                    if (_cursorIndexOfDescription == -1) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = __cursor.getString(_cursorIndexOfDescription);
                    }
                    final String _tmpUrl;
                    if (_cursorIndexOfUrl == -1) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = __cursor.getString(_cursorIndexOfUrl);
                    }
                    final String _tmpImageUrl;
                    if (_cursorIndexOfImageUrl == -1) {
                        _tmpImageUrl = null;
                    } else {
                        _tmpImageUrl = __cursor.getString(_cursorIndexOfImageUrl);
                    }
                    final String _tmpGroupEnName;
                    if (_cursorIndexOfGroupEnName_1 == -1) {
                        _tmpGroupEnName = null;
                    } else {
                        _tmpGroupEnName = __cursor.getString(_cursorIndexOfGroupEnName_1);
                    }
                    // Argument order must match the DataMenu constructor: rowId, menuid, parentId,
                    // enName, title, description, url, imageUrl, groupEnName.
                    _item_1 = new DataMenu(_tmpRowId,_tmpMenuId,_tmpParentId,_tmpEnName,_tmpTitle,_tmpDescription,_tmpUrl,_tmpImageUrl,_tmpGroupEnName);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            __cursor.close();
        }
    }

    @Override
    protected Object insertMenuGroup(final DataMenuGroup info,
            Continuation<? super Unit> continuation) {
        // true tells CoroutinesRoom that the work runs in a transaction; the callable below still
        // opens and closes that transaction itself.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    menuGroupInsertionAdapter.insert(info);
                    // This is reached only if the insert did not throw. Without it, endTransaction
                    // rolls the insert back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    protected Object insertMenuItems(final List<DataMenu> menuItems,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Every item in the list is inserted inside one transaction, so a single
                    // conflicting item rolls back all of them. An empty list commits with no rows
                    // written.
                    menuItemInsertionAdapter.insert(menuItems);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteMenuGroupByName(final String groupName,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired and bound before the transaction begins, and
                // the finally block releases it even when the delete throws. A null name is bound
                // as NULL, and since "enName = NULL" matches no row, nothing is deleted.
                final SupportSQLiteStatement _stmt = deleteMenuGroupStatement.acquire();
                if (groupName == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, groupName);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteMenuGroupStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteMenuItemsByGroupName(final String groupName,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Mirrors deleteMenuGroupByName but clears the menu table by groupEnName; the
                // group row itself remains.
                final SupportSQLiteStatement _stmt = deleteMenuItemsStatement.acquire();
                if (groupName == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, groupName);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteMenuItemsStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final DataMenuGroup info, Continuation<? super Unit> continuation) {
        // withTransaction runs the superclass delete in a single transaction and passes it
        // transactionContinuation, so database calls made with that continuation join the same
        // transaction.
        return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> transactionContinuation) {
                return MenuGroupDaoImpl.super.delete(info, transactionContinuation);
            }
        }, continuation);
    }

    @Override
    public Object getMenuGroupAndItems(final String groupName,
            Continuation<? super MenuGroupAndItems> continuation) {
        // LIMIT 1 means at most one group row is read, even if several rows share the name.
        final String _sql = "SELECT `menugroup`.`enName` AS `enName`, `menugroup`.`groupId` AS `groupId`, `menugroup`.`resource` AS `resource`, `menugroup`.`validTime` AS `validTime` FROM menugroup WHERE enName = ? LIMIT 1";
        // The query is acquired and bound on the calling thread before the work is scheduled. The
        // finally block inside the callable releases it once the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (groupName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, groupName);
        }
        return CoroutinesRoom.execute(database, true, new Callable<MenuGroupAndItems>() {
            @Override
            public MenuGroupAndItems call() throws Exception {
                // The group row and its items are read inside one transaction, so both queries see
                // the same database state.
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "enName");
                        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                        final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
                        final int _cursorIndexOfValidTime = CursorUtil.getColumnIndexOrThrow(_cursor, "validTime");
                        final ArrayMap<String, ArrayList<DataMenu>> _collectionMenuItems = new ArrayMap<String, ArrayList<DataMenu>>();
                        // The first pass over the cursor only collects keys, creating one empty
                        // list per distinct enName so that fillMenuItems has a list to fill for
                        // each key.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfEnName);
                            if (_collectionMenuItems.get(_tmpKey) == null) {
                                _collectionMenuItems.put(_tmpKey, new ArrayList<DataMenu>());
                            }
                        }
                        // Rewinds the cursor after the key pass; the result row is then read again
                        // with moveToFirst.
                        _cursor.moveToPosition(-1);
                        fillMenuItems(_collectionMenuItems);
                        final MenuGroupAndItems _result;
                        if (_cursor.moveToFirst()) {
                            final DataMenuGroup _tmpMenuGroup;
                            // The group object is null only when all four columns are NULL. A row
                            // with at least one non-null column is always built into a
                            // DataMenuGroup.
                            if (!(_cursor.isNull(_cursorIndexOfEnName) && _cursor.isNull(_cursorIndexOfGroupId) && _cursor.isNull(_cursorIndexOfResource) && _cursor.isNull(_cursorIndexOfValidTime))) {
                                final String _tmpEnName;
                                _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
                                final int _tmpGroupId;
                                _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
                                final String _tmpResource;
                                _tmpResource = _cursor.getString(_cursorIndexOfResource);
                                final int _tmpValidTime;
                                _tmpValidTime = _cursor.getInt(_cursorIndexOfValidTime);
                                _tmpMenuGroup = new DataMenuGroup(_tmpEnName,_tmpGroupId,_tmpResource,_tmpValidTime);
                            } else {
                                _tmpMenuGroup = null;
                            }
                            ArrayList<DataMenu> _tmpMenuItemsCollection;
                            // The item list is found by the same enName key that the first pass
                            // stored. The fallback gives an empty list rather than null when no
                            // list is found under that key.
                            _tmpMenuItemsCollection = _collectionMenuItems.get(_cursor.getString(_cursorIndexOfEnName));
                            if (_tmpMenuItemsCollection == null) {
                                _tmpMenuItemsCollection = new ArrayList<DataMenu>();
                            }
                            _result = new MenuGroupAndItems(_tmpMenuGroup,_tmpMenuItemsCollection);
                        } else {
                            // No matching group row means the whole result is null; it is never a
                            // MenuGroupAndItems holding a null group.
                            _result = null;
                        }
                        // This runs only after the result is fully built, so an error while
                        // reading ends the transaction without marking it successful.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object save(final DataMenuGroup info, Continuation<? super Unit> continuation) {
        // Like delete, this runs the superclass save inside one transaction so that its steps
        // commit or roll back together.
        return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> transactionContinuation) {
                return MenuGroupDaoImpl.super.save(info, transactionContinuation);
            }
        }, continuation);
    }
}
