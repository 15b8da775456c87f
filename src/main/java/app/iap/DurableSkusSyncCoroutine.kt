package app.iap

import com.landetor.core.firebase.json.dataclasses.v3.identifierType

/**
 * Syncs durable SKUs from the offers config.
 * Reads offer IDs from [BillingManager.remoteConfigHelper], filters those with
 * [identifierType.durable], adds them to [BillingManager.inAppSkus], and queries
 * products/purchases when the billing client is ready.
 */
suspend fun syncDurableSkus(manager: BillingManager) {
    // Any exception, including one from reading the config, ends the sync silently. SKUs added
    // before the failure stay in the list.
    try {
        val offerIds = manager.remoteConfigHelper.getPurchaseOffersConfiguration().offers_ids
        for (offer in offerIds) {
            // The contains check keeps inAppSkus free of duplicates when the config is synced
            // again.
            if (!BillingManager.inAppSkus.contains(offer.product_id) &&
                offer.identifier == identifierType.durable
            ) {
                BillingManager.inAppSkus.add(offer.product_id)
            }
        }
        // If the client is not ready, nothing is queried here.
        if (manager.billingClient.isReady) {
            manager.queryInAppProducts()
            manager.queryPurchases()
        }
    } catch (_: Exception) {
        // Errors are ignored
    }
}
