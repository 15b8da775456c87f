package app.iap

import com.landetor.core.firebase.json.dataclasses.v3.identifierType

/**
 * Syncs non-durable (subscription) SKUs from the offers config.
 * Reads offer IDs from [BillingManager.remoteConfigHelper], filters those that are NOT
 * [identifierType.durable], adds them to [BillingManager.subscriptionSkus], and queries
 * products/purchases when the billing client is ready.
 */
suspend fun syncNonDurableSkus(manager: BillingManager) {
    // The config is read outside the try, so an exception from it reaches the caller. Errors in
    // the loop and queries are swallowed.
    val offerIds = manager.remoteConfigHelper.getPurchaseOffersConfiguration().offers_ids

    try {
        // An empty offer list also skips the product and purchase queries.
        if (!offerIds.isEmpty()) {
            for (offer in offerIds) {
                // Every offer not marked durable counts as a subscription. The contains check
                // prevents duplicates on repeated syncs.
                if (!BillingManager.subscriptionSkus.contains(offer.product_id) &&
                    offer.identifier != identifierType.durable
                ) {
                    BillingManager.subscriptionSkus.add(offer.product_id)
                }
            }
            if (manager.billingClient.isReady) {
                manager.querySubscriptions()
                manager.queryPurchases()
            }
        }
    } catch (_: Exception) {
        // Errors are ignored
    }
}
