package app.iap

import com.android.billingclient.api.Purchase

/**
 * Acknowledges a purchase.
 * Extracts the purchase token and delegates to [BillingManager.acknowledgePurchase].
 */
suspend fun acknowledgePurchaseCoroutine(manager: BillingManager, purchase: Purchase) {
    val token = purchase.purchaseToken
    manager.acknowledgePurchase(token)
}
