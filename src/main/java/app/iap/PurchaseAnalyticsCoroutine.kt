package app.iap

import androidx.fragment.app.e_2
import cloudfunctions.CallOptions
import cloudfunctions.ContextContinuation
import cloudfunctions.FunctionsClient
import com.android.billingclient.api.Purchase
import continuations.TaskResultContinuation
import listeners.SendCompleteListener
import purchasedb.PurchaseEntity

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
    for (sku in purchase.a()) {
        // A purchaseState of 4 is stored as 2. Any other value, or a missing field (default 1), is
        // stored as 1.
        val transaction = PurchaseEntity(
            sku,
            if (purchase.c.optInt("purchaseState", 1) != 4) 1 else 2,
            purchase.c.optLong("purchaseTime")
        )
        val products = manager.purchasesRepo
        products.dao.insert(transaction)

        val productDetails = manager.oneTimeProductDetailsMap[sku]
        // This lookup uses currentPlanId rather than sku, so it gives the same result for every
        // product in the loop.
        val planDetails = manager.subscriptionPlanDetailsMap[manager.currentPlanId]

        // One-time details take precedence. The subscription branch runs only when sku has no
        // one-time details. Both branches take revenue from inappDetailData, not from the
        // looked-up details.
        if (isOnCustomPurchaseStoragePriceAndPush && productDetails != null) {
            manager.adsRevenueHelper.recordRevenue(
                manager.currencyConversionHelper.GetRevenueInUSD(
                    manager.inappDetailData.currency,
                    manager.inappDetailData.revenueValue
                )
            )
            manager.pendingResult.i(true)
        } else if (isOnCustomPurchaseStoragePriceAndPush && planDetails != null) {
            manager.pendingResult.i(true)
            manager.adsRevenueHelper.recordRevenue(
                manager.currencyConversionHelper.GetRevenueInUSD(
                    manager.inappDetailData.currency,
                    manager.inappDetailData.revenueValue
                )
            )

            val purchaseState = if (purchase.c.optInt("purchaseState", 1) != 4) 1 else 2
            if (purchaseState == 1) {
                val firebaseHelper = manager.fireBaseManager
                val idToken = firebaseHelper.cachedToken
                // Without a cached ID token or a functions instance, the backend call is skipped
                // without notice.
                if (idToken != null) {
                    val purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"))
                    val purchaseTime = purchase.c.optLong("purchaseTime").toString()
                    val body = HashMap<String, Any>()
                    body["purchase_token"] = purchaseToken
                    body["id_token"] = idToken
                    // The time is sent as a decimal string, and a missing purchaseTime gives "0".
                    body["purchase_time"] = purchaseTime
                    body["push"] = true
                    val functions = firebaseHelper.functions
                    if (functions != null) {
                        // Calls the backend function once the client's context is available
                        val callOptions = CallOptions()
                        // The backend call waits for the providerInstalled task and then the
                        // context step, with both continuations on the functions executor.
                        val providerTask = FunctionsClient.providerInstalled.task
                        val executor = functions.executor
                        val callTask = providerTask
                            .continueWithTask(executor, ContextContinuation(functions, callOptions, 0))
                            .continueWithTask(
                                executor,
                                e_2(4, functions, "sendSubsDataToFirestore", body, callOptions)
                            )
                        callTask?.continueWith(TaskResultContinuation(20))
                            ?.addOnCompleteListener(SendCompleteListener())
                    }
                }
            }
        }
    }
}
