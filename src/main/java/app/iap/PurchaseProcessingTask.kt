/*
 * Handles purchase updates from the Play Billing library for BillingManager: it first clears the
 * ids in purchase_list, then walks every product of every purchase. A PURCHASED purchase with a
 * valid signature fills the shared inappDetailData from the cached one-time product or
 * subscription plan details and stores itself in purchaseBeforeValidation. If purchase_list is
 * given, the purchase goes straight to handlePurchase. Otherwise a completed event is logged and
 * AppsFlyer validation is requested, and PurchaseValidationListener later reads the stored fields.
 * PENDING purchases only log an event, reusing whatever inappDetailData already holds.
 */
package app.iap

import com.android.billingclient.api.Purchase
import com.appsflyer.AppsFlyerLib
import app.analytics.AnalyticsTracker.AnalyticsType
import com.landetor.core.inapp.IapPlacement
import com.landetor.core.inapp.billing.InappDetailData
import app.analytics.ParameterObject

/**
 * Processes a list of purchases.
 */
suspend fun BillingManager.processPurchases(purchases: List<Purchase>?, purchase_list: List<String>?) {
    // A null purchases list does nothing at all, so the ids in purchase_list are not deleted
    // either.
    purchases?.let {
        // Each id in purchase_list goes to deletePurchase before any purchase is examined.
        purchase_list?.forEach {
            deletePurchase(it)
        }
        for (purchase in it) {
            // The whole block runs once per product id in the purchase, so a purchase listing two
            // products is verified, stored and handed on twice.
            for (purchase_item in purchase.products) {
                // PENDING for a pending purchase, PURCHASED for every other state
                val purchaseState = purchase.purchaseState
                if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // A purchase whose signature check fails is skipped without any event being
                    // logged.
                    if (verifyValidSignature(purchase.originalJson, purchase.signature)) {
                        // PurchaseValidationListener reads these fields in its callbacks. When one
                        // call verifies several purchases, the listener sees whichever purchase
                        // was stored last before its callback runs.
                        purchaseBeforeValidation = purchase
                        this.purchases = purchase_list
                        // A one-time product is found by product id and wins over a subscription
                        // plan, which is found by currentPlanID. If neither is found,
                        // inappDetailData keeps its earlier value.
                        val oneTimeProductDetails = oneTimeProductDetailsMap[purchase_item]
                        val subscriptionPlanDetails = subscriptionPlanDetailsMap[currentPlanID]
                        // If the matched product has no oneTimePurchaseOfferDetails, the !!
                        // accesses below throw a NullPointerException.
                        if (oneTimeProductDetails != null) {
                            // Micros divided by PRICE_DIVIDER; with a divisor of 1,000,000,
                            // 4,990,000 micros gives 4.99. "%.2f" needs a floating-point result,
                            // so PRICE_DIVIDER must not be an integer type.
                            val price_amount = oneTimeProductDetails.oneTimePurchaseOfferDetails!!
                                .priceAmountMicros / PRICE_DIVIDER
                            // String.format without a locale uses the default one, so 4.99 may
                            // come out as "4,99" on a device set to a comma-decimal locale.
                            val price = String.format("%.2f", price_amount)
                            val productId = oneTimeProductDetails.productId
                            inappDetailData = InappDetailData(
                                productId,
                                price,
                                oneTimeProductDetails.oneTimePurchaseOfferDetails!!.formattedPrice,
                                oneTimeProductDetails.oneTimePurchaseOfferDetails!!.priceCurrencyCode,
                                oneTimeProductDetails.oneTimePurchaseOfferDetails!!.priceAmountMicros
                            )
                        } else if (subscriptionPlanDetails != null) {
                            // Only the first pricing phase is used, and an empty phase list throws
                            // IndexOutOfBoundsException.
                            val price_amount = subscriptionPlanDetails.pricingPhases.pricingPhaseList[0]
                                .priceAmountMicros / PRICE_DIVIDER
                            val price = String.format("%.2f", price_amount)
                            // Every subscription plan is reported under this one fixed product id,
                            // whichever plan matched.
                            val productId = "animal_rt_subscription"
                            inappDetailData = InappDetailData(
                                productId,
                                price,
                                subscriptionPlanDetails.pricingPhases.pricingPhaseList[0].formattedPrice,
                                subscriptionPlanDetails.pricingPhases.pricingPhaseList[0].priceCurrencyCode,
                                subscriptionPlanDetails.pricingPhases.pricingPhaseList[0].priceAmountMicros
                            )
                        }
                        // A non-null purchase_list skips both the completed event and the
                        // AppsFlyer validation.
                        if (purchase_list != null) {
                            handlePurchase(purchase, purchase_list)
                        } else {
                            // iap_id, value and the currency come from inappDetailData, which
                            // still holds an earlier purchase's data if neither lookup above
                            // matched.
                            appEventsHelper.logEvent2(
                                listOf(AnalyticsType.Firebase),
                                false,
                                "purchase_status_completed",
                                ParameterObject(
                                    "iap_placement",
                                    IapPlacement.defaultPlacement.key
                                        .lowercase()
                                ),
                                ParameterObject(
                                    "iap_id",
                                    inappDetailData.subsId
                                ),
                                ParameterObject(
                                    "plan_id",
                                    currentPlanID
                                ),
                                ParameterObject(
                                    "module_name",
                                    utils.getLastActiveModuleKey()
                                ),
                                ParameterObject(
                                    "module_placement",
                                    appEventsHelper.getScreenCategory()
                                ),
                                ParameterObject(
                                    "value",
                                    currencyConversionHelper.GetRevenueInUSD(
                                        inappDetailData.currency,
                                        inappDetailData.revenueValue.toDouble()
                                    ).div(
                                        PRICE_DIVIDER
                                    )
                                )
                            )

                            // The call returns without the validation result.
                            // PurchaseValidationListener's callbacks act on
                            // purchaseBeforeValidation and purchases as stored above.
                            val afInstance = AppsFlyerLib.getInstance()
                            // The arguments follow AppsFlyer's order: license public key,
                            // signature, purchase JSON, price, currency and additional parameters,
                            // of which there are none here.
                            afInstance.validateAndLogInAppPurchase(
                                context,
                                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtWi0x8M/if7vPpjFoa1I3Ql9tUISNSRxOsq29rVo7YFSAmICsPeQgwRjdHk4nN7/27pWDDN6divWbNJyX+w3CFn2ipxSEcKwfkW2HbNwCwq/xuqbsWN0LEmLdjr2Thts7phI2t+m+wqQaVCK10yOGL/FJuI1Zjt/GszQrq9dTru7Y50HZOj87KB24Mzu/xZSapj/6DydnVut7Fb2rUb9trGGklfMw5T2x/jitXHVuC3haELBJLf71psli0MssLy08hpcjvs2LStXFKz4lxo021omrgxeAjuoL7E+sm+ZHxnkY/ywfqor18LCm/Cfh/q1LnQ7OyhHy5q9dpIre4/5gQIDAQAB",
                                purchase.signature,
                                purchase.originalJson,
                                inappDetailData.revenue,
                                inappDetailData.currency,
                                null
                            )
                        }
                    }
                } else if (purchaseState == Purchase.PurchaseState.PENDING) {
                    // The pending event has no value parameter. Its iap_id comes from whatever
                    // inappDetailData held before, since this branch updates neither
                    // inappDetailData nor currentPlanID.
                    appEventsHelper.logEvent2(
                        listOf(AnalyticsType.Firebase),
                        false,
                        "purchase_status_pending",
                        ParameterObject(
                            "iap_placement",
                            IapPlacement.defaultPlacement.key.lowercase()
                        ),
                        ParameterObject(
                            "iap_id",
                            inappDetailData.subsId
                        ),
                        ParameterObject(
                            "plan_id",
                            currentPlanID
                        ),
                        ParameterObject(
                            "module_name",
                            utils.getLastActiveModuleKey()
                        ),
                        ParameterObject(
                            "module_placement",
                            appEventsHelper.getScreenCategory()
                        )
                    )
                }
            }
        }
        for (purchase in it) {
            if (!purchase.isAcknowledged) {
            }
        }
    }
}
