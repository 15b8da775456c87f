package com.landetor.core.inapp.billing.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored purchase: the product id, when it was bought and its purchase state.
 */
@Entity(tableName = "purchases_table")
class PurchaseObject(
    @PrimaryKey
    var skuID: String = "",
    var timeOfPurchase: Long = 0L,
    var purchaseState: Int = 0
)
