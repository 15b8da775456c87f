/*
 * Implements ClassicalMusicDatabase on Room over five tables: categories, per-language category
 * names, songs, unlocked category ids and song favorites. createOpenHelper wires a RoomOpenHelper
 * whose delegate creates, drops and validates those tables and forwards lifecycle events to
 * registered callbacks. createInvalidationTracker lists the same five tables so observers hear of
 * writes, and clearAllTables empties them in one transaction. getCategoryDao lazily builds one
 * ClassicalMusicDAO_Impl that all callers share. Each table name recurs in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, so adding or
 * renaming a table means changing all of them and the identity hash.
 */
package com.landetor.core.dynamic_features.classicalmusic.database;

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

@SuppressWarnings("deprecation")
public final class ClassicalMusicDatabase_Impl extends ClassicalMusicDatabase {
  /**
   * Volatile so that the double-checked initialisation in getCategoryDao publishes a fully built
   * DAO to other threads without locking on every read.
   */
  private volatile ClassicalMusicDAO _classicalMusicDAO;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate carries schema version 1, which Room compares with the version stored in an
    // existing file when opening it; a mismatch is handled through the migration settings in
    // config.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Keyed on the text id, with every column NOT NULL, matching the notNull true flags
        // checked in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_table_cm` (`id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `lock_type` INTEGER NOT NULL, `number_of_songs` INTEGER NOT NULL, `category_color` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The only table with an integer AUTOINCREMENT key; id is declared without NOT NULL, so
        // inserting null there makes SQLite assign the next id. catNameId and catName may also be
        // null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_names_cm` (`language` TEXT NOT NULL, `catNameId` TEXT, `catName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Songs point at categories only through the categoryID text column; no foreign key is
        // declared, so removing a category does not touch its songs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `song_table` (`id` TEXT NOT NULL, `categoryID` TEXT NOT NULL, `name` TEXT NOT NULL, `song_url` TEXT NOT NULL, `image_url` TEXT NOT NULL, `licence` TEXT NOT NULL, `licence_url` TEXT NOT NULL, `author` TEXT NOT NULL, `author_url` TEXT NOT NULL, `bio` TEXT NOT NULL, `compositor` TEXT NOT NULL, `sorting_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Holds bare category ids; the primary key keeps each id at most once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `unlocked_categories_cm` (`unlockedCatId` TEXT NOT NULL, PRIMARY KEY(`unlockedCatId`))");
        // favorite is a nullable integer, so a song may have a row here with no favorite value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `song_favorite_table` (`songId` TEXT NOT NULL, `favorite` INTEGER, PRIMARY KEY(`songId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the first string passed to RoomOpenHelper below; INSERT
        // OR REPLACE keeps a single row even when tables are recreated.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a5b32ea43ff129625ddf389d8d4c8f15')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the five data tables are dropped; room_master_table stays, and its row is replaced
        // when the tables are created again.
        db.execSQL("DROP TABLE IF EXISTS `category_table_cm`");
        db.execSQL("DROP TABLE IF EXISTS `category_names_cm`");
        db.execSQL("DROP TABLE IF EXISTS `song_table`");
        db.execSQL("DROP TABLE IF EXISTS `unlocked_categories_cm`");
        db.execSQL("DROP TABLE IF EXISTS `song_favorite_table`");
        // mCallbacks is null when none were registered; otherwise each callback is told of the
        // destructive migration after the tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Forwards first-time creation to every registered callback, if any.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set before tracker setup so that the tracker and later work use this open
        // connection.
        mDatabase = db;
        // Prepares invalidation tracking on this connection before any callback's onOpen runs.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before migration; none of the five tables is an FTS table,
        // matching the empty shadow-table map in createInvalidationTracker.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each block builds the expected TableInfo from column name, SQL type, not-null flag,
        // primary-key position (1 for the key, 0 otherwise) and a null default. It reads the real
        // table with TableInfo.read and, on the first mismatch, returns a failure naming the
        // table, its entity class and both shapes. For example, if song_table lacked compositor,
        // the two category tables would pass and the result would report song_table.
        final HashMap<String, TableInfo.Column> _columnsCategorySongCm = new HashMap<String, TableInfo.Column>(6);
        _columnsCategorySongCm.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCategorySongCm.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
        _columnsCategorySongCm.put("lock_type", new TableInfo.Column("lock_type", "INTEGER", true, 0, null, 1));
        _columnsCategorySongCm.put("number_of_songs", new TableInfo.Column("number_of_songs", "INTEGER", true, 0, null, 1));
        _columnsCategorySongCm.put("category_color", new TableInfo.Column("category_color", "TEXT", true, 0, null, 1));
        _columnsCategorySongCm.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategorySongCm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategorySongCm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategorySongCm = new TableInfo("category_table_cm", _columnsCategorySongCm, _foreignKeysCategorySongCm, _indicesCategorySongCm);
        final TableInfo _existingCategorySongCm = TableInfo.read(db, "category_table_cm");
        // TableInfo equality covers columns, foreign keys and indices, so any drift from
        // createAllTables, such as a dropped NOT NULL, fails here.
        if (!_infoCategorySongCm.equals(_existingCategorySongCm)) {
          return new RoomOpenHelper.ValidationResult(false, "category_table_cm(com.landetor.core.dynamic_features.classicalmusic.database.entity.SongCategory).\n"
                  + " Expected:\n" + _infoCategorySongCm + "\n"
                  + " Found:\n" + _existingCategorySongCm);
        }
        final HashMap<String, TableInfo.Column> _columnsCategoryNamesCm = new HashMap<String, TableInfo.Column>(4);
        _columnsCategoryNamesCm.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
        _columnsCategoryNamesCm.put("catNameId", new TableInfo.Column("catNameId", "TEXT", false, 0, null, 1));
        _columnsCategoryNamesCm.put("catName", new TableInfo.Column("catName", "TEXT", false, 0, null, 1));
        // Expected nullable with primary-key position 1, matching the AUTOINCREMENT declaration
        // without NOT NULL.
        _columnsCategoryNamesCm.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryNamesCm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryNamesCm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryNamesCm = new TableInfo("category_names_cm", _columnsCategoryNamesCm, _foreignKeysCategoryNamesCm, _indicesCategoryNamesCm);
        final TableInfo _existingCategoryNamesCm = TableInfo.read(db, "category_names_cm");
        if (!_infoCategoryNamesCm.equals(_existingCategoryNamesCm)) {
          return new RoomOpenHelper.ValidationResult(false, "category_names_cm(com.landetor.core.dynamic_features.classicalmusic.database.entity.SongCategoryName).\n"
                  + " Expected:\n" + _infoCategoryNamesCm + "\n"
                  + " Found:\n" + _existingCategoryNamesCm);
        }
        final HashMap<String, TableInfo.Column> _columnsSongTable = new HashMap<String, TableInfo.Column>(12);
        _columnsSongTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSongTable.put("categoryID", new TableInfo.Column("categoryID", "TEXT", true, 0, null, 1));
        _columnsSongTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsSongTable.put("song_url", new TableInfo.Column("song_url", "TEXT", true, 0, null, 1));
        _columnsSongTable.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
        _columnsSongTable.put("licence", new TableInfo.Column("licence", "TEXT", true, 0, null, 1));
        _columnsSongTable.put("licence_url", new TableInfo.Column("licence_url", "TEXT", true, 0, null, 1));
        _columnsSongTable.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, 1));
        _columnsSongTable.put("author_url", new TableInfo.Column("author_url", "TEXT", true, 0, null, 1));
        _columnsSongTable.put("bio", new TableInfo.Column("bio", "TEXT", true, 0, null, 1));
        _columnsSongTable.put("compositor", new TableInfo.Column("compositor", "TEXT", true, 0, null, 1));
        _columnsSongTable.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSongTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSongTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSongTable = new TableInfo("song_table", _columnsSongTable, _foreignKeysSongTable, _indicesSongTable);
        final TableInfo _existingSongTable = TableInfo.read(db, "song_table");
        if (!_infoSongTable.equals(_existingSongTable)) {
          return new RoomOpenHelper.ValidationResult(false, "song_table(com.landetor.core.dynamic_features.classicalmusic.database.entity.Song).\n"
                  + " Expected:\n" + _infoSongTable + "\n"
                  + " Found:\n" + _existingSongTable);
        }
        final HashMap<String, TableInfo.Column> _columnsUnlockedCategoriesCm = new HashMap<String, TableInfo.Column>(1);
        _columnsUnlockedCategoriesCm.put("unlockedCatId", new TableInfo.Column("unlockedCatId", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnlockedCategoriesCm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnlockedCategoriesCm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnlockedCategoriesCm = new TableInfo("unlocked_categories_cm", _columnsUnlockedCategoriesCm, _foreignKeysUnlockedCategoriesCm, _indicesUnlockedCategoriesCm);
        final TableInfo _existingUnlockedCategoriesCm = TableInfo.read(db, "unlocked_categories_cm");
        if (!_infoUnlockedCategoriesCm.equals(_existingUnlockedCategoriesCm)) {
          return new RoomOpenHelper.ValidationResult(false, "unlocked_categories_cm(com.landetor.core.dynamic_features.classicalmusic.database.entity.ClassicalMusicUnlockedCategories).\n"
                  + " Expected:\n" + _infoUnlockedCategoriesCm + "\n"
                  + " Found:\n" + _existingUnlockedCategoriesCm);
        }
        final HashMap<String, TableInfo.Column> _columnsSongFavoriteTable = new HashMap<String, TableInfo.Column>(2);
        _columnsSongFavoriteTable.put("songId", new TableInfo.Column("songId", "TEXT", true, 1, null, 1));
        // Expected nullable, as favorite is declared without NOT NULL.
        _columnsSongFavoriteTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSongFavoriteTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSongFavoriteTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSongFavoriteTable = new TableInfo("song_favorite_table", _columnsSongFavoriteTable, _foreignKeysSongFavoriteTable, _indicesSongFavoriteTable);
        final TableInfo _existingSongFavoriteTable = TableInfo.read(db, "song_favorite_table");
        if (!_infoSongFavoriteTable.equals(_existingSongFavoriteTable)) {
          return new RoomOpenHelper.ValidationResult(false, "song_favorite_table(com.landetor.core.dynamic_features.classicalmusic.database.entity.SongFavorites).\n"
                  + " Expected:\n" + _infoSongFavoriteTable + "\n"
                  + " Found:\n" + _existingSongFavoriteTable);
        }
        // Reached only when all five tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a5b32ea43ff129625ddf389d8d4c8f15", "a4cea9c941c56649b3bab327e4cfb31a");
    final Context context = config.context;
    // Fails before building the SQLite configuration, since Configuration.builder needs a context.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The file name comes from config.name, and _openCallback drives the create, migrate, validate
    // and open events for that file.
    final Configuration _sqliteConfig = Configuration.builder(context).name(config.name).callback(_openCallback).build();
    // The factory chosen in config produces the helper, so the SQLite implementation underneath
    // can be swapped.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps stay empty; a table left out of the name
    // list below would never notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "category_table_cm","category_names_cm","song_table","unlocked_categories_cm","song_favorite_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so a failure part way rolls every table back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `category_table_cm`");
      _db.execSQL("DELETE FROM `category_names_cm`");
      _db.execSQL("DELETE FROM `song_table`");
      _db.execSQL("DELETE FROM `unlocked_categories_cm`");
      _db.execSQL("DELETE FROM `song_favorite_table`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a delete throws, rolling back when setTransactionSuccessful was not reached.
      super.endTransaction();
      // A full WAL checkpoint moves pending changes into the main file before VACUUM reclaims
      // space; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open, such as when clearAllTables is called within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Tells Room which type converters the DAO needs, so it can check they were supplied.
    _typeConvertersMap.put(ClassicalMusicDAO.class, ClassicalMusicDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared; any version change must be covered through config.
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto migrations, consistent with the empty spec set above.
    return Arrays.asList();
  }

  @Override
  public ClassicalMusicDAO getCategoryDao() {
    // The fast path reads the volatile field without locking; the synchronized recheck makes two
    // threads racing on the first call still share one DAO.
    if (_classicalMusicDAO != null) {
      return _classicalMusicDAO;
    } else {
      synchronized(this) {
        if(_classicalMusicDAO == null) {
          _classicalMusicDAO = new ClassicalMusicDAO_Impl(this);
        }
        return _classicalMusicDAO;
      }
    }
  }
}
