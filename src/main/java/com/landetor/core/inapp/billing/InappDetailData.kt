/*
 * Carries a subscription id, price, currency and revenue as text and Long.
 */
package com.landetor.core.inapp.billing

data class InappDetailData(
    val subsId: String,
    val revenue: String,
    val price: String,
    val currency: String,
    val revenueValue: Long
)
