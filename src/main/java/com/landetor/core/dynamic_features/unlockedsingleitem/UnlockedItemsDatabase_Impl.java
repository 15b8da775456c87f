/*
 * Defines the Room database that holds unlocked_items_table and hands out its DAO.
 * createOpenHelper() wires a RoomOpenHelper delegate for schema version 1 into the SQLite open
 * helper. That delegate creates, drops, opens and validates the table, and it forwards lifecycle
 * events to any registered callbacks. The invalidation tracker watches that one table,
 * clearAllTables() empties it, and getUnlockedItemsDao() lazily builds one UnlockedItemsDAO_Impl
 * that is reused afterwards.
 */
package com.landetor.core.dynamic_features.unlockedsingleitem;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;



import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;


import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

public final class UnlockedItemsDatabase_Impl extends UnlockedItemsDatabase {
  /**
   * Volatile, so a DAO published by one thread inside the synchronized block is seen fully built
   * by threads that read it without locking.
   */
  private volatile UnlockedItemsDAO _unlockedItemsDAO;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unlocked_items_table` (`id` TEXT NOT NULL, `unlocked_item_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here is the same string passed to RoomOpenHelper below, which
        // Room compares on later opens to detect a changed schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9899f83eab8358a8d6a15c1b73317b8a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `unlocked_items_table`");
        // Callbacks learn of the destructive migration only after the table is dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker is initialized before callbacks run,
        // so a callback that queries or observes tables finds them ready.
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
        // Removes Room's full-text-search sync triggers before a migration. This schema declares
        // no FTS tables, and onPostMigrate has nothing to restore.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUnlockedItemsTable = new HashMap<String, TableInfo.Column>(2);
        // The arguments are column name, type, not-null flag, primary-key position, default value
        // and a source flag. id sits at key position 1, while unlocked_item_id, at 0, is not part
        // of the key.
        _columnsUnlockedItemsTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsUnlockedItemsTable.put("unlocked_item_id", new TableInfo.Column("unlocked_item_id", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysUnlockedItemsTable = new HashSet(0);
        final HashSet _indicesUnlockedItemsTable = new HashSet(0);
        final TableInfo _infoUnlockedItemsTable = new TableInfo("unlocked_items_table", _columnsUnlockedItemsTable, _foreignKeysUnlockedItemsTable, _indicesUnlockedItemsTable);
        final TableInfo _existingUnlockedItemsTable = TableInfo.read(_db, "unlocked_items_table");
        // Any difference between the expected table and the one actually on disk, such as a
        // missing column or a changed type, fails validation. The returned message includes both
        // descriptions.
        if (! _infoUnlockedItemsTable.equals(_existingUnlockedItemsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "unlocked_items_table(com.landetor.core.dynamic_features.unlockedsingleitem.entity.ItemForUnlock).\n"
                  + " Expected:\n" + _infoUnlockedItemsTable + "\n"
                  + " Found:\n" + _existingUnlockedItemsTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9899f83eab8358a8d6a15c1b73317b8a", "3d206e1dcc0b5fb61efea24f51d1fe8a");
    final Context _context = config.context;
    // A null context cannot build the SQLite configuration, so this fails early with an explicit
    // message.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final Configuration _sqliteConfig = Configuration.builder(_context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "unlocked_items_table");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming are blocking writes, so a call on the main thread is refused.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `unlocked_items_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the changes into the main
      // database file, and VACUUM reclaims space. VACUUM is skipped while an outer transaction is
      // still open, because SQLite does not allow it inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so it maps to an empty list.
    _typeConvertersMap.put(UnlockedItemsDAO.class, UnlockedItemsDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public UnlockedItemsDAO getUnlockedItemsDao() {
    // Double-checked locking: the unlocked read handles the common case, and the second null check
    // inside the lock stops two threads from each building a DAO.
    if (_unlockedItemsDAO != null) {
      return _unlockedItemsDAO;
    } else {
      synchronized(this) {
        if(_unlockedItemsDAO == null) {
          _unlockedItemsDAO = new UnlockedItemsDAO_Impl(this);
        }
        return _unlockedItemsDAO;
      }
    }
  }
}
