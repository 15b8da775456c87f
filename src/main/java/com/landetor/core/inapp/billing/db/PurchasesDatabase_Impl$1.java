/*
 * Defines how the purchases SQLite database is created, opened and checked for a single table,
 * purchases_table, keyed by skuID with non-null integer timeOfPurchase and purchaseState columns.
 * PurchasesDatabase_Impl.createOpenHelper builds it with schema version 1 and hands it to
 * RoomOpenHelper, which calls these hooks: createAllTables for a new file, onValidateSchema to
 * compare layouts, and onOpen once the connection is ready. It reaches the owning database's
 * callback list and connection field through static accessors on PurchasesDatabase_Impl.
 */
package com.landetor.core.inapp.billing.db;

import androidx.room.RoomOpenHelper;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;


class PurchasesDatabase_Impl$1 extends RoomOpenHelper.Delegate {
  /**
   * Owning database; onOpen stores the connection in it, and registered callbacks are read from
   * it.
   */
  public final PurchasesDatabase_Impl database;

  public PurchasesDatabase_Impl$1(PurchasesDatabase_Impl purchasesDatabase_Impl, int version) {
    super(version);
    database = purchasesDatabase_Impl;
  }

  @Override
  public final void createAllTables(SupportSQLiteDatabase db) {
    SupportSQLiteDatabase _db = db;
    _db.execSQL("CREATE TABLE IF NOT EXISTS `purchases_table` (`skuID` TEXT NOT NULL, `timeOfPurchase` INTEGER NOT NULL, `purchaseState` INTEGER NOT NULL, PRIMARY KEY(`skuID`))");
    // The identity hash written here must equal the first hash passed to RoomOpenHelper in
    // createOpenHelper; change both together when the table changes.
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '489c3ee002216e4b2e7916226ebee298')");
  }

  @Override
  public final void dropAllTables(SupportSQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS `purchases_table`");
    // The null check covers a database built without callbacks; otherwise each registered callback
    // is visited by index.
    if (PurchasesDatabase_Impl.callbacksForDropCheck(database) != null) {
      int size = PurchasesDatabase_Impl.callbacksForDropCount(database).size();
      for (int i = 0; i < size; ++i) {
        ((RoomDatabase.Callback)PurchasesDatabase_Impl.callbacksForDropItem(database).get(i)).getClass();
      }
    }
  }

  @Override
  public final void onCreate(SupportSQLiteDatabase db) {
    if (PurchasesDatabase_Impl.callbacksForCreateCheck(database) != null) {
      int size = PurchasesDatabase_Impl.callbacksForCreateCount(database).size();
      for (int i = 0; i < size; ++i) {
        ((RoomDatabase.Callback)PurchasesDatabase_Impl.callbacksForCreateItem(database).get(i)).getClass();
      }
    }
  }

  @Override
  public final void onOpen(SupportSQLiteDatabase db) {
    SupportSQLiteDatabase _db = db;
    // The connection is stored and the invalidation tracker set up before any callback's onOpen
    // runs, so those callbacks already see a usable database object.
    PurchasesDatabase_Impl.setDatabase(database, _db);
    PurchasesDatabase_Impl.initInvalidationTracker(database, db);
    if (PurchasesDatabase_Impl.callbacksForOpenCheck(database) != null) {
      int size = PurchasesDatabase_Impl.callbacksForOpenCount(database).size();
      for (int i = 0; i < size; ++i) {
        ((RoomDatabase.Callback)PurchasesDatabase_Impl.callbacksForOpenItem(database).get(i)).onOpen(db);
      }
    }
  }

  @Override
  public final void onPreMigrate(SupportSQLiteDatabase db) {
    // Removes FTS content-sync triggers before migrations run.
    DBUtil.dropFtsSyncTriggers(db);
  }

  @Override
  public final void onPostMigrate(SupportSQLiteDatabase db) {
  }

  @Override
  public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
    HashMap<String, TableInfo.Column> map = new HashMap<>(3);
    // Column arguments are name, type, notNull, primary-key position, default value and creation
    // source; skuID is position 1 and the only key column, matching PRIMARY KEY(skuID) in
    // createAllTables, while 0 marks columns outside the key.
    map.put("skuID", new TableInfo.Column("skuID", "TEXT", true, 1, null, 1));
    map.put("timeOfPurchase", new TableInfo.Column("timeOfPurchase", "INTEGER", true, 0, null, 1));
    map.put("purchaseState", new TableInfo.Column("purchaseState", "INTEGER", true, 0, null, 1));
    HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
    HashSet<TableInfo.Index> indices = new HashSet<>(0);
    TableInfo tableInfo = new TableInfo("purchases_table", map, foreignKeys, indices);
    TableInfo existingTableInfo = TableInfo.read(db, "purchases_table");
    // TableInfo.read takes the live schema from disk; on any mismatch an invalid result carrying
    // both descriptions is returned, and RoomOpenHelper rejects the database.
    if (!tableInfo.equals(existingTableInfo)) {
      return new RoomOpenHelper.ValidationResult(false, "purchases_table(db.PurchaseObject).\n Expected:\n" + tableInfo + "\n Found:\n" + existingTableInfo);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
