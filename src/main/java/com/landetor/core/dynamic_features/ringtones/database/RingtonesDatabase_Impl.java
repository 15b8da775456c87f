/*
 * Implements the Room ringtone database at schema version 2, with six tables: categories, category
 * names per language, ringtones, category lock state, favorites and played ringtones.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates those tables.
 * On open, the delegate stores the connection in mDatabase before starting the invalidation
 * tracker. createInvalidationTracker must name the same six tables so change observers see writes.
 * clearAllTables empties all six in one transaction, and the DAO is built lazily once per database
 * object and shared across threads.
 */
package com.landetor.core.dynamic_features.ringtones.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;



import androidx.room.util.DBUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;


import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class RingtonesDatabase_Impl extends RingtonesDatabase {
  /**
   * Cached DAO, declared volatile so that a thread skipping the lock in getCategoryDao sees a
   * fully constructed instance published by another thread.
   */
  private volatile RingtonesDAO _ringtonesDAO;

  /**
   * Called by RoomDatabase during setup to build the SQLite helper. Throws
   * IllegalArgumentException when the configuration carries no Context.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 2 is the schema version that RoomOpenHelper compares with the on-disk version to decide
    // whether migrations run. The DDL in createAllTables and the expectations in onValidateSchema
    // must describe the same layout for that version.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Each statement uses IF NOT EXISTS, so rerunning creation leaves an existing table and
        // its rows untouched. category_table keys rows by a text id, and lock_type,
        // number_of_ringtones and sorting_order are non-null integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_table` (`id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `lock_type` INTEGER NOT NULL, `number_of_ringtones` INTEGER NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // category_names has an auto-incrementing integer key, and catId and catName are nullable,
        // so several rows may share one catId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_names` (`language` TEXT NOT NULL, `catId` TEXT, `catName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Every column of ringtone_table is NOT NULL. categoryID is a plain column with no foreign
        // key, so deleting a category does not remove its ringtones.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ringtone_table` (`id` TEXT NOT NULL, `categoryID` TEXT NOT NULL, `name` TEXT NOT NULL, `ringtone_url` TEXT NOT NULL, `image_thumb_url` TEXT NOT NULL, `image_full_url` TEXT NOT NULL, `licence` TEXT NOT NULL, `licence_url` TEXT NOT NULL, `author` TEXT NOT NULL, `author_url` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // catId is the primary key, so there is one lock row per category, and inserting a catId
        // that is already present violates that key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_lock_state` (`catId` TEXT NOT NULL, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`catId`))");
        // favorite is nullable, so a row can exist for a ringtone with no value set.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ringtone_favorite_table` (`ringtoneId` TEXT NOT NULL, `favorite` INTEGER, PRIMARY KEY(`ringtoneId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `played_ringtones_table` (`ringtoneId` TEXT NOT NULL, `favorite` INTEGER, PRIMARY KEY(`ringtoneId`))");
        // room_master_table holds the identity value that RoomOpenHelper checks on later opens.
        // The string written next must equal the first hash passed to RoomOpenHelper below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f947d0a515bc9e69133b838c1032ccf5')");
      }

      // Runs when Room rebuilds the database destructively. The tables are dropped before the
      // callbacks are told, so onDestructiveMigration sees them already gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `category_table`");
        db.execSQL("DROP TABLE IF EXISTS `category_names`");
        db.execSQL("DROP TABLE IF EXISTS `ringtone_table`");
        db.execSQL("DROP TABLE IF EXISTS `category_lock_state`");
        db.execSQL("DROP TABLE IF EXISTS `ringtone_favorite_table`");
        db.execSQL("DROP TABLE IF EXISTS `played_ringtones_table`");
        // mCallbacks can be null, so every notification loop guards against it.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stored first, so the database object holds the live connection before the invalidation
        // tracker is set up on the same db and before callbacks run.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Clears full-text-search sync triggers before any migration runs. None of the six tables
      // here is a full-text table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Compares the expected layout of each table with what TableInfo.read finds, in creation
      // order. Returns on the first mismatch, so later tables go unchecked. A valid result comes
      // back only when all six match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(5);
        // The Column arguments are name, declared type, not-null flag and primary-key position,
        // where 1 marks the first key column and 0 a non-key column. For id this mirrors TEXT NOT
        // NULL PRIMARY KEY in the DDL.
        _columnsCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCategory.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
        _columnsCategory.put("lock_type", new TableInfo.Column("lock_type", "INTEGER", true, 0, null, 1));
        _columnsCategory.put("number_of_ringtones", new TableInfo.Column("number_of_ringtones", "INTEGER", true, 0, null, 1));
        _columnsCategory.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, 1));
        // The empty sets mean the table is expected to have no foreign keys and no indices.
        final HashSet _foreignKeysCategory = new HashSet(0);
        final HashSet _indicesCategory = new HashSet(0);
        final TableInfo _infoCategory = new TableInfo("category_table", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        // Reads the table's actual columns, keys and indices from the database for comparison.
        final TableInfo _existingCategory = TableInfo.read(db, "category_table");
        if (! _infoCategory.equals(_existingCategory)) {
          // The failure message names the table and its entity class and prints both the expected
          // and found layouts.
          return new RoomOpenHelper.ValidationResult(false, "category_table(com.landetor.core.dynamic_features.ringtones.database.entity.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsCategoryNames = new HashMap<String, TableInfo.Column>(4);
        _columnsCategoryNames.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
        _columnsCategoryNames.put("catId", new TableInfo.Column("catId", "TEXT", false, 0, null, 1));
        _columnsCategoryNames.put("catName", new TableInfo.Column("catName", "TEXT", false, 0, null, 1));
        // id is expected as nullable with key position 1 because the DDL declares it INTEGER
        // PRIMARY KEY AUTOINCREMENT without NOT NULL. Adding NOT NULL on only one side would break
        // validation.
        _columnsCategoryNames.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet _foreignKeysCategoryNames = new HashSet(0);
        final HashSet _indicesCategoryNames = new HashSet(0);
        final TableInfo _infoCategoryNames = new TableInfo("category_names", _columnsCategoryNames, _foreignKeysCategoryNames, _indicesCategoryNames);
        final TableInfo _existingCategoryNames = TableInfo.read(db, "category_names");
        if (! _infoCategoryNames.equals(_existingCategoryNames)) {
          return new RoomOpenHelper.ValidationResult(false, "category_names(com.landetor.core.dynamic_features.ringtones.database.entity.CategoryName).\n"
                  + " Expected:\n" + _infoCategoryNames + "\n"
                  + " Found:\n" + _existingCategoryNames);
        }
        final HashMap<String, TableInfo.Column> _columnsRingtoneTable = new HashMap<String, TableInfo.Column>(11);
        _columnsRingtoneTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsRingtoneTable.put("categoryID", new TableInfo.Column("categoryID", "TEXT", true, 0, null, 1));
        _columnsRingtoneTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsRingtoneTable.put("ringtone_url", new TableInfo.Column("ringtone_url", "TEXT", true, 0, null, 1));
        _columnsRingtoneTable.put("image_thumb_url", new TableInfo.Column("image_thumb_url", "TEXT", true, 0, null, 1));
        _columnsRingtoneTable.put("image_full_url", new TableInfo.Column("image_full_url", "TEXT", true, 0, null, 1));
        _columnsRingtoneTable.put("licence", new TableInfo.Column("licence", "TEXT", true, 0, null, 1));
        _columnsRingtoneTable.put("licence_url", new TableInfo.Column("licence_url", "TEXT", true, 0, null, 1));
        _columnsRingtoneTable.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, 1));
        _columnsRingtoneTable.put("author_url", new TableInfo.Column("author_url", "TEXT", true, 0, null, 1));
        _columnsRingtoneTable.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysRingtoneTable = new HashSet(0);
        final HashSet _indicesRingtoneTable = new HashSet(0);
        final TableInfo _infoRingtoneTable = new TableInfo("ringtone_table", _columnsRingtoneTable, _foreignKeysRingtoneTable, _indicesRingtoneTable);
        final TableInfo _existingRingtoneTable = TableInfo.read(db, "ringtone_table");
        if (! _infoRingtoneTable.equals(_existingRingtoneTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ringtone_table(com.landetor.core.dynamic_features.ringtones.database.entity.Ringtone).\n"
                  + " Expected:\n" + _infoRingtoneTable + "\n"
                  + " Found:\n" + _existingRingtoneTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCategoryLockState = new HashMap<String, TableInfo.Column>(2);
        _columnsCategoryLockState.put("catId", new TableInfo.Column("catId", "TEXT", true, 1, null, 1));
        _columnsCategoryLockState.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysCategoryLockState = new HashSet(0);
        final HashSet _indicesCategoryLockState = new HashSet(0);
        final TableInfo _infoCategoryLockState = new TableInfo("category_lock_state", _columnsCategoryLockState, _foreignKeysCategoryLockState, _indicesCategoryLockState);
        final TableInfo _existingCategoryLockState = TableInfo.read(db, "category_lock_state");
        if (! _infoCategoryLockState.equals(_existingCategoryLockState)) {
          return new RoomOpenHelper.ValidationResult(false, "category_lock_state(com.landetor.core.dynamic_features.ringtones.database.entity.CategoryLockState).\n"
                  + " Expected:\n" + _infoCategoryLockState + "\n"
                  + " Found:\n" + _existingCategoryLockState);
        }
        final HashMap<String, TableInfo.Column> _columnsRingtoneFavoriteTable = new HashMap<String, TableInfo.Column>(2);
        _columnsRingtoneFavoriteTable.put("ringtoneId", new TableInfo.Column("ringtoneId", "TEXT", true, 1, null, 1));
        // favorite is the only nullable column in this table, matching the DDL's plain INTEGER.
        _columnsRingtoneFavoriteTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysRingtoneFavoriteTable = new HashSet(0);
        final HashSet _indicesRingtoneFavoriteTable = new HashSet(0);
        final TableInfo _infoRingtoneFavoriteTable = new TableInfo("ringtone_favorite_table", _columnsRingtoneFavoriteTable, _foreignKeysRingtoneFavoriteTable, _indicesRingtoneFavoriteTable);
        final TableInfo _existingRingtoneFavoriteTable = TableInfo.read(db, "ringtone_favorite_table");
        if (! _infoRingtoneFavoriteTable.equals(_existingRingtoneFavoriteTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ringtone_favorite_table(com.landetor.core.dynamic_features.ringtones.database.entity.RingtoneFavorites).\n"
                  + " Expected:\n" + _infoRingtoneFavoriteTable + "\n"
                  + " Found:\n" + _existingRingtoneFavoriteTable);
        }
        final HashMap<String, TableInfo.Column> _columnsPlayedRingtonesTable = new HashMap<String, TableInfo.Column>(2);
        // played_ringtones_table repeats the favorites layout exactly, column names included.
        _columnsPlayedRingtonesTable.put("ringtoneId", new TableInfo.Column("ringtoneId", "TEXT", true, 1, null, 1));
        _columnsPlayedRingtonesTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysPlayedRingtonesTable = new HashSet(0);
        final HashSet _indicesPlayedRingtonesTable = new HashSet(0);
        final TableInfo _infoPlayedRingtonesTable = new TableInfo("played_ringtones_table", _columnsPlayedRingtonesTable, _foreignKeysPlayedRingtonesTable, _indicesPlayedRingtonesTable);
        final TableInfo _existingPlayedRingtonesTable = TableInfo.read(db, "played_ringtones_table");
        if (! _infoPlayedRingtonesTable.equals(_existingPlayedRingtonesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "played_ringtones_table(com.landetor.core.dynamic_features.ringtones.database.entity.PlayedRingtone).\n"
                  + " Expected:\n" + _infoPlayedRingtonesTable + "\n"
                  + " Found:\n" + _existingPlayedRingtonesTable);
        }
        // Reached only when all six tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f947d0a515bc9e69133b838c1032ccf5", "5e6ff4d002198914c89cdae941ed1600");
    // The Context comes from the RoomDatabase configuration and is checked before building the
    // SQLite configuration, which needs it.
    final Context _context = config.context;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The helper configuration carries the database name from config and the delegate-backed
    // callback, so opening the database drives create, migrate, validate and open through the
    // delegate above.
    final Configuration _sqliteConfig = Configuration.builder(_context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The shadow-table and view maps are empty because the schema has no full-text tables or views.
   * The listed names must match createAllTables exactly, or writes to an unlisted table go
   * untracked.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "category_table","category_names","ringtone_table","category_lock_state","ringtone_favorite_table","played_ringtones_table");
  }

  /**
   * Deletes every row but keeps the tables. The deletes run inside one transaction, so either all
   * six tables are emptied or, if a delete throws, none are.
   */
  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread unless the database allows main-thread queries, because
    // the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // No foreign keys link these tables, so the delete order does not matter.
      _db.execSQL("DELETE FROM `category_table`");
      _db.execSQL("DELETE FROM `category_names`");
      _db.execSQL("DELETE FROM `ringtone_table`");
      _db.execSQL("DELETE FROM `category_lock_state`");
      _db.execSQL("DELETE FROM `ringtone_favorite_table`");
      _db.execSQL("DELETE FROM `played_ringtones_table`");
      // Without this mark, endTransaction rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Placed in finally, so the checkpoint and the VACUUM run even when a delete throws. VACUUM
      // runs only when no transaction is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Reports the type converters the DAO needs, keyed by DAO class, so Room can match them against
   * the converters in its configuration.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RingtonesDAO.class, RingtonesDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns no auto-migrations and ignores the spec map, so version changes are not handled by
   * auto-migration here.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Returns one shared RingtonesDAO per database object using double-checked locking. The
   * unsynchronized read serves the common case, and the second null check inside the lock stops
   * two racing threads from both creating an instance.
   */
  @Override
  public RingtonesDAO getCategoryDao() {
    if (_ringtonesDAO != null) {
      return _ringtonesDAO;
    } else {
      synchronized(this) {
        if(_ringtonesDAO == null) {
          _ringtonesDAO = new RingtonesDAO_Impl(this);
        }
        return _ringtonesDAO;
      }
    }
  }
}
