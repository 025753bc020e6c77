package com.belvazo.hyhcore.storage.db;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database implementation for HyhDatabase. It creates, drops and checks the seven tables, and
 * builds each DAO lazily, once per instance.
 */
public final class HyhDatabase_Impl extends HyhDatabase {
  /**
   * Each DAO field is volatile so the unlocked null check in its getter never sees a partly built
   * object. Each is written at most once, under the lock on this.
   */
  private volatile CommProfileDao commProfileDao;

  private volatile UserDao userDao;

  private volatile MemberInfoDao memberDao;

  private volatile SecurityMeasureDao securityMeasureDao;

  private volatile SearchHistoryDao searchHistoryDao;

  private volatile DataMenuGroupDao dataMenuGroupDao;

  @Override
  protected androidx.room.h createInvalidationTracker() {
    // No shadow tables and no views are declared, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the same seven tables that are created, dropped and checked below. Adding or renaming
    // a table means changing all four places together.
    return new androidx.room.h(this, _shadowTablesMap, _viewTables, "CommProfile","users","member","SecurityMeasure","SearchHistory","menugroup","menu");
  }

  @Override
  protected d.f.a.c_2 createOpenHelper(androidx.room.b configuration) {
    final androidx.room.l _openCallback = new androidx.room.l(configuration, new androidx.room.l.a(13) {
      @Override
      public void a(d.f.a.b _db) {
        // Every statement uses IF NOT EXISTS, so running this on a file that already holds some of
        // the tables does not fail. CommProfile keeps one row per userId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommProfile` (`userId` INTEGER NOT NULL, `feeValidTime` INTEGER NOT NULL, `flowValidTime` INTEGER NOT NULL, `flowCoinTime` INTEGER NOT NULL, `scoreValidTime` INTEGER NOT NULL, `starValidTime` INTEGER NOT NULL, `feebalance` REAL NOT NULL, `feenow` REAL NOT NULL, `feeunit` TEXT, `totalflow` REAL NOT NULL, `usageflow` REAL NOT NULL, `leftflow` REAL NOT NULL, `overflow` REAL NOT NULL, `flowunit` TEXT, `flowbillleftday` INTEGER NOT NULL, `flowbilltotalday` INTEGER NOT NULL, `leftscore` REAL NOT NULL, `starlevel` INTEGER NOT NULL, `starstartdate` INTEGER NOT NULL, `starenddate` INTEGER NOT NULL, `flowcoincount` REAL NOT NULL, PRIMARY KEY(`userId`))");
        // users keeps one row per id. user_name is the only text column here that rejects null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `second_id` TEXT, `session_id` TEXT, `user_name` TEXT NOT NULL, `scheme` INTEGER NOT NULL, `last_login_attempt` INTEGER NOT NULL, `last_login` INTEGER NOT NULL, `ver` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `member` (`facegroupenname` TEXT, `faceid` TEXT, `facetime` INTEGER NOT NULL, `hyhscore` REAL NOT NULL, `hyhscoretime` INTEGER NOT NULL, `hyhlevel` INTEGER NOT NULL, `hyhleveltime` INTEGER NOT NULL, `hyhexp` INTEGER NOT NULL, `hyhexptime` INTEGER NOT NULL, `birthday` TEXT, `birthdaytime` INTEGER NOT NULL, `nickname` TEXT, `nicknametime` INTEGER NOT NULL, `hyhmedalidlisttime` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // The composite key allows one row per user per type, so a user can hold several codes as
        // long as their types differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SecurityMeasure` (`userId` INTEGER NOT NULL, `code` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`userId`, `type`))");
        // timestamp is not part of the key, so the same keyword for the same user always maps to a
        // single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`userId` INTEGER NOT NULL, `keyword` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`userId`, `keyword`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menugroup` (`enName` TEXT NOT NULL, `groupId` INTEGER NOT NULL, `resource` TEXT, `validTime` INTEGER NOT NULL, PRIMARY KEY(`enName`))");
        // rowId is generated, and menuid carries no uniqueness. groupEnName has no foreign key to
        // menugroup.enName, so the schema allows menus whose group row is missing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menu` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `menuid` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `enName` TEXT NOT NULL, `title` TEXT, `description` TEXT, `url` TEXT, `imageUrl` TEXT, `groupEnName` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id together with OR REPLACE keeps exactly one row in this table. The hash
        // written here is the same literal as the first string given to the callback constructor,
        // so the two must change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a0c4ba2628f751d22b497a1d1051cfbc')");
      }

      @Override
      public void b(d.f.a.b _db) {
        // No foreign keys are declared, so these drops can run in any order. Registered callbacks
        // are notified only after all seven tables are gone.
        _db.execSQL("DROP TABLE IF EXISTS `CommProfile`");
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `member`");
        _db.execSQL("DROP TABLE IF EXISTS `SecurityMeasure`");
        _db.execSQL("DROP TABLE IF EXISTS `SearchHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `menugroup`");
        _db.execSQL("DROP TABLE IF EXISTS `menu`");
        // When no callbacks are registered the list is null and the loop is skipped. The size is
        // read once, before the loop starts.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(d.f.a.b _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(d.f.a.b _db) {
        // The connection is stored before p and the callbacks run, so any of them that reads
        // mDatabase finds this connection.
        mDatabase = _db;
        HyhDatabase_Impl.this.p(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void f(d.f.a.b _db) {
        androidx.room.t.c_2.a(_db);
      }

      @Override
      protected androidx.room.l.b g(d.f.a.b _db) {
        // Builds the expected description of each table and compares it with what the open file
        // reports. The initial map capacity matches the column count, for example 21 for
        // CommProfile; it is only a size hint.
        final HashMap<String, androidx.room.t.f_2.a> _columnsCommProfile = new HashMap<String, androidx.room.t.f_2.a>(21);
        // Each column entry gives its name, its type as written in CREATE TABLE, and true exactly
        // where the column is NOT NULL. The fourth value is the column's position in the primary
        // key, where 0 means the column is not part of the key.
        _columnsCommProfile.put("userId", new androidx.room.t.f_2.a("userId", "INTEGER", true, 1, null, 1));
        _columnsCommProfile.put("feeValidTime", new androidx.room.t.f_2.a("feeValidTime", "INTEGER", true, 0, null, 1));
        _columnsCommProfile.put("flowValidTime", new androidx.room.t.f_2.a("flowValidTime", "INTEGER", true, 0, null, 1));
        _columnsCommProfile.put("flowCoinTime", new androidx.room.t.f_2.a("flowCoinTime", "INTEGER", true, 0, null, 1));
        _columnsCommProfile.put("scoreValidTime", new androidx.room.t.f_2.a("scoreValidTime", "INTEGER", true, 0, null, 1));
        _columnsCommProfile.put("starValidTime", new androidx.room.t.f_2.a("starValidTime", "INTEGER", true, 0, null, 1));
        _columnsCommProfile.put("feebalance", new androidx.room.t.f_2.a("feebalance", "REAL", true, 0, null, 1));
        _columnsCommProfile.put("feenow", new androidx.room.t.f_2.a("feenow", "REAL", true, 0, null, 1));
        _columnsCommProfile.put("feeunit", new androidx.room.t.f_2.a("feeunit", "TEXT", false, 0, null, 1));
        _columnsCommProfile.put("totalflow", new androidx.room.t.f_2.a("totalflow", "REAL", true, 0, null, 1));
        _columnsCommProfile.put("usageflow", new androidx.room.t.f_2.a("usageflow", "REAL", true, 0, null, 1));
        _columnsCommProfile.put("leftflow", new androidx.room.t.f_2.a("leftflow", "REAL", true, 0, null, 1));
        _columnsCommProfile.put("overflow", new androidx.room.t.f_2.a("overflow", "REAL", true, 0, null, 1));
        _columnsCommProfile.put("flowunit", new androidx.room.t.f_2.a("flowunit", "TEXT", false, 0, null, 1));
        _columnsCommProfile.put("flowbillleftday", new androidx.room.t.f_2.a("flowbillleftday", "INTEGER", true, 0, null, 1));
        _columnsCommProfile.put("flowbilltotalday", new androidx.room.t.f_2.a("flowbilltotalday", "INTEGER", true, 0, null, 1));
        _columnsCommProfile.put("leftscore", new androidx.room.t.f_2.a("leftscore", "REAL", true, 0, null, 1));
        _columnsCommProfile.put("starlevel", new androidx.room.t.f_2.a("starlevel", "INTEGER", true, 0, null, 1));
        _columnsCommProfile.put("starstartdate", new androidx.room.t.f_2.a("starstartdate", "INTEGER", true, 0, null, 1));
        _columnsCommProfile.put("starenddate", new androidx.room.t.f_2.a("starenddate", "INTEGER", true, 0, null, 1));
        _columnsCommProfile.put("flowcoincount", new androidx.room.t.f_2.a("flowcoincount", "REAL", true, 0, null, 1));
        final HashSet<androidx.room.t.f_2.b> _foreignKeysCommProfile = new HashSet<androidx.room.t.f_2.b>(0);
        final HashSet<androidx.room.t.f_2.d_2> _indicesCommProfile = new HashSet<androidx.room.t.f_2.d_2>(0);
        final androidx.room.t.f_2 _infoCommProfile = new androidx.room.t.f_2("CommProfile", _columnsCommProfile, _foreignKeysCommProfile, _indicesCommProfile);
        final androidx.room.t.f_2 _existingCommProfile = androidx.room.t.f_2.a(_db, "CommProfile");
        // The first mismatch returns at once, and the remaining tables are not checked. The
        // message names the table, its entity class, and the expected and found descriptions.
        if (! _infoCommProfile.equals(_existingCommProfile)) {
          return new androidx.room.l.b(false, "CommProfile(com.belvazo.hyhcore.entity.CommProfile).\n"
                  + " Expected:\n" + _infoCommProfile + "\n"
                  + " Found:\n" + _existingCommProfile);
        }
        final HashMap<String, androidx.room.t.f_2.a> _columnsUsers = new HashMap<String, androidx.room.t.f_2.a>(8);
        _columnsUsers.put("id", new androidx.room.t.f_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsUsers.put("second_id", new androidx.room.t.f_2.a("second_id", "TEXT", false, 0, null, 1));
        _columnsUsers.put("session_id", new androidx.room.t.f_2.a("session_id", "TEXT", false, 0, null, 1));
        _columnsUsers.put("user_name", new androidx.room.t.f_2.a("user_name", "TEXT", true, 0, null, 1));
        _columnsUsers.put("scheme", new androidx.room.t.f_2.a("scheme", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("last_login_attempt", new androidx.room.t.f_2.a("last_login_attempt", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("last_login", new androidx.room.t.f_2.a("last_login", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("ver", new androidx.room.t.f_2.a("ver", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.t.f_2.b> _foreignKeysUsers = new HashSet<androidx.room.t.f_2.b>(0);
        final HashSet<androidx.room.t.f_2.d_2> _indicesUsers = new HashSet<androidx.room.t.f_2.d_2>(0);
        final androidx.room.t.f_2 _infoUsers = new androidx.room.t.f_2("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final androidx.room.t.f_2 _existingUsers = androidx.room.t.f_2.a(_db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          return new androidx.room.l.b(false, "users(com.belvazo.hyhcore.user.DataUser).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, androidx.room.t.f_2.a> _columnsMember = new HashMap<String, androidx.room.t.f_2.a>(15);
        _columnsMember.put("facegroupenname", new androidx.room.t.f_2.a("facegroupenname", "TEXT", false, 0, null, 1));
        _columnsMember.put("faceid", new androidx.room.t.f_2.a("faceid", "TEXT", false, 0, null, 1));
        _columnsMember.put("facetime", new androidx.room.t.f_2.a("facetime", "INTEGER", true, 0, null, 1));
        _columnsMember.put("hyhscore", new androidx.room.t.f_2.a("hyhscore", "REAL", true, 0, null, 1));
        _columnsMember.put("hyhscoretime", new androidx.room.t.f_2.a("hyhscoretime", "INTEGER", true, 0, null, 1));
        _columnsMember.put("hyhlevel", new androidx.room.t.f_2.a("hyhlevel", "INTEGER", true, 0, null, 1));
        _columnsMember.put("hyhleveltime", new androidx.room.t.f_2.a("hyhleveltime", "INTEGER", true, 0, null, 1));
        _columnsMember.put("hyhexp", new androidx.room.t.f_2.a("hyhexp", "INTEGER", true, 0, null, 1));
        _columnsMember.put("hyhexptime", new androidx.room.t.f_2.a("hyhexptime", "INTEGER", true, 0, null, 1));
        _columnsMember.put("birthday", new androidx.room.t.f_2.a("birthday", "TEXT", false, 0, null, 1));
        _columnsMember.put("birthdaytime", new androidx.room.t.f_2.a("birthdaytime", "INTEGER", true, 0, null, 1));
        _columnsMember.put("nickname", new androidx.room.t.f_2.a("nickname", "TEXT", false, 0, null, 1));
        _columnsMember.put("nicknametime", new androidx.room.t.f_2.a("nicknametime", "INTEGER", true, 0, null, 1));
        _columnsMember.put("hyhmedalidlisttime", new androidx.room.t.f_2.a("hyhmedalidlisttime", "INTEGER", true, 0, null, 1));
        _columnsMember.put("userId", new androidx.room.t.f_2.a("userId", "INTEGER", true, 1, null, 1));
        final HashSet<androidx.room.t.f_2.b> _foreignKeysMember = new HashSet<androidx.room.t.f_2.b>(0);
        final HashSet<androidx.room.t.f_2.d_2> _indicesMember = new HashSet<androidx.room.t.f_2.d_2>(0);
        final androidx.room.t.f_2 _infoMember = new androidx.room.t.f_2("member", _columnsMember, _foreignKeysMember, _indicesMember);
        final androidx.room.t.f_2 _existingMember = androidx.room.t.f_2.a(_db, "member");
        if (! _infoMember.equals(_existingMember)) {
          return new androidx.room.l.b(false, "member(com.belvazo.hyhcore.entity.MemberInfo).\n"
                  + " Expected:\n" + _infoMember + "\n"
                  + " Found:\n" + _existingMember);
        }
        final HashMap<String, androidx.room.t.f_2.a> _columnsSecurityMeasure = new HashMap<String, androidx.room.t.f_2.a>(3);
        _columnsSecurityMeasure.put("userId", new androidx.room.t.f_2.a("userId", "INTEGER", true, 1, null, 1));
        _columnsSecurityMeasure.put("code", new androidx.room.t.f_2.a("code", "TEXT", false, 0, null, 1));
        // type is the second key column, matching PRIMARY KEY(`userId`, `type`), so the positions
        // here are userId 1 and type 2.
        _columnsSecurityMeasure.put("type", new androidx.room.t.f_2.a("type", "INTEGER", true, 2, null, 1));
        final HashSet<androidx.room.t.f_2.b> _foreignKeysSecurityMeasure = new HashSet<androidx.room.t.f_2.b>(0);
        final HashSet<androidx.room.t.f_2.d_2> _indicesSecurityMeasure = new HashSet<androidx.room.t.f_2.d_2>(0);
        final androidx.room.t.f_2 _infoSecurityMeasure = new androidx.room.t.f_2("SecurityMeasure", _columnsSecurityMeasure, _foreignKeysSecurityMeasure, _indicesSecurityMeasure);
        final androidx.room.t.f_2 _existingSecurityMeasure = androidx.room.t.f_2.a(_db, "SecurityMeasure");
        if (! _infoSecurityMeasure.equals(_existingSecurityMeasure)) {
          return new androidx.room.l.b(false, "SecurityMeasure(com.belvazo.hyhcore.entity.SecurityMeasure).\n"
                  + " Expected:\n" + _infoSecurityMeasure + "\n"
                  + " Found:\n" + _existingSecurityMeasure);
        }
        final HashMap<String, androidx.room.t.f_2.a> _columnsSearchHistory = new HashMap<String, androidx.room.t.f_2.a>(3);
        _columnsSearchHistory.put("userId", new androidx.room.t.f_2.a("userId", "INTEGER", true, 1, null, 1));
        // keyword is key position 2, after userId, matching PRIMARY KEY(`userId`, `keyword`).
        _columnsSearchHistory.put("keyword", new androidx.room.t.f_2.a("keyword", "TEXT", true, 2, null, 1));
        _columnsSearchHistory.put("timestamp", new androidx.room.t.f_2.a("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.t.f_2.b> _foreignKeysSearchHistory = new HashSet<androidx.room.t.f_2.b>(0);
        final HashSet<androidx.room.t.f_2.d_2> _indicesSearchHistory = new HashSet<androidx.room.t.f_2.d_2>(0);
        final androidx.room.t.f_2 _infoSearchHistory = new androidx.room.t.f_2("SearchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final androidx.room.t.f_2 _existingSearchHistory = androidx.room.t.f_2.a(_db, "SearchHistory");
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          return new androidx.room.l.b(false, "SearchHistory(com.belvazo.hyhcore.entity.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        final HashMap<String, androidx.room.t.f_2.a> _columnsMenuGroup = new HashMap<String, androidx.room.t.f_2.a>(4);
        _columnsMenuGroup.put("enName", new androidx.room.t.f_2.a("enName", "TEXT", true, 1, null, 1));
        _columnsMenuGroup.put("groupId", new androidx.room.t.f_2.a("groupId", "INTEGER", true, 0, null, 1));
        _columnsMenuGroup.put("resource", new androidx.room.t.f_2.a("resource", "TEXT", false, 0, null, 1));
        _columnsMenuGroup.put("validTime", new androidx.room.t.f_2.a("validTime", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.t.f_2.b> _foreignKeysMenuGroup = new HashSet<androidx.room.t.f_2.b>(0);
        final HashSet<androidx.room.t.f_2.d_2> _indicesMenuGroup = new HashSet<androidx.room.t.f_2.d_2>(0);
        final androidx.room.t.f_2 _infoMenuGroup = new androidx.room.t.f_2("menugroup", _columnsMenuGroup, _foreignKeysMenuGroup, _indicesMenuGroup);
        final androidx.room.t.f_2 _existingMenuGroup = androidx.room.t.f_2.a(_db, "menugroup");
        if (! _infoMenuGroup.equals(_existingMenuGroup)) {
          return new androidx.room.l.b(false, "menugroup(com.belvazo.hyhcore.menu.model.DataMenuGroup).\n"
                  + " Expected:\n" + _infoMenuGroup + "\n"
                  + " Found:\n" + _existingMenuGroup);
        }
        final HashMap<String, androidx.room.t.f_2.a> _columnsMenu = new HashMap<String, androidx.room.t.f_2.a>(9);
        // Only type, nullability and key position are described here, so AUTOINCREMENT itself is
        // not part of this comparison.
        _columnsMenu.put("rowId", new androidx.room.t.f_2.a("rowId", "INTEGER", true, 1, null, 1));
        _columnsMenu.put("menuid", new androidx.room.t.f_2.a("menuid", "INTEGER", true, 0, null, 1));
        _columnsMenu.put("parentId", new androidx.room.t.f_2.a("parentId", "INTEGER", true, 0, null, 1));
        _columnsMenu.put("enName", new androidx.room.t.f_2.a("enName", "TEXT", true, 0, null, 1));
        _columnsMenu.put("title", new androidx.room.t.f_2.a("title", "TEXT", false, 0, null, 1));
        _columnsMenu.put("description", new androidx.room.t.f_2.a("description", "TEXT", false, 0, null, 1));
        _columnsMenu.put("url", new androidx.room.t.f_2.a("url", "TEXT", false, 0, null, 1));
        _columnsMenu.put("imageUrl", new androidx.room.t.f_2.a("imageUrl", "TEXT", false, 0, null, 1));
        _columnsMenu.put("groupEnName", new androidx.room.t.f_2.a("groupEnName", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.t.f_2.b> _foreignKeysMenu = new HashSet<androidx.room.t.f_2.b>(0);
        final HashSet<androidx.room.t.f_2.d_2> _indicesMenu = new HashSet<androidx.room.t.f_2.d_2>(0);
        final androidx.room.t.f_2 _infoMenu = new androidx.room.t.f_2("menu", _columnsMenu, _foreignKeysMenu, _indicesMenu);
        final androidx.room.t.f_2 _existingMenu = androidx.room.t.f_2.a(_db, "menu");
        if (! _infoMenu.equals(_existingMenu)) {
          return new androidx.room.l.b(false, "menu(com.belvazo.hyhcore.menu.model.DataMenu).\n"
                  + " Expected:\n" + _infoMenu + "\n"
                  + " Found:\n" + _existingMenu);
        }
        // This is reached only when all seven tables matched.
        return new androidx.room.l.b(true, null);
      }

      @Override
      public void e(d.f.a.b _db) {
      }
    }, "a0c4ba2628f751d22b497a1d1051cfbc", "7cc9eeb426ab25296f51678341bb5694");
    // The open-helper config is built from the configuration's values, and the callback above is
    // attached before the factory creates the helper.
    final d.f.a.c_2.b.a _sqliteConfigBuilder = d.f.a.c_2.b.a(configuration.b);
    _sqliteConfigBuilder.c(configuration.c);
    _sqliteConfigBuilder.b(_openCallback);
    final d.f.a.c_2.b _sqliteConfig = _sqliteConfigBuilder.a();
    final d.f.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public CommProfileDao getExtraDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check under the lock stops two threads from each building one.
    if (commProfileDao != null) {
      return commProfileDao;
    } else {
      synchronized(this) {
        if(commProfileDao == null) {
          commProfileDao = new CommProfileDaoImpl(this);
        }
        return commProfileDao;
      }
    }
  }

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
   * This getter returns the MemberInfoDao, backed by MemberDaoImpl, and uses the same once-only
   * construction as the others.
   */
  @Override
  public MemberInfoDao getMiscDao() {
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
