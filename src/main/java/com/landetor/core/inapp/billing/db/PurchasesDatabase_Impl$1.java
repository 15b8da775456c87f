package com.landetor.core.inapp.billing.db;

import androidx.room.RoomOpenHelper;

import com.google.android.gms.internal.play_billing.s0_2;

import d2.a_2;

import e2.b_2;

import java.util.HashMap;
import java.util.HashSet;

import q2.f_2;
import q2.j_2;

/**
 * Room delegate for schema version 1 of the purchases database. The table defined here and the one
 * expected in onValidateSchema must stay in step.
 */
class PurchasesDatabase_Impl$1 extends RoomOpenHelper.Delegate {
  public final PurchasesDatabase_Impl database;

  public PurchasesDatabase_Impl$1(PurchasesDatabase_Impl purchasesDatabase_Impl, int version) {
    super(version);
    database = purchasesDatabase_Impl;
  }

  @Override
  public final void createAllTables(a_2 db) {
    b_2 _db = (b_2)db;
    // skuID is the primary key, so each SKU holds at most one row.
    _db.t("CREATE TABLE IF NOT EXISTS `purchases_table` (`skuID` TEXT NOT NULL, `timeOfPurchase` INTEGER NOT NULL, `purchaseState` INTEGER NOT NULL, PRIMARY KEY(`skuID`))");
    _db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // This hash must equal the one passed to RoomOpenHelper in createOpenHelper, or the stored
    // identity and the expected identity disagree.
    _db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '489c3ee002216e4b2e7916226ebee298')");
  }

  @Override
  public final void dropAllTables(a_2 db) {
    ((b_2)db).t("DROP TABLE IF EXISTS `purchases_table`");
    if (PurchasesDatabase_Impl.callbacksForDropCheck(database) != null) {
      int size = PurchasesDatabase_Impl.callbacksForDropCount(database).size();
      for (int i = 0; i < size; ++i) {
        ((f_2)PurchasesDatabase_Impl.callbacksForDropItem(database).get(i)).getClass();
      }
    }
  }

  @Override
  public final void onCreate(a_2 db) {
    if (PurchasesDatabase_Impl.callbacksForCreateCheck(database) != null) {
      int size = PurchasesDatabase_Impl.callbacksForCreateCount(database).size();
      for (int i = 0; i < size; ++i) {
        ((f_2)PurchasesDatabase_Impl.callbacksForCreateItem(database).get(i)).getClass();
      }
    }
  }

  @Override
  public final void onOpen(a_2 db) {
    b_2 _db = (b_2)db;
    // The database field is set first, so it is in place before the invalidation tracker and the
    // open callbacks run.
    PurchasesDatabase_Impl.setDatabase(database, _db);
    database.internalInitInvalidationTracker(db);
    if (PurchasesDatabase_Impl.callbacksForOpenCheck(database) != null) {
      int size = PurchasesDatabase_Impl.callbacksForOpenCount(database).size();
      for (int i = 0; i < size; ++i) {
        ((f_2)PurchasesDatabase_Impl.callbacksForOpenItem(database).get(i)).getClass();
        f_2.a(db);
      }
    }
  }

  @Override
  public final void onPreMigrate(a_2 db) {
    t1.a_2.C(db);
  }

  @Override
  public final void onPostMigrate(a_2 db) {
  }

  @Override
  public final RoomOpenHelper.ValidationResult onValidateSchema(a_2 db) {
    HashMap map = new HashMap<>(3);
    map.put("skuID", new b2.b_2(1, "skuID", "TEXT", null, true, 1));
    map.put("timeOfPurchase", new b2.b_2(0, "timeOfPurchase", "INTEGER", null, true, 1));
    // These three column definitions must match the CREATE TABLE in createAllTables, including
    // types and NOT NULL.
    HashSet foreignKeys = j_2.k(map, "purchaseState", new b2.b_2(0, "purchaseState", "INTEGER", null, true, 1), 0);
    HashSet indices = new HashSet<>(0);
    b2.f_2 tableInfo = new b2.f_2("purchases_table", map, foreignKeys, indices);
    b2.f_2 existingTableInfo = b2.f_2.a(db, "purchases_table");
    // Any difference from the live table fails validation, and the message includes both the
    // expected and the found table shape.
    if (!tableInfo.equals(existingTableInfo)) {
      return new RoomOpenHelper.ValidationResult(false, s0_2.h("purchases_table(db.PurchaseObject).\n Expected:\n", tableInfo, "\n Found:\n", existingTableInfo));
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
