package app.iap

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

/**
 * Listener for purchase query results.
 * Handles both subscription (mode 0) and in-app (any other mode) purchase query results
 * by delegating to [BillingManager.handlePurchases] with the matching SKU list while a fetch is in progress.
 *
 * @param mode 0 = subscription, any other value = in-app
 */
class PurchaseQueryListener(
    private val manager: BillingManager,
    private val mode: Int
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(
        result: BillingResult,
        purchases: List<Purchase>
    ) {
        // Any mode other than 0, including negative values, is treated as in-app.
        when (mode) {
            0 -> {
                // The matching SKU list is passed only while a fetch is in progress. Otherwise
                // null is passed in both modes.
                if (manager.fetchInProgress) {
                    manager.handlePurchases(purchases, BillingManager.subscriptionSkus)
                } else {
                    manager.handlePurchases(purchases, null)
                }
            }
            else -> {
                if (manager.fetchInProgress) {
                    manager.handlePurchases(purchases, BillingManager.inAppSkus)
                } else {
                    manager.handlePurchases(purchases, null)
                }
            }
        }
    }
}
