/*
 * Room database implementation that holds bird sound data in six tables: categories, category
 * names, sounds, unlocked categories, favorites and sound names. createOpenHelper wraps a
 * RoomOpenHelper delegate for schema version 1. The delegate creates the tables, drops them on
 * destructive migration, checks the on-disk schema against the expected columns, and forwards
 * lifecycle events to the registered callbacks. createInvalidationTracker and clearAllTables work
 * on the same six table names, so a table added to the schema has to be added to the create, drop,
 * validate, track and clear lists together. getCategoryDao lazily builds one BirdSoundsDAO_Impl
 * that all callers share.
 */
package com.landetor.core.dynamic_features.bird_sounds.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BirdSoundsDatabase_Impl extends BirdSoundsDatabase {
  /**
   * Volatile so that the unlocked first read in getCategoryDao sees an instance fully constructed
   * under the lock by another thread.
   */
  private volatile BirdSoundsDAO _birdSoundsDAO;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1. The first hash passed at the end of this constructor is the same string
    // createAllTables writes into room_master_table, and Room compares the stored value with it on
    // open to detect a changed schema, so the two strings must always change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes a repeated call leave existing tables and their rows untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_table_bs` (`id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `lock_type` INTEGER NOT NULL, `number_of_songs` INTEGER NOT NULL, `category_color` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unlike the other tables, the key here is an autoincrementing integer, and only language
        // is required; catNameId and catName may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_names_bs` (`language` TEXT NOT NULL, `catNameId` TEXT, `catName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sound_table` (`id` TEXT NOT NULL, `categoryID` TEXT NOT NULL, `song_url` TEXT NOT NULL, `image_url` TEXT NOT NULL, `licence` TEXT NOT NULL, `licence_url` TEXT NOT NULL, `author` TEXT NOT NULL, `author_url` TEXT NOT NULL, `bio` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `unlocked_categories_bs` (`unlockedCatId` TEXT NOT NULL, PRIMARY KEY(`unlockedCatId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sound_favorite_table` (`fav_sound_Id` TEXT NOT NULL, `favorite` INTEGER, PRIMARY KEY(`fav_sound_Id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sound_names_bs` (`language` TEXT NOT NULL, `soundNameId` TEXT, `soundName` TEXT, `name_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // room_master_table holds a single row with id 42. INSERT OR REPLACE overwrites that row
        // instead of adding a second one.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '98671a417a240ac70e6cb420cb9585f6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // None of the tables declare foreign keys (the validation sets below are empty), so the
        // drop order does not matter.
        db.execSQL("DROP TABLE IF EXISTS `category_table_bs`");
        db.execSQL("DROP TABLE IF EXISTS `category_names_bs`");
        db.execSQL("DROP TABLE IF EXISTS `sound_table`");
        db.execSQL("DROP TABLE IF EXISTS `unlocked_categories_bs`");
        db.execSQL("DROP TABLE IF EXISTS `sound_favorite_table`");
        db.execSQL("DROP TABLE IF EXISTS `sound_names_bs`");
        // Callbacks are told of the destructive migration only after every table is gone. A null
        // callback list is skipped.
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

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored and invalidation tracking is set up on it before any user
        // callback runs, so callbacks already see a tracked, open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before any migration step. None of these six tables is full-text, so normally there
        // are no such sync triggers to remove.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each table is checked the same way. Expected columns are given as name, SQL type,
        // not-null flag, position in the primary key (1 for the single key column, 0 otherwise)
        // and no default. They are compared with what TableInfo.read finds on disk, and the first
        // mismatch returns a failure carrying both descriptions.
        final HashMap<String, TableInfo.Column> _columnsCategoryTableBs = new HashMap<String, TableInfo.Column>(6);
        _columnsCategoryTableBs.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTableBs.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTableBs.put("lock_type", new TableInfo.Column("lock_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTableBs.put("number_of_songs", new TableInfo.Column("number_of_songs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTableBs.put("category_color", new TableInfo.Column("category_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTableBs.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryTableBs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryTableBs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryTableBs = new TableInfo("category_table_bs", _columnsCategoryTableBs, _foreignKeysCategoryTableBs, _indicesCategoryTableBs);
        final TableInfo _existingCategoryTableBs = TableInfo.read(db, "category_table_bs");
        if (! _infoCategoryTableBs.equals(_existingCategoryTableBs)) {
          return new RoomOpenHelper.ValidationResult(false, "category_table_bs(com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundCategory).\n"
                  + " Expected:\n" + _infoCategoryTableBs + "\n"
                  + " Found:\n" + _existingCategoryTableBs);
        }
        final HashMap<String, TableInfo.Column> _columnsCategoryNamesBs = new HashMap<String, TableInfo.Column>(4);
        _columnsCategoryNamesBs.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryNamesBs.put("catNameId", new TableInfo.Column("catNameId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryNamesBs.put("catName", new TableInfo.Column("catName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable in the expected info because the CREATE statement declares this key column
        // INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL; marking it true here would fail
        // validation against the created table.
        _columnsCategoryNamesBs.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryNamesBs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryNamesBs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryNamesBs = new TableInfo("category_names_bs", _columnsCategoryNamesBs, _foreignKeysCategoryNamesBs, _indicesCategoryNamesBs);
        final TableInfo _existingCategoryNamesBs = TableInfo.read(db, "category_names_bs");
        if (! _infoCategoryNamesBs.equals(_existingCategoryNamesBs)) {
          return new RoomOpenHelper.ValidationResult(false, "category_names_bs(com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundCategoryName).\n"
                  + " Expected:\n" + _infoCategoryNamesBs + "\n"
                  + " Found:\n" + _existingCategoryNamesBs);
        }
        final HashMap<String, TableInfo.Column> _columnsSoundTable = new HashMap<String, TableInfo.Column>(10);
        _columnsSoundTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundTable.put("categoryID", new TableInfo.Column("categoryID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundTable.put("song_url", new TableInfo.Column("song_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundTable.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundTable.put("licence", new TableInfo.Column("licence", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundTable.put("licence_url", new TableInfo.Column("licence_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundTable.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundTable.put("author_url", new TableInfo.Column("author_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundTable.put("bio", new TableInfo.Column("bio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundTable.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoundTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoundTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoundTable = new TableInfo("sound_table", _columnsSoundTable, _foreignKeysSoundTable, _indicesSoundTable);
        final TableInfo _existingSoundTable = TableInfo.read(db, "sound_table");
        if (! _infoSoundTable.equals(_existingSoundTable)) {
          return new RoomOpenHelper.ValidationResult(false, "sound_table(com.landetor.core.dynamic_features.bird_sounds.database.entity.Sound).\n"
                  + " Expected:\n" + _infoSoundTable + "\n"
                  + " Found:\n" + _existingSoundTable);
        }
        final HashMap<String, TableInfo.Column> _columnsUnlockedCategoriesBs = new HashMap<String, TableInfo.Column>(1);
        _columnsUnlockedCategoriesBs.put("unlockedCatId", new TableInfo.Column("unlockedCatId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnlockedCategoriesBs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnlockedCategoriesBs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnlockedCategoriesBs = new TableInfo("unlocked_categories_bs", _columnsUnlockedCategoriesBs, _foreignKeysUnlockedCategoriesBs, _indicesUnlockedCategoriesBs);
        final TableInfo _existingUnlockedCategoriesBs = TableInfo.read(db, "unlocked_categories_bs");
        if (! _infoUnlockedCategoriesBs.equals(_existingUnlockedCategoriesBs)) {
          return new RoomOpenHelper.ValidationResult(false, "unlocked_categories_bs(com.landetor.core.dynamic_features.bird_sounds.database.entity.BirdSoundsUnlockedCategories).\n"
                  + " Expected:\n" + _infoUnlockedCategoriesBs + "\n"
                  + " Found:\n" + _existingUnlockedCategoriesBs);
        }
        final HashMap<String, TableInfo.Column> _columnsSoundFavoriteTable = new HashMap<String, TableInfo.Column>(2);
        _columnsSoundFavoriteTable.put("fav_sound_Id", new TableInfo.Column("fav_sound_Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // favorite is an optional INTEGER with no NOT NULL, so a row can exist with the flag
        // unset.
        _columnsSoundFavoriteTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoundFavoriteTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoundFavoriteTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoundFavoriteTable = new TableInfo("sound_favorite_table", _columnsSoundFavoriteTable, _foreignKeysSoundFavoriteTable, _indicesSoundFavoriteTable);
        final TableInfo _existingSoundFavoriteTable = TableInfo.read(db, "sound_favorite_table");
        if (! _infoSoundFavoriteTable.equals(_existingSoundFavoriteTable)) {
          return new RoomOpenHelper.ValidationResult(false, "sound_favorite_table(com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundFavorites).\n"
                  + " Expected:\n" + _infoSoundFavoriteTable + "\n"
                  + " Found:\n" + _existingSoundFavoriteTable);
        }
        final HashMap<String, TableInfo.Column> _columnsSoundNamesBs = new HashMap<String, TableInfo.Column>(4);
        _columnsSoundNamesBs.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundNamesBs.put("soundNameId", new TableInfo.Column("soundNameId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundNamesBs.put("soundName", new TableInfo.Column("soundName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // As with category_names_bs, the integer key name_id is created without NOT NULL, so it is
        // expected as nullable.
        _columnsSoundNamesBs.put("name_id", new TableInfo.Column("name_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoundNamesBs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoundNamesBs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoundNamesBs = new TableInfo("sound_names_bs", _columnsSoundNamesBs, _foreignKeysSoundNamesBs, _indicesSoundNamesBs);
        final TableInfo _existingSoundNamesBs = TableInfo.read(db, "sound_names_bs");
        if (! _infoSoundNamesBs.equals(_existingSoundNamesBs)) {
          return new RoomOpenHelper.ValidationResult(false, "sound_names_bs(com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundNameDBEntity).\n"
                  + " Expected:\n" + _infoSoundNamesBs + "\n"
                  + " Found:\n" + _existingSoundNamesBs);
        }
        // Reached only when all six tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "98671a417a240ac70e6cb420cb9585f6", "8f47df9d6ed5f33c63c8f43ef384871d");
    // A missing context is rejected here, after the callback is built but before the helper is
    // created, because the helper configuration cannot be built without one.
    final Context _context = config.context;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(config.name).callback(_openCallback).build();
    // The helper comes from whatever factory the configuration supplies, opened under config.name
    // with the callback above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables and no database views, so both maps are empty and only
    // the six plain tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "category_table_bs","category_names_bs","sound_table","unlocked_categories_bs","sound_favorite_table","sound_names_bs");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row can block, so the call is rejected when made from the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so either every table is emptied or, if any delete
      // throws, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `category_table_bs`");
      _db.execSQL("DELETE FROM `category_names_bs`");
      _db.execSQL("DELETE FROM `sound_table`");
      _db.execSQL("DELETE FROM `unlocked_categories_bs`");
      _db.execSQL("DELETE FROM `sound_favorite_table`");
      _db.execSQL("DELETE FROM `sound_names_bs`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so a failed delete still ends (and rolls back) the
      // transaction before the cleanup steps below.
      super.endTransaction();
      // A full checkpoint moves write-ahead log content into the main file before VACUUM rebuilds
      // it; the cursor is closed at once since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction
      if (!_db.inTransaction()) {
        // Skipped when the caller still holds an outer transaction, leaving the file un-compacted
        // but the rows deleted.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are declared, so an empty list is returned whatever specs are passed
    // in.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new empty set on each call: no auto-migration spec classes are needed.
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the converter classes the DAO implementation reports, keyed by the DAO interface.
    _typeConvertersMap.put(BirdSoundsDAO.class, BirdSoundsDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public BirdSoundsDAO getCategoryDao() {
    // Double-checked locking: the first check avoids taking the lock once the DAO exists, and the
    // second, inside synchronized, keeps two threads racing past the first check from each
    // building one.
    if (_birdSoundsDAO != null) {
      return _birdSoundsDAO;
    } else {
      synchronized(this) {
        if(_birdSoundsDAO == null) {
          _birdSoundsDAO = new BirdSoundsDAO_Impl(this);
        }
        return _birdSoundsDAO;
      }
    }
  }
}
