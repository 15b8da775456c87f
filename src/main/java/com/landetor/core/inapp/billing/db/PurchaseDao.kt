package com.landetor.core.inapp.billing.db

import androidx.room.Dao

/**
 * DAO of the purchases database; the app reads and writes purchases_table through no query yet.
 */
@Dao
interface PurchaseDao
