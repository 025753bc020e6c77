/*
 * Backs the Room database with seven SQLite tables and hands out one shared DAO object per table
 * family. createOpenHelper wires a RoomOpenHelper delegate whose callbacks create, drop, open and
 * validate the schema. Room calls createAllTables on a fresh file and dropAllTables on a
 * destructive migration. onValidateSchema checks the file against the expected layout and must
 * agree column for column with the CREATE statements. createInvalidationTracker names the same
 * tables so observed queries learn of changes, the DAO getters build each implementation lazily
 * around this database, and clearAllTables empties the data while the schema stays.
 */
package com.belvazo.hyhcore.storage.db;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class HyhDatabase_Impl extends HyhDatabase {
  /**
   * Volatile so that the lock-free null check in getCommProfileDao sees an instance fully built
   * under the lock by another thread; it stays null until that getter first runs.
   */
  private volatile CommProfileDao commProfileDao;

  private volatile UserDao userDao;

  /**
   * Holds the MemberInfoDao, filled with a MemberDaoImpl by getMemberInfoDao using the same lazy,
   * volatile pattern.
   */
  private volatile MemberInfoDao memberDao;

  private volatile SecurityMeasureDao securityMeasureDao;

  private volatile SearchHistoryDao searchHistoryDao;

  /**
   * Filled by getDataMenuGroupDao with a MenuGroupDaoImpl on first use.
   */
  private volatile DataMenuGroupDao dataMenuGroupDao;

  /**
   * Lists the tables whose writes Room tracks, so observers of a query over any of them are told
   * after a change; a new table must be named here as well as in createAllTables, dropAllTables
   * and clearAllTables.
   */
  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    // Empty: no tracked table is mapped to a shadow table, so each name is tracked as itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty: the schema defines no views, so no view name has to be expanded into the tables
    // behind it.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "CommProfile","users","member","SecurityMeasure","SearchHistory","menugroup","menu");
  }

  /**
   * Builds the SQLite open helper that Room uses for its connections; the callback below decides
   * how an empty, outdated or mismatched file is handled.
   */
  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // 13 is the schema version; raising it needs a matching migration, or Room fails the open or,
    // when destructive fallback is allowed, calls dropAllTables then createAllTables. The two
    // strings after the delegate are the identity hash, which must equal the one written into
    // room_master_table, and a legacy hash.
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(configuration, new androidx.room.RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run on a file that already holds some tables; each statement
        // must stay in step with its TableInfo in onValidateSchema, or the next validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommProfile` (`userId` INTEGER NOT NULL, `feeValidTime` INTEGER NOT NULL, `flowValidTime` INTEGER NOT NULL, `flowCoinTime` INTEGER NOT NULL, `scoreValidTime` INTEGER NOT NULL, `starValidTime` INTEGER NOT NULL, `feebalance` REAL NOT NULL, `feenow` REAL NOT NULL, `feeunit` TEXT, `totalflow` REAL NOT NULL, `usageflow` REAL NOT NULL, `leftflow` REAL NOT NULL, `overflow` REAL NOT NULL, `flowunit` TEXT, `flowbillleftday` INTEGER NOT NULL, `flowbilltotalday` INTEGER NOT NULL, `leftscore` REAL NOT NULL, `starlevel` INTEGER NOT NULL, `starstartdate` INTEGER NOT NULL, `starenddate` INTEGER NOT NULL, `flowcoincount` REAL NOT NULL, PRIMARY KEY(`userId`))");
        // user_name is the only NOT NULL TEXT column in users; second_id and session_id may be
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `second_id` TEXT, `session_id` TEXT, `user_name` TEXT NOT NULL, `scheme` INTEGER NOT NULL, `last_login_attempt` INTEGER NOT NULL, `last_login` INTEGER NOT NULL, `ver` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `member` (`facegroupenname` TEXT, `faceid` TEXT, `facetime` INTEGER NOT NULL, `hyhscore` REAL NOT NULL, `hyhscoretime` INTEGER NOT NULL, `hyhlevel` INTEGER NOT NULL, `hyhleveltime` INTEGER NOT NULL, `hyhexp` INTEGER NOT NULL, `hyhexptime` INTEGER NOT NULL, `birthday` TEXT, `birthdaytime` INTEGER NOT NULL, `nickname` TEXT, `nicknametime` INTEGER NOT NULL, `hyhmedalidlisttime` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // Composite key: a user holds at most one SecurityMeasure row per type, and a second row
        // with the same userId and type clashes with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SecurityMeasure` (`userId` INTEGER NOT NULL, `code` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`userId`, `type`))");
        // Composite key on userId and keyword: a repeated keyword for the same user meets the
        // existing row instead of adding one, so each user's history holds a keyword once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`userId` INTEGER NOT NULL, `keyword` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`userId`, `keyword`))");
        // menugroup is keyed by its text enName, not by groupId, so two groups may share a groupId
        // but not a name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menugroup` (`enName` TEXT NOT NULL, `groupId` INTEGER NOT NULL, `resource` TEXT, `validTime` INTEGER NOT NULL, PRIMARY KEY(`enName`))");
        // rowId is an AUTOINCREMENT key, so SQLite does not hand out an id again after its row is
        // deleted; menuid, enName and groupEnName carry no uniqueness.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menu` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `menuid` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `enName` TEXT NOT NULL, `title` TEXT, `description` TEXT, `url` TEXT, `imageUrl` TEXT, `groupEnName` TEXT NOT NULL)");
        // room_master_table holds the schema's identity hash, which Room compares on open to
        // detect a file built for a different schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps a single row, so running createAllTables
        // again after a destructive migration overwrites the hash rather than adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a0c4ba2628f751d22b497a1d1051cfbc')");
      }

      // Runs on destructive migration; room_master_table is not dropped, and createAllTables later
      // replaces its row.
      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Drop order does not matter, since no table declares a foreign key to another.
        _db.execSQL("DROP TABLE IF EXISTS `CommProfile`");
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `member`");
        _db.execSQL("DROP TABLE IF EXISTS `SecurityMeasure`");
        _db.execSQL("DROP TABLE IF EXISTS `SearchHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `menugroup`");
        _db.execSQL("DROP TABLE IF EXISTS `menu`");
        // Callbacks hear of the data loss only after every drop has run; a null list means none
        // were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file and passes it to each registered callback
      // in list order.
      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mDatabase is set first, so the database object is in place before change tracking and
        // the callbacks use it.
        mDatabase = _db;
        // Change tracking is set up on this connection before the user callbacks receive it.
        HyhDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Drops any triggers that keep FTS tables in sync before migrations run; none of the
        // tables created here is an FTS table.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each table as found in the file with the layout expected from its entity, one
      // table at a time; the first mismatch returns at once, so tables further down are not
      // checked on that pass.
      @Override
      protected androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Capacity 21 equals the number of CommProfile columns put below.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsCommProfile = new HashMap<String, androidx.room.util.TableInfo.Column>(21);
        // Arguments are name, declared type, NOT NULL flag, position in the primary key (0 when
        // not part of it) and default value; userId is key column 1, matching PRIMARY KEY(userId).
        _columnsCommProfile.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        _columnsCommProfile.put("feeValidTime", new androidx.room.util.TableInfo.Column("feeValidTime", "INTEGER", true, 0, null, 1));
        _columnsCommProfile.put("flowValidTime", new androidx.room.util.TableInfo.Column("flowValidTime", "INTEGER", true, 0, null, 1));
        _columnsCommProfile.put("flowCoinTime", new androidx.room.util.TableInfo.Column("flowCoinTime", "INTEGER", true, 0, null, 1));
        _columnsCommProfile.put("scoreValidTime", new androidx.room.util.TableInfo.Column("scoreValidTime", "INTEGER", true, 0, null, 1));
        _columnsCommProfile.put("starValidTime", new androidx.room.util.TableInfo.Column("starValidTime", "INTEGER", true, 0, null, 1));
        // REAL here must match the REAL in CREATE TABLE; a column stored as INTEGER in the file
        // would show up as a mismatch.
        _columnsCommProfile.put("feebalance", new androidx.room.util.TableInfo.Column("feebalance", "REAL", true, 0, null, 1));
        _columnsCommProfile.put("feenow", new androidx.room.util.TableInfo.Column("feenow", "REAL", true, 0, null, 1));
        // feeunit and flowunit are the only nullable columns of this table, matching their plain
        // TEXT declarations.
        _columnsCommProfile.put("feeunit", new androidx.room.util.TableInfo.Column("feeunit", "TEXT", false, 0, null, 1));
        _columnsCommProfile.put("totalflow", new androidx.room.util.TableInfo.Column("totalflow", "REAL", true, 0, null, 1));
        _columnsCommProfile.put("usageflow", new androidx.room.util.TableInfo.Column("usageflow", "REAL", true, 0, null, 1));
        _columnsCommProfile.put("leftflow", new androidx.room.util.TableInfo.Column("leftflow", "REAL", true, 0, null, 1));
        _columnsCommProfile.put("overflow", new androidx.room.util.TableInfo.Column("overflow", "REAL", true, 0, null, 1));
        _columnsCommProfile.put("flowunit", new androidx.room.util.TableInfo.Column("flowunit", "TEXT", false, 0, null, 1));
        _columnsCommProfile.put("flowbillleftday", new androidx.room.util.TableInfo.Column("flowbillleftday", "INTEGER", true, 0, null, 1));
        _columnsCommProfile.put("flowbilltotalday", new androidx.room.util.TableInfo.Column("flowbilltotalday", "INTEGER", true, 0, null, 1));
        _columnsCommProfile.put("leftscore", new androidx.room.util.TableInfo.Column("leftscore", "REAL", true, 0, null, 1));
        _columnsCommProfile.put("starlevel", new androidx.room.util.TableInfo.Column("starlevel", "INTEGER", true, 0, null, 1));
        _columnsCommProfile.put("starstartdate", new androidx.room.util.TableInfo.Column("starstartdate", "INTEGER", true, 0, null, 1));
        _columnsCommProfile.put("starenddate", new androidx.room.util.TableInfo.Column("starenddate", "INTEGER", true, 0, null, 1));
        _columnsCommProfile.put("flowcoincount", new androidx.room.util.TableInfo.Column("flowcoincount", "REAL", true, 0, null, 1));
        // Both sets are empty: the entity declares no foreign key or index for this table.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysCommProfile = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesCommProfile = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoCommProfile = new androidx.room.util.TableInfo("CommProfile", _columnsCommProfile, _foreignKeysCommProfile, _indicesCommProfile);
        // Reads the table as it actually exists in the open file.
        final androidx.room.util.TableInfo _existingCommProfile = androidx.room.util.TableInfo.read(_db, "CommProfile");
        // Example: an older file whose CommProfile lacks flowcoincount reads back with 20 columns,
        // equals fails, and the invalid result carries both descriptions.
        if (! _infoCommProfile.equals(_existingCommProfile)) {
          // The message names the table and the entity class it maps to, then prints the expected
          // and found layouts side by side.
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "CommProfile(com.belvazo.hyhcore.entity.CommProfile).\n"
                  + " Expected:\n" + _infoCommProfile + "\n"
                  + " Found:\n" + _existingCommProfile);
        }
        // Same check for users, whose message names the entity class DataUser.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsUsers = new HashMap<String, androidx.room.util.TableInfo.Column>(8);
        _columnsUsers.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUsers.put("second_id", new androidx.room.util.TableInfo.Column("second_id", "TEXT", false, 0, null, 1));
        _columnsUsers.put("session_id", new androidx.room.util.TableInfo.Column("session_id", "TEXT", false, 0, null, 1));
        _columnsUsers.put("user_name", new androidx.room.util.TableInfo.Column("user_name", "TEXT", true, 0, null, 1));
        _columnsUsers.put("scheme", new androidx.room.util.TableInfo.Column("scheme", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("last_login_attempt", new androidx.room.util.TableInfo.Column("last_login_attempt", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("last_login", new androidx.room.util.TableInfo.Column("last_login", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("ver", new androidx.room.util.TableInfo.Column("ver", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesUsers = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoUsers = new androidx.room.util.TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final androidx.room.util.TableInfo _existingUsers = androidx.room.util.TableInfo.read(_db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "users(com.belvazo.hyhcore.user.DataUser).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // member check: 15 columns, with userId as the sole key column.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMember = new HashMap<String, androidx.room.util.TableInfo.Column>(15);
        _columnsMember.put("facegroupenname", new androidx.room.util.TableInfo.Column("facegroupenname", "TEXT", false, 0, null, 1));
        _columnsMember.put("faceid", new androidx.room.util.TableInfo.Column("faceid", "TEXT", false, 0, null, 1));
        _columnsMember.put("facetime", new androidx.room.util.TableInfo.Column("facetime", "INTEGER", true, 0, null, 1));
        _columnsMember.put("hyhscore", new androidx.room.util.TableInfo.Column("hyhscore", "REAL", true, 0, null, 1));
        _columnsMember.put("hyhscoretime", new androidx.room.util.TableInfo.Column("hyhscoretime", "INTEGER", true, 0, null, 1));
        _columnsMember.put("hyhlevel", new androidx.room.util.TableInfo.Column("hyhlevel", "INTEGER", true, 0, null, 1));
        _columnsMember.put("hyhleveltime", new androidx.room.util.TableInfo.Column("hyhleveltime", "INTEGER", true, 0, null, 1));
        _columnsMember.put("hyhexp", new androidx.room.util.TableInfo.Column("hyhexp", "INTEGER", true, 0, null, 1));
        _columnsMember.put("hyhexptime", new androidx.room.util.TableInfo.Column("hyhexptime", "INTEGER", true, 0, null, 1));
        _columnsMember.put("birthday", new androidx.room.util.TableInfo.Column("birthday", "TEXT", false, 0, null, 1));
        _columnsMember.put("birthdaytime", new androidx.room.util.TableInfo.Column("birthdaytime", "INTEGER", true, 0, null, 1));
        _columnsMember.put("nickname", new androidx.room.util.TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsMember.put("nicknametime", new androidx.room.util.TableInfo.Column("nicknametime", "INTEGER", true, 0, null, 1));
        _columnsMember.put("hyhmedalidlisttime", new androidx.room.util.TableInfo.Column("hyhmedalidlisttime", "INTEGER", true, 0, null, 1));
        // Columns are matched by name in the map, so userId coming last here and in the CREATE
        // statement has no effect on the comparison.
        _columnsMember.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysMember = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesMember = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoMember = new androidx.room.util.TableInfo("member", _columnsMember, _foreignKeysMember, _indicesMember);
        final androidx.room.util.TableInfo _existingMember = androidx.room.util.TableInfo.read(_db, "member");
        if (! _infoMember.equals(_existingMember)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "member(com.belvazo.hyhcore.entity.MemberInfo).\n"
                  + " Expected:\n" + _infoMember + "\n"
                  + " Found:\n" + _existingMember);
        }
        // SecurityMeasure check: 3 columns, two of them in the key.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSecurityMeasure = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsSecurityMeasure.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        _columnsSecurityMeasure.put("code", new androidx.room.util.TableInfo.Column("code", "TEXT", false, 0, null, 1));
        // Key position 2 makes type the second primary-key column after userId at 1, matching
        // PRIMARY KEY(userId, type).
        _columnsSecurityMeasure.put("type", new androidx.room.util.TableInfo.Column("type", "INTEGER", true, 2, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSecurityMeasure = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesSecurityMeasure = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoSecurityMeasure = new androidx.room.util.TableInfo("SecurityMeasure", _columnsSecurityMeasure, _foreignKeysSecurityMeasure, _indicesSecurityMeasure);
        final androidx.room.util.TableInfo _existingSecurityMeasure = androidx.room.util.TableInfo.read(_db, "SecurityMeasure");
        if (! _infoSecurityMeasure.equals(_existingSecurityMeasure)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "SecurityMeasure(com.belvazo.hyhcore.entity.SecurityMeasure).\n"
                  + " Expected:\n" + _infoSecurityMeasure + "\n"
                  + " Found:\n" + _existingSecurityMeasure);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSearchHistory = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsSearchHistory.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        // keyword is key column 2 and NOT NULL; timestamp is an ordinary column, so changing it
        // leaves a row's key unchanged.
        _columnsSearchHistory.put("keyword", new androidx.room.util.TableInfo.Column("keyword", "TEXT", true, 2, null, 1));
        _columnsSearchHistory.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesSearchHistory = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoSearchHistory = new androidx.room.util.TableInfo("SearchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final androidx.room.util.TableInfo _existingSearchHistory = androidx.room.util.TableInfo.read(_db, "SearchHistory");
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "SearchHistory(com.belvazo.hyhcore.entity.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        // menugroup check: the key is the TEXT column enName, and resource is the only nullable
        // column.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMenuGroup = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsMenuGroup.put("enName", new androidx.room.util.TableInfo.Column("enName", "TEXT", true, 1, null, 1));
        _columnsMenuGroup.put("groupId", new androidx.room.util.TableInfo.Column("groupId", "INTEGER", true, 0, null, 1));
        _columnsMenuGroup.put("resource", new androidx.room.util.TableInfo.Column("resource", "TEXT", false, 0, null, 1));
        _columnsMenuGroup.put("validTime", new androidx.room.util.TableInfo.Column("validTime", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysMenuGroup = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesMenuGroup = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoMenuGroup = new androidx.room.util.TableInfo("menugroup", _columnsMenuGroup, _foreignKeysMenuGroup, _indicesMenuGroup);
        final androidx.room.util.TableInfo _existingMenuGroup = androidx.room.util.TableInfo.read(_db, "menugroup");
        if (! _infoMenuGroup.equals(_existingMenuGroup)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "menugroup(com.belvazo.hyhcore.menu.model.DataMenuGroup).\n"
                  + " Expected:\n" + _infoMenuGroup + "\n"
                  + " Found:\n" + _existingMenuGroup);
        }
        // menu check: 9 columns with rowId as the only key column.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMenu = new HashMap<String, androidx.room.util.TableInfo.Column>(9);
        // The entry records only name, type, nullability, key position and default; no
        // AUTOINCREMENT flag is given.
        _columnsMenu.put("rowId", new androidx.room.util.TableInfo.Column("rowId", "INTEGER", true, 1, null, 1));
        _columnsMenu.put("menuid", new androidx.room.util.TableInfo.Column("menuid", "INTEGER", true, 0, null, 1));
        _columnsMenu.put("parentId", new androidx.room.util.TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
        _columnsMenu.put("enName", new androidx.room.util.TableInfo.Column("enName", "TEXT", true, 0, null, 1));
        _columnsMenu.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsMenu.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsMenu.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsMenu.put("imageUrl", new androidx.room.util.TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        // groupEnName is NOT NULL, so every menu row names a group, though no foreign key ties it
        // to menugroup.
        _columnsMenu.put("groupEnName", new androidx.room.util.TableInfo.Column("groupEnName", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysMenu = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesMenu = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoMenu = new androidx.room.util.TableInfo("menu", _columnsMenu, _foreignKeysMenu, _indicesMenu);
        final androidx.room.util.TableInfo _existingMenu = androidx.room.util.TableInfo.read(_db, "menu");
        if (! _infoMenu.equals(_existingMenu)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "menu(com.belvazo.hyhcore.menu.model.DataMenu).\n"
                  + " Expected:\n" + _infoMenu + "\n"
                  + " Found:\n" + _existingMenu);
        }
        // Reached only when all seven tables matched.
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty: no extra work runs after migrations.
      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }
    }, "a0c4ba2628f751d22b497a1d1051cfbc", "7cc9eeb426ab25296f51678341bb5694");
    // The helper configuration reuses the context and file name from Room's configuration.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    // A null name gives an in-memory database, which is lost once closed.
    _sqliteConfigBuilder.name(configuration.name);
    // Routes the helper's create, upgrade, downgrade and open events through RoomOpenHelper to the
    // delegate above.
    _sqliteConfigBuilder.callback(_openCallback);
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory from the configuration picks the SQLite implementation; this class only supplies
    // the callback.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Empties the seven tables in one transaction; the schema and room_master_table stay.
    super.assertNotMainThread();
    // The main-thread check above runs first, so a call from the UI thread fails before any data
    // is touched.
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begun inside try so the finally block always ends it: if any DELETE throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every delete made so
      // far.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CommProfile`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `member`");
      _db.execSQL("DELETE FROM `SecurityMeasure`");
      _db.execSQL("DELETE FROM `SearchHistory`");
      _db.execSQL("DELETE FROM `menugroup`");
      _db.execSQL("DELETE FROM `menu`");
      // Marks success only after all seven deletes, so the tables are emptied together or not at
      // all.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back, depending on whether success was marked above.
      super.endTransaction();
      // A full WAL checkpoint moves pending pages into the main file so the VACUUM below can
      // shrink it; the cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if the caller already held an outer one, it is
      // still open after endTransaction and the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the volatile read returns an existing DAO without locking,
   * otherwise the check repeats under the lock so two racing threads still build one
   * CommProfileDaoImpl.
   */
  @Override
  public CommProfileDao getCommProfileDao() {
    if (commProfileDao != null) {
      return commProfileDao;
    } else {
      // All six getters lock this same database object, so first-time creation of different DAOs
      // is serialized too.
      synchronized(this) {
        if(commProfileDao == null) {
          commProfileDao = new CommProfileDaoImpl(this);
        }
        return commProfileDao;
      }
    }
  }

  /**
   * Same pattern, returning the single UserDaoImpl for this database.
   */
  @Override
  public UserDao getUserDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  /**
   * Same pattern; the instance is a MemberDaoImpl stored in memberDao.
   */
  @Override
  public MemberInfoDao getMemberInfoDao() {
    if (memberDao != null) {
      return memberDao;
    } else {
      synchronized(this) {
        if(memberDao == null) {
          memberDao = new MemberDaoImpl(this);
        }
        return memberDao;
      }
    }
  }

  /**
   * Same pattern, returning the single SecurityMeasureDaoImpl.
   */
  @Override
  public SecurityMeasureDao getSecurityMeasureDao() {
    if (securityMeasureDao != null) {
      return securityMeasureDao;
    } else {
      synchronized(this) {
        if(securityMeasureDao == null) {
          securityMeasureDao = new SecurityMeasureDaoImpl(this);
        }
        return securityMeasureDao;
      }
    }
  }

  /**
   * Same pattern, returning the single SearchHistoryDaoImpl.
   */
  @Override
  public SearchHistoryDao getSearchHistoryDao() {
    if (searchHistoryDao != null) {
      return searchHistoryDao;
    } else {
      synchronized(this) {
        if(searchHistoryDao == null) {
          searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return searchHistoryDao;
      }
    }
  }

  /**
   * Same pattern; a MenuGroupDaoImpl serves as the DataMenuGroupDao.
   */
  @Override
  public DataMenuGroupDao getDataMenuGroupDao() {
    if (dataMenuGroupDao != null) {
      return dataMenuGroupDao;
    } else {
      synchronized(this) {
        if(dataMenuGroupDao == null) {
          dataMenuGroupDao = new MenuGroupDaoImpl(this);
        }
        return dataMenuGroupDao;
      }
    }
  }
}
