package com.landetor.core.inapp.billing.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * DAO of the purchases database: BillingManager stores and deletes purchases, PurchaseRepository
 * watches them.
 */
@Dao
interface PurchaseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(purchase: PurchaseObject)

    @Query("DELETE FROM purchases_table WHERE skuID = :skuId")
    fun delete(skuId: String)

    @Query("SELECT * FROM purchases_table")
    fun getAll(): LiveData<List<PurchaseObject>>
}
