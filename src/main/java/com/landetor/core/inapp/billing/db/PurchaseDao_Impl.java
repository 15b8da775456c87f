/*
 * Both writes funnel into one private helper that compiles the SQL, binds each argument by its
 * runtime type and runs the statement, while getAll wraps a fixed select in LiveData keyed to the
 * purchases_table name. Reads turn each row back into a PurchaseObject by column name.
 */
package com.landetor.core.inapp.billing.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style implementation of PurchaseDao, bound to its database. Writes run in a transaction, so
 * ending it tells the invalidation tracker and the LiveData of getAll() reloads.
 */
public final class PurchaseDao_Impl implements PurchaseDao {
  private final RoomDatabase __db;

  public PurchaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public void insert(PurchaseObject purchase) {
    // The state is widened to long so write binds it with bindLong; write casts every argument
    // that is not a Long to String.
    write("INSERT OR REPLACE INTO `purchases_table` (`skuID`,`timeOfPurchase`,`purchaseState`) VALUES (?,?,?)",
        purchase.getSkuID(), purchase.getTimeOfPurchase(), (long) purchase.getPurchaseState());
  }

  @Override
  public void delete(String skuId) {
    write("DELETE FROM purchases_table WHERE skuID = ?", skuId);
  }

  /**
   * Arguments bind by position from 1, the order of the placeholders in sql.
   */
  private void write(String sql, Object... args) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement stmt = __db.compileStatement(sql);
    for (int i = 0; i < args.length; i++) {
      if (args[i] instanceof Long) {
        stmt.bindLong(i + 1, (Long) args[i]);
      } else {
        stmt.bindString(i + 1, (String) args[i]);
      }
    }
    // The statement is compiled before the transaction begins; if executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<PurchaseObject>> getAll() {
    // The query takes no arguments (0) and is acquired once per getAll call, then reused by every
    // reload of that LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM purchases_table", 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"purchases_table"}, false, () -> {
      Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        List<PurchaseObject> _result = new ArrayList<>(_cursor.getCount());
        // Indices are looked up by name on each run, so the column order of SELECT * does not
        // matter; a missing column throws.
        int _sku = _cursor.getColumnIndexOrThrow("skuID");
        int _time = _cursor.getColumnIndexOrThrow("timeOfPurchase");
        int _state = _cursor.getColumnIndexOrThrow("purchaseState");
        while (_cursor.moveToNext()) {
          _result.add(new PurchaseObject(_cursor.getString(_sku), _cursor.getLong(_time), _cursor.getInt(_state)));
        }
        return _result;
      } finally {
        // The cursor is closed even when reading a row throws.
        _cursor.close();
      }
    });
  }
}
