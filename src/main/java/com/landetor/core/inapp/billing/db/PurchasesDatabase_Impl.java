/*
 * Concrete purchases database: it wires the open-helper delegate into the SQLite helper factory,
 * tracks changes to purchases_table, wipes that table on demand, and lazily hands out one
 * PurchaseDao per instance. The static accessors let PurchasesDatabase_Impl$1 reach the inherited
 * mCallbacks and mDatabase fields and the tracker initialiser. Every callbacks accessor returns
 * the same mCallbacks list. The delegate built in createOpenHelper stores the opened connection
 * back through setDatabase.
 */
package com.landetor.core.inapp.billing.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class PurchasesDatabase_Impl extends PurchasesDatabase {
  /**
   * Volatile so the unsynchronised first read in purchaseDao sees a fully built PurchaseDao_Impl
   * published by another thread.
   */
  public volatile PurchaseDao _purchaseDao;

  // Accessors to the protected RoomDatabase state, used by the open helper delegate class.
  public static List callbacksForDropCheck(PurchasesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbacksForDropCount(PurchasesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbacksForOpenItem(PurchasesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbacksForDropItem(PurchasesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbacksForCreateCheck(PurchasesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbacksForCreateCount(PurchasesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbacksForCreateItem(PurchasesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Called from the delegate's onOpen before the invalidation tracker is initialised.
   */
  public static void setDatabase(PurchasesDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
    impl.mDatabase = mDatabase;
  }

  public static void initInvalidationTracker(PurchasesDatabase_Impl impl, SupportSQLiteDatabase db) {
    impl.internalInitInvalidationTracker(db);
  }

  public static List callbacksForOpenCheck(PurchasesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbacksForOpenCount(PurchasesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version passed here must match the delegate's schema, and the first hash must match the
    // value the delegate writes to room_master_table; RoomOpenHelper compares these against what
    // is stored on disk.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new PurchasesDatabase_Impl$1(this, 1),
        "489c3ee002216e4b2e7916226ebee298", "63ca752db3a03eeac128547e6c6109f7");
    final Context context = configuration.context;
    // A missing context fails fast with IllegalArgumentException before any helper is built.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration t = SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(_openCallback).build();
    // The configured factory chooses the concrete SQLite helper; the callback set above is what
    // links that helper to the delegate.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(t);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only purchases_table is observed; both maps stay empty because there are no shadow tables or
    // views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "purchases_table");
  }

  @Override
  public final void clearAllTables() {
    // Throws if called on the main thread, because clearing blocks on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction; if it throws, setTransactionSuccessful is skipped
      // and endTransaction in the finally block rolls it back.
      _db.execSQL("DELETE FROM `purchases_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves logged changes into the main file, and VACUUM runs only when
      // WAL is off to reclaim freed pages; both steps run in the finally block, even after a
      // failed delete.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.isWriteAheadLoggingEnabled()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // An empty list records that PurchaseDao needs no type converters.
    _typeConvertersMap.put(PurchaseDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet _requiredAutoMigrationSpecs = new HashSet<>();
    return _requiredAutoMigrationSpecs;
  }

  @Override
  public final List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so an empty list is returned.
    return Arrays.asList(new androidx.room.migration.Migration[0]);
  }

  @Override
  public final PurchaseDao purchaseDao() {
    // Double-checked locking: the fast path reads without a lock, and the re-check inside
    // synchronized ensures racing threads create only one PurchaseDao_Impl.
    if (_purchaseDao != null) {
      return _purchaseDao;
    } else {
      synchronized(this) {
        if(_purchaseDao == null) {
          _purchaseDao = new PurchaseDao_Impl(this);
        }
        return _purchaseDao;
      }
    }
  }
}
