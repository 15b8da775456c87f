package com.landetor.core.inapp.billing.db

import androidx.room.RoomDatabase
import dao.PurchaseDao

/**
 * Abstract; a concrete subclass must supply purchaseDao() returning a PurchaseDao.
 */
abstract class PurchasesDatabase : RoomDatabase() {

    abstract fun purchaseDao(): PurchaseDao

}
