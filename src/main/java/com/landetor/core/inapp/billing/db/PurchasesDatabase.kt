/*
 * Room database at schema version 1 for PurchaseObject rows, reached through PurchaseDao, with
 * schema export off.
 */
package com.landetor.core.inapp.billing.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [PurchaseObject::class], version = 1, exportSchema = false)
abstract class PurchasesDatabase : RoomDatabase() {

    abstract fun purchaseDao(): PurchaseDao

}
