package app.iap

import com.android.billingclient.api.Purchase

/**
 * Acknowledges a purchase.
 * Extracts the purchase token and delegates to [BillingManager.acknowledgePurchase].
 */
suspend fun acknowledgePurchaseCoroutine(manager: BillingManager, purchase: Purchase) {
    // Falls back to "purchaseToken" when "token" is absent, and gives an empty string if neither
    // exists.
    val token = purchase.c.optString("token", purchase.c.optString("purchaseToken"))
    manager.acknowledgePurchase(token)
}
