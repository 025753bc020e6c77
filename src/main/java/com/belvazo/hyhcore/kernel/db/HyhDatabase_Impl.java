/*
 * Implements HyhDatabase on Room with six tables: it supplies the SQL to create and drop them,
 * checks after a migration that each table on disk has the expected layout, and hands out six
 * lazily built DAOs. createOpenHelper wraps these steps in a RoomOpenHelper delegate for schema
 * version 6 and passes that helper as the callback of the SQLite open helper made by the
 * configured factory. Creation, upgrade, validation and open therefore all run through the
 * delegate. The invalidation tracker watches the same six table names, and each DAO getter caches
 * its DAO in a volatile field.
 */
package com.belvazo.hyhcore.kernel.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class HyhDatabase_Impl extends HyhDatabase {
  /**
   * The fields below stay null until first requested; volatile lets a DAO written inside the
   * synchronized block be seen by threads that read the field on the unsynchronized fast path.
   */
  private volatile CommProfileDao _commProfileDao;

  private volatile HyhMenuGroupDao _hyhMenuGroupDao;

  private volatile HyhMenuDao _hyhMenuDao;

  private volatile HyhUserDao _hyhUserDao;

  private volatile MemberDao _memberDao;

  private volatile SecurityMeasureDao _securityMeasureDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 6 is the schema version RoomOpenHelper compares with the version stored in the file.
    // The identity hash passed as the last constructor argument must equal the one createAllTables
    // writes into room_master_table, because RoomOpenHelper checks the stored hash on open and
    // throws when they differ.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run against a file that already has the table without failing.
        // Each column's type and NOT NULL flag must match its TableInfo.Column entry in
        // validateMigration, or a migrated database fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommProfile` (`userId` INTEGER NOT NULL, `bossfeecounttime` INTEGER NOT NULL, `feebalance` REAL NOT NULL, `feenow` REAL NOT NULL, `feeunit` TEXT, `bossflowcounttime` INTEGER NOT NULL, `totalflow` REAL NOT NULL, `usageflow` REAL NOT NULL, `leftflow` REAL NOT NULL, `overflow` REAL NOT NULL, `flowunit` TEXT, `flowbillleftday` INTEGER NOT NULL, `flowbilltotalday` INTEGER NOT NULL, `bossscoreinfotime` INTEGER NOT NULL, `leftscore` REAL NOT NULL, `bossstarinfotime` INTEGER NOT NULL, `starlevel` INTEGER NOT NULL, `starstartdate` INTEGER NOT NULL, `starenddate` INTEGER NOT NULL, `bossflowcointime` INTEGER NOT NULL, `flowcoincount` REAL NOT NULL, PRIMARY KEY(`userId`))");
        // menugroupid is the primary key but has no NOT NULL, which is why validateMigration
        // expects it with notNull false and key position 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HyhMenuGroup` (`menugroupid` INTEGER, `menugroupenname` TEXT, `totalpage` INTEGER NOT NULL, `perpage` INTEGER NOT NULL, `curpage` INTEGER NOT NULL, `menugroupresource` TEXT, `validtime` INTEGER NOT NULL, `currecord` INTEGER NOT NULL, `recordtotal` INTEGER NOT NULL, `recordtime` INTEGER NOT NULL, PRIMARY KEY(`menugroupid`))");
        // id is an AUTOINCREMENT key filled by SQLite, so menuId is an ordinary nullable column;
        // nothing in this schema stops two rows from sharing a menuId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HyhMenu` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `menuId` INTEGER, `needUserCheck` INTEGER NOT NULL, `enName` TEXT, `menuorder` INTEGER NOT NULL, `pid` INTEGER, `img` TEXT, `title` TEXT, `description` TEXT, `link` TEXT, `state` INTEGER NOT NULL, `groupEnName` TEXT, `groupPageNo` INTEGER NOT NULL, `resourceId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HyhUser` (`userId` INTEGER NOT NULL, `sessionId` TEXT, `secondId` TEXT, `userName` TEXT, `last_login` INTEGER NOT NULL, `last_attempt` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // The table name is lowercase member, and its key userId is the last column;
        // validateMigration and the invalidation tracker both use this exact name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `member` (`facegroupenname` TEXT, `faceid` TEXT, `facetime` INTEGER NOT NULL, `hyhscore` REAL NOT NULL, `hyhscoretime` INTEGER NOT NULL, `hyhlevel` INTEGER NOT NULL, `hyhleveltime` INTEGER NOT NULL, `hyhexp` INTEGER NOT NULL, `hyhexptime` INTEGER NOT NULL, `birthday` TEXT, `birthdaytime` INTEGER NOT NULL, `nickname` TEXT, `nicknametime` INTEGER NOT NULL, `hyhmedalidlisttime` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SecurityMeasure` (`userId` INTEGER NOT NULL, `gestureCode` TEXT, PRIMARY KEY(`userId`))");
        // Holds the identity hash that RoomOpenHelper checks on each open. It is created here but
        // left out of dropAllTables, so it survives a destructive rebuild.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps exactly one row and overwrites any older
        // hash when the tables are recreated.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1f07f22b1b104999a68a49626515e865\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `CommProfile`");
        _db.execSQL("DROP TABLE IF EXISTS `HyhMenuGroup`");
        _db.execSQL("DROP TABLE IF EXISTS `HyhMenu`");
        _db.execSQL("DROP TABLE IF EXISTS `HyhUser`");
        _db.execSQL("DROP TABLE IF EXISTS `member`");
        _db.execSQL("DROP TABLE IF EXISTS `SecurityMeasure`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no RoomDatabase.Callback was registered, so the guard avoids a
        // NullPointerException. These onCreate hooks run once, for a newly created file, after
        // createAllTables.
        if (mCallbacks != null) {
          // The size is read once, and the list is walked by index in registration order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first, then the invalidation tracker is wired to this connection, and
        // only then do the callbacks' onOpen hooks run.
        mDatabase = _db;
        HyhDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations have been applied on upgrade. For each table it builds the expected
      // TableInfo from fixed column definitions and reads the actual layout from the file. The
      // first mismatch throws IllegalStateException naming the table, its entity class and both
      // layouts, so a missing column or a wrong NOT NULL stops the database from opening.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Capacity 21 equals the column count. Column takes name, type affinity, notNull and
        // primary key position, where 1 marks the single key column and 0 the rest; for example
        // userId is INTEGER, not null, key position 1.
        final HashMap<String, TableInfo.Column> _columnsCommProfile = new HashMap<String, TableInfo.Column>(21);
        _columnsCommProfile.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1));
        _columnsCommProfile.put("bossfeecounttime", new TableInfo.Column("bossfeecounttime", "INTEGER", true, 0));
        _columnsCommProfile.put("feebalance", new TableInfo.Column("feebalance", "REAL", true, 0));
        _columnsCommProfile.put("feenow", new TableInfo.Column("feenow", "REAL", true, 0));
        _columnsCommProfile.put("feeunit", new TableInfo.Column("feeunit", "TEXT", false, 0));
        _columnsCommProfile.put("bossflowcounttime", new TableInfo.Column("bossflowcounttime", "INTEGER", true, 0));
        _columnsCommProfile.put("totalflow", new TableInfo.Column("totalflow", "REAL", true, 0));
        _columnsCommProfile.put("usageflow", new TableInfo.Column("usageflow", "REAL", true, 0));
        _columnsCommProfile.put("leftflow", new TableInfo.Column("leftflow", "REAL", true, 0));
        _columnsCommProfile.put("overflow", new TableInfo.Column("overflow", "REAL", true, 0));
        _columnsCommProfile.put("flowunit", new TableInfo.Column("flowunit", "TEXT", false, 0));
        _columnsCommProfile.put("flowbillleftday", new TableInfo.Column("flowbillleftday", "INTEGER", true, 0));
        _columnsCommProfile.put("flowbilltotalday", new TableInfo.Column("flowbilltotalday", "INTEGER", true, 0));
        _columnsCommProfile.put("bossscoreinfotime", new TableInfo.Column("bossscoreinfotime", "INTEGER", true, 0));
        _columnsCommProfile.put("leftscore", new TableInfo.Column("leftscore", "REAL", true, 0));
        _columnsCommProfile.put("bossstarinfotime", new TableInfo.Column("bossstarinfotime", "INTEGER", true, 0));
        _columnsCommProfile.put("starlevel", new TableInfo.Column("starlevel", "INTEGER", true, 0));
        _columnsCommProfile.put("starstartdate", new TableInfo.Column("starstartdate", "INTEGER", true, 0));
        _columnsCommProfile.put("starenddate", new TableInfo.Column("starenddate", "INTEGER", true, 0));
        _columnsCommProfile.put("bossflowcointime", new TableInfo.Column("bossflowcointime", "INTEGER", true, 0));
        _columnsCommProfile.put("flowcoincount", new TableInfo.Column("flowcoincount", "REAL", true, 0));
        // The expected layout has no foreign keys and no indices, so a migration that adds an
        // index on disk also produces a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommProfile = new TableInfo("CommProfile", _columnsCommProfile, _foreignKeysCommProfile, _indicesCommProfile);
        // TableInfo.read takes the real layout from the open database, and equals compares the
        // table name, columns, foreign keys and indices.
        final TableInfo _existingCommProfile = TableInfo.read(_db, "CommProfile");
        // Tables are checked in a fixed order, CommProfile, HyhMenuGroup, HyhMenu, HyhUser,
        // member, SecurityMeasure, and checking stops at the first one that differs.
        if (! _infoCommProfile.equals(_existingCommProfile)) {
          throw new IllegalStateException("Migration didn't properly handle CommProfile(com.belvazo.hyhcore.entity.CommProfile).\n"
                  + " Expected:\n" + _infoCommProfile + "\n"
                  + " Found:\n" + _existingCommProfile);
        }
        final HashMap<String, TableInfo.Column> _columnsHyhMenuGroup = new HashMap<String, TableInfo.Column>(10);
        // notNull false with key position 1 mirrors the nullable primary key declared in
        // createAllTables.
        _columnsHyhMenuGroup.put("menugroupid", new TableInfo.Column("menugroupid", "INTEGER", false, 1));
        _columnsHyhMenuGroup.put("menugroupenname", new TableInfo.Column("menugroupenname", "TEXT", false, 0));
        _columnsHyhMenuGroup.put("totalpage", new TableInfo.Column("totalpage", "INTEGER", true, 0));
        _columnsHyhMenuGroup.put("perpage", new TableInfo.Column("perpage", "INTEGER", true, 0));
        _columnsHyhMenuGroup.put("curpage", new TableInfo.Column("curpage", "INTEGER", true, 0));
        _columnsHyhMenuGroup.put("menugroupresource", new TableInfo.Column("menugroupresource", "TEXT", false, 0));
        _columnsHyhMenuGroup.put("validtime", new TableInfo.Column("validtime", "INTEGER", true, 0));
        _columnsHyhMenuGroup.put("currecord", new TableInfo.Column("currecord", "INTEGER", true, 0));
        _columnsHyhMenuGroup.put("recordtotal", new TableInfo.Column("recordtotal", "INTEGER", true, 0));
        _columnsHyhMenuGroup.put("recordtime", new TableInfo.Column("recordtime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHyhMenuGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHyhMenuGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHyhMenuGroup = new TableInfo("HyhMenuGroup", _columnsHyhMenuGroup, _foreignKeysHyhMenuGroup, _indicesHyhMenuGroup);
        final TableInfo _existingHyhMenuGroup = TableInfo.read(_db, "HyhMenuGroup");
        if (! _infoHyhMenuGroup.equals(_existingHyhMenuGroup)) {
          throw new IllegalStateException("Migration didn't properly handle HyhMenuGroup(com.belvazo.hyhcore.entity.HyhMenuGroup).\n"
                  + " Expected:\n" + _infoHyhMenuGroup + "\n"
                  + " Found:\n" + _existingHyhMenuGroup);
        }
        final HashMap<String, TableInfo.Column> _columnsHyhMenu = new HashMap<String, TableInfo.Column>(14);
        // id is the only not-null key here; menuId and pid are nullable and carry key position 0.
        _columnsHyhMenu.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsHyhMenu.put("menuId", new TableInfo.Column("menuId", "INTEGER", false, 0));
        _columnsHyhMenu.put("needUserCheck", new TableInfo.Column("needUserCheck", "INTEGER", true, 0));
        _columnsHyhMenu.put("enName", new TableInfo.Column("enName", "TEXT", false, 0));
        _columnsHyhMenu.put("menuorder", new TableInfo.Column("menuorder", "INTEGER", true, 0));
        _columnsHyhMenu.put("pid", new TableInfo.Column("pid", "INTEGER", false, 0));
        _columnsHyhMenu.put("img", new TableInfo.Column("img", "TEXT", false, 0));
        _columnsHyhMenu.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsHyhMenu.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsHyhMenu.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        _columnsHyhMenu.put("state", new TableInfo.Column("state", "INTEGER", true, 0));
        _columnsHyhMenu.put("groupEnName", new TableInfo.Column("groupEnName", "TEXT", false, 0));
        _columnsHyhMenu.put("groupPageNo", new TableInfo.Column("groupPageNo", "INTEGER", true, 0));
        _columnsHyhMenu.put("resourceId", new TableInfo.Column("resourceId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHyhMenu = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHyhMenu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHyhMenu = new TableInfo("HyhMenu", _columnsHyhMenu, _foreignKeysHyhMenu, _indicesHyhMenu);
        final TableInfo _existingHyhMenu = TableInfo.read(_db, "HyhMenu");
        if (! _infoHyhMenu.equals(_existingHyhMenu)) {
          throw new IllegalStateException("Migration didn't properly handle HyhMenu(com.belvazo.hyhcore.entity.HyhMenu).\n"
                  + " Expected:\n" + _infoHyhMenu + "\n"
                  + " Found:\n" + _existingHyhMenu);
        }
        final HashMap<String, TableInfo.Column> _columnsHyhUser = new HashMap<String, TableInfo.Column>(6);
        _columnsHyhUser.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1));
        _columnsHyhUser.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0));
        _columnsHyhUser.put("secondId", new TableInfo.Column("secondId", "TEXT", false, 0));
        _columnsHyhUser.put("userName", new TableInfo.Column("userName", "TEXT", false, 0));
        _columnsHyhUser.put("last_login", new TableInfo.Column("last_login", "INTEGER", true, 0));
        _columnsHyhUser.put("last_attempt", new TableInfo.Column("last_attempt", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHyhUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHyhUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHyhUser = new TableInfo("HyhUser", _columnsHyhUser, _foreignKeysHyhUser, _indicesHyhUser);
        final TableInfo _existingHyhUser = TableInfo.read(_db, "HyhUser");
        if (! _infoHyhUser.equals(_existingHyhUser)) {
          // The entity class named in this message is in the kernel.entity package, unlike the
          // other five.
          throw new IllegalStateException("Migration didn't properly handle HyhUser(com.belvazo.hyhcore.kernel.entity.HyhUser).\n"
                  + " Expected:\n" + _infoHyhUser + "\n"
                  + " Found:\n" + _existingHyhUser);
        }
        final HashMap<String, TableInfo.Column> _columnsMember = new HashMap<String, TableInfo.Column>(15);
        _columnsMember.put("facegroupenname", new TableInfo.Column("facegroupenname", "TEXT", false, 0));
        _columnsMember.put("faceid", new TableInfo.Column("faceid", "TEXT", false, 0));
        _columnsMember.put("facetime", new TableInfo.Column("facetime", "INTEGER", true, 0));
        _columnsMember.put("hyhscore", new TableInfo.Column("hyhscore", "REAL", true, 0));
        _columnsMember.put("hyhscoretime", new TableInfo.Column("hyhscoretime", "INTEGER", true, 0));
        _columnsMember.put("hyhlevel", new TableInfo.Column("hyhlevel", "INTEGER", true, 0));
        _columnsMember.put("hyhleveltime", new TableInfo.Column("hyhleveltime", "INTEGER", true, 0));
        _columnsMember.put("hyhexp", new TableInfo.Column("hyhexp", "INTEGER", true, 0));
        _columnsMember.put("hyhexptime", new TableInfo.Column("hyhexptime", "INTEGER", true, 0));
        _columnsMember.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0));
        _columnsMember.put("birthdaytime", new TableInfo.Column("birthdaytime", "INTEGER", true, 0));
        _columnsMember.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0));
        _columnsMember.put("nicknametime", new TableInfo.Column("nicknametime", "INTEGER", true, 0));
        _columnsMember.put("hyhmedalidlisttime", new TableInfo.Column("hyhmedalidlisttime", "INTEGER", true, 0));
        // userId is inserted last but still has key position 1; insertion order into the map plays
        // no part in the comparison.
        _columnsMember.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMember = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMember = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMember = new TableInfo("member", _columnsMember, _foreignKeysMember, _indicesMember);
        final TableInfo _existingMember = TableInfo.read(_db, "member");
        if (! _infoMember.equals(_existingMember)) {
          // The message names MemberInfo as the entity behind the lowercase member table.
          throw new IllegalStateException("Migration didn't properly handle member(com.belvazo.hyhcore.entity.MemberInfo).\n"
                  + " Expected:\n" + _infoMember + "\n"
                  + " Found:\n" + _existingMember);
        }
        final HashMap<String, TableInfo.Column> _columnsSecurityMeasure = new HashMap<String, TableInfo.Column>(2);
        // Keyed by userId like CommProfile, HyhUser and member, so the table holds at most one
        // gestureCode row per userId.
        _columnsSecurityMeasure.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1));
        _columnsSecurityMeasure.put("gestureCode", new TableInfo.Column("gestureCode", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSecurityMeasure = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSecurityMeasure = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSecurityMeasure = new TableInfo("SecurityMeasure", _columnsSecurityMeasure, _foreignKeysSecurityMeasure, _indicesSecurityMeasure);
        final TableInfo _existingSecurityMeasure = TableInfo.read(_db, "SecurityMeasure");
        if (! _infoSecurityMeasure.equals(_existingSecurityMeasure)) {
          throw new IllegalStateException("Migration didn't properly handle SecurityMeasure(com.belvazo.hyhcore.entity.SecurityMeasure).\n"
                  + " Expected:\n" + _infoSecurityMeasure + "\n"
                  + " Found:\n" + _existingSecurityMeasure);
        }
      }
    }, "1f07f22b1b104999a68a49626515e865");
    // Takes the context and database name from Room's configuration and sets the RoomOpenHelper as
    // the callback, so create, upgrade and open events reach the delegate above; a null name gives
    // an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openHelper)
            .build();
    // The helper is only built here; the file is opened when a readable or writable database is
    // first requested.
    final SupportSQLiteOpenHelper _db = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _db;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the created tables exactly, including the lowercase member; observers
    // get no change notices for a table left out of this list.
    return new InvalidationTracker(this, "CommProfile","HyhMenuGroup","HyhMenu","HyhUser","member","SecurityMeasure");
  }

  /**
   * Double-checked lazy creation: a non-null field is returned without locking. Otherwise the
   * check is repeated under the lock, so two threads cannot each build a DAO, and every caller
   * shares one CommProfileDao_Impl bound to this database.
   */
  @Override
  public CommProfileDao getCommProfileDao() {
    if (_commProfileDao != null) {
      return _commProfileDao;
    } else {
      // Locks on the database object itself, so all six getters share one lock and never build two
      // DAOs at the same moment.
      synchronized(this) {
        if(_commProfileDao == null) {
          _commProfileDao = new CommProfileDao_Impl(this);
        }
        return _commProfileDao;
      }
    }
  }

  /**
   * Same pattern as getCommProfileDao, caching one HyhMenuGroupDao_Impl in _hyhMenuGroupDao.
   */
  @Override
  public HyhMenuGroupDao getHyhMenuGroupDao() {
    if (_hyhMenuGroupDao != null) {
      return _hyhMenuGroupDao;
    } else {
      synchronized(this) {
        if(_hyhMenuGroupDao == null) {
          _hyhMenuGroupDao = new HyhMenuGroupDao_Impl(this);
        }
        return _hyhMenuGroupDao;
      }
    }
  }

  /**
   * Same pattern, caching one HyhMenuDao_Impl in _hyhMenuDao.
   */
  @Override
  public HyhMenuDao getHyhMenuDao() {
    if (_hyhMenuDao != null) {
      return _hyhMenuDao;
    } else {
      synchronized(this) {
        if(_hyhMenuDao == null) {
          _hyhMenuDao = new HyhMenuDao_Impl(this);
        }
        return _hyhMenuDao;
      }
    }
  }

  /**
   * Same pattern, caching one HyhUserDao_Impl in _hyhUserDao.
   */
  @Override
  public HyhUserDao getHyhUserDao() {
    if (_hyhUserDao != null) {
      return _hyhUserDao;
    } else {
      synchronized(this) {
        if(_hyhUserDao == null) {
          _hyhUserDao = new HyhUserDao_Impl(this);
        }
        return _hyhUserDao;
      }
    }
  }

  /**
   * Same pattern, caching one MemberDao_Impl in _memberDao.
   */
  @Override
  public MemberDao getMemberDao() {
    if (_memberDao != null) {
      return _memberDao;
    } else {
      synchronized(this) {
        if(_memberDao == null) {
          _memberDao = new MemberDao_Impl(this);
        }
        return _memberDao;
      }
    }
  }

  /**
   * Same pattern, caching one SecurityMeasureDao_Impl in _securityMeasureDao.
   */
  @Override
  public SecurityMeasureDao getSecurityMeasureDao() {
    if (_securityMeasureDao != null) {
      return _securityMeasureDao;
    } else {
      synchronized(this) {
        if(_securityMeasureDao == null) {
          _securityMeasureDao = new SecurityMeasureDao_Impl(this);
        }
        return _securityMeasureDao;
      }
    }
  }
}
