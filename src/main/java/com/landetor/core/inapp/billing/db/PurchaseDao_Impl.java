package com.landetor.core.inapp.billing.db;

import androidx.room.RoomDatabase;

/**
 * Room-style implementation of PurchaseDao, bound to its database.
 */
public final class PurchaseDao_Impl implements PurchaseDao {
  private final RoomDatabase __db;

  public PurchaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
