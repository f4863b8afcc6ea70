/*
 * Builds the SQLite open helper behind AppDatabase: a RoomOpenHelper delegate for schema version 1
 * creates tables on a fresh file, validates each table's columns when opening, and forwards
 * lifecycle events to registered callbacks. The three DAO getters share the lock on this instance
 * and create each implementation lazily, once. The invalidation tracker watches the same three
 * table names, so observers can learn when data in them changes.
 */
package com.valdario.firewall.db.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of AppDatabase, written in the form room-compiler generates: it creates the
 * Location, SysUser and Dictltem tables, checks their schema on open and hands out the DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, null until first requested; volatile so a value written inside the synchronized
  // block is seen by threads that read it without the lock.
  private volatile LocationDao _locationDao;

  private volatile UserDao _userDao;

  private volatile DictDao _dictDao;

  // Called by RoomDatabase during setup; the returned helper is what every query and transaction
  // later goes through.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version 1 in the Delegate must match the @Database version, and the two hash strings at
    // the end of this call are compared against the identity hash stored in room_master_table when
    // an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs when the database file is first created; IF NOT EXISTS keeps a repeated run from
        // failing. Column types and NOT NULL flags here must match onValidateSchema exactly, or
        // the next open reports a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Location` (`id` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, PRIMARY KEY(`id`))");
        // Date fields appear as INTEGER columns, which relies on the converters registered on
        // AppDatabase; Integer fields such as sex and status are nullable INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SysUser` (`id` TEXT NOT NULL, `username` TEXT, `realname` TEXT, `password` TEXT, `salt` TEXT, `avatar` TEXT, `birthday` INTEGER, `sex` INTEGER, `email` TEXT, `phone` TEXT, `status` INTEGER, `delFlag` TEXT, `createBy` TEXT, `createTime` INTEGER, `updateBy` TEXT, `updateTime` INTEGER, `token` TEXT, `roleCode` TEXT, `adrr` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Dictltem` (`itemId` TEXT NOT NULL, `code` TEXT, `name` TEXT, `itemValue` TEXT, `itemText` TEXT, PRIMARY KEY(`itemId`))");
        // room_master_table keeps a single row at a fixed id; INSERT OR REPLACE overwrites that
        // row instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7924eb91946b2759f4620c2896424370')");
      }

      // Drops the three entity tables but leaves room_master_table; Room uses this when a
      // destructive migration rebuilds the schema.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Location`");
        _db.execSQL("DROP TABLE IF EXISTS `SysUser`");
        _db.execSQL("DROP TABLE IF EXISTS `Dictltem`");
      }

      // Forwards creation to each callback added through the Room builder; the null check covers a
      // database built with no callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the opened connection first, so the tracker setup and any callback that runs next
      // can use it.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text search sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the file; the first table that differs stops the check and returns false with
      // both descriptions, which Room reports as a failed migration.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(3);
        // In each Column the boolean is NOT NULL and the int is the position in the primary key, 0
        // meaning not part of it; id is the only key column here.
        _columnsLocation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so empty sets are compared; adding an index to
        // the entity needs a matching entry here as well.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocation = new TableInfo("Location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        final TableInfo _existingLocation = TableInfo.read(_db, "Location");
        // An extra, missing or retyped column in the file makes the two TableInfo values unequal.
        if (! _infoLocation.equals(_existingLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "Location(com.valdario.firewall.db.room.Location).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }

        // 19 columns, one per SysUser field; only id is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSysUser = new HashMap<String, TableInfo.Column>(19);
        _columnsSysUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysUser.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysUser.put("realname", new TableInfo.Column("realname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysUser.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysUser.put("salt", new TableInfo.Column("salt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysUser.put("birthday", new TableInfo.Column("birthday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysUser.put("sex", new TableInfo.Column("sex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysUser.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysUser.put("delFlag", new TableInfo.Column("delFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysUser.put("createBy", new TableInfo.Column("createBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysUser.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysUser.put("updateBy", new TableInfo.Column("updateBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysUser.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysUser.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysUser.put("roleCode", new TableInfo.Column("roleCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysUser.put("adrr", new TableInfo.Column("adrr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSysUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSysUser = new TableInfo("SysUser", _columnsSysUser, _foreignKeysSysUser, _indicesSysUser);
        final TableInfo _existingSysUser = TableInfo.read(_db, "SysUser");
        if (! _infoSysUser.equals(_existingSysUser)) {
          return new RoomOpenHelper.ValidationResult(false, "SysUser(com.valdario.firewall.db.room.SysUser).\n"
                  + " Expected:\n" + _infoSysUser + "\n"
                  + " Found:\n" + _existingSysUser);
        }

        // Dictltem is keyed by itemId, the only NOT NULL column of its five.
        final HashMap<String, TableInfo.Column> _columnsDictltem = new HashMap<String, TableInfo.Column>(5);
        _columnsDictltem.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictltem.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictltem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictltem.put("itemValue", new TableInfo.Column("itemValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictltem.put("itemText", new TableInfo.Column("itemText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDictltem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDictltem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDictltem = new TableInfo("Dictltem", _columnsDictltem, _foreignKeysDictltem, _indicesDictltem);
        final TableInfo _existingDictltem = TableInfo.read(_db, "Dictltem");
        if (! _infoDictltem.equals(_existingDictltem)) {
          return new RoomOpenHelper.ValidationResult(false, "Dictltem(com.valdario.firewall.db.room.Dictltem).\n"
                  + " Expected:\n" + _infoDictltem + "\n"
                  + " Found:\n" + _existingDictltem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7924eb91946b2759f4620c2896424370", "1bdd5787eb75003b6487ed2ce8cb0228");
    // Database name and context come from the Room builder, and the callback above receives
    // create, open and migrate events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory also comes from the builder, so the underlying SQLite implementation can be
    // swapped without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No shadow tables or views exist, so both maps are empty; only the three entity tables named
  // here are watched, and a new entity must be added to this list too.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Location","SysUser","Dictltem");
  }

  // Empties every table in one transaction; TrackActivity uses it to delete the stored track.
  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the builder allowed main-thread queries, since the deletes
    // and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes commit together or not at all; an exception skips
      // setTransactionSuccessful, so endTransaction rolls back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Location`");
      _db.execSQL("DELETE FROM `SysUser`");
      _db.execSQL("DELETE FROM `Dictltem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages into the main file;
      // the returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it runs only when none is still open on this
      // connection; it shrinks the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: the unsynchronized read returns a cached DAO cheaply, and the
  // second check under the lock stops two threads from each creating one.
  @Override
  public LocationDao locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  // Same double-checked pattern as locationDao, sharing the lock on this instance.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same double-checked pattern, so at most one DictDao_Impl exists per database.
  @Override
  public DictDao dictDao() {
    if (_dictDao != null) {
      return _dictDao;
    } else {
      synchronized(this) {
        if(_dictDao == null) {
          _dictDao = new DictDao_Impl(this);
        }
        return _dictDao;
      }
    }
  }
}
