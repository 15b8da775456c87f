package app.iap

import com.android.billingclient.api.Purchase
import com.landetor.core.inapp.billing.db.PurchaseObject

/**
 * Stores each product of the purchase locally. When [isOnCustomPurchaseStoragePriceAndPush] is set,
 * records the revenue and updates the pending result; for a purchased subscription plan the
 * purchase data is also sent to the backend.
 */
suspend fun purchaseAnalytics(
    purchase: Purchase,
    manager: BillingManager,
    isOnCustomPurchaseStoragePriceAndPush: Boolean
) {
    // Each product in the purchase gets its own local row, and may also get a revenue record and a
    // backend call.
    for (sku in purchase.products) {
        // PURCHASED is stored as 1, PENDING as 2.
        val transaction = PurchaseObject(
            skuID = sku,
            timeOfPurchase = purchase.purchaseTime,
            purchaseState = purchase.purchaseState
        )
        val products = manager.purchasesRepo
        products.dao.insert(transaction)

        val productDetails = manager.oneTimeProductDetailsMap[sku]
        // This lookup uses currentPlanId rather than sku, so it gives the same result for every
        // product in the loop.
        val planDetails = manager.subscriptionPlanDetailsMap[manager.currentPlanID]

        // One-time details take precedence. The subscription branch runs only when sku has no
        // one-time details. Each branch takes its revenue from the looked-up details.
        if (isOnCustomPurchaseStoragePriceAndPush && productDetails != null) {
            manager.adsRevenueHelper.recordRevenue(
                manager.currencyConversionHelper.GetRevenueInUSD(
                    productDetails.oneTimePurchaseOfferDetails!!.priceCurrencyCode,
                    productDetails.oneTimePurchaseOfferDetails!!.priceAmountMicros.toDouble()
                )
            )
            manager.pendingResult.postValue(true)
        } else if (isOnCustomPurchaseStoragePriceAndPush && planDetails != null) {
            manager.pendingResult.postValue(true)
            manager.adsRevenueHelper.recordRevenue(
                manager.currencyConversionHelper.GetRevenueInUSD(
                    planDetails.pricingPhases.pricingPhaseList[0].priceCurrencyCode,
                    planDetails.pricingPhases.pricingPhaseList[0].priceAmountMicros.toDouble()
                )
            )

            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                val firebaseHelper = manager.fireBaseManager
                val idToken = firebaseHelper.cachedToken
                // Without a cached ID token or a functions instance, the backend call is skipped
                // without notice.
                if (idToken != null) {
                    val purchaseToken = purchase.purchaseToken
                    val purchaseTime = purchase.purchaseTime.toString()
                    val body = HashMap<String, Any>()
                    body["purchase_token"] = purchaseToken
                    body["id_token"] = idToken
                    // The time is sent as a decimal string, and a missing purchaseTime gives "0".
                    body["purchase_time"] = purchaseTime
                    body["push"] = true
                    val functions = firebaseHelper.functions
                    if (functions != null) {
                        // Calls the backend function; its result is not used.
                        functions.getHttpsCallable("sendSubsDataToFirestore").call(body)
                    }
                }
            }
        }
    }
}
