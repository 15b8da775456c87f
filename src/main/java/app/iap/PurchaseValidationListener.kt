/*
 * Reports the outcome of AppsFlyer in-app purchase validation to Firebase and, on success, passes
 * the purchase back to BillingManager. Both callbacks log the same five parameters under different
 * event names. They read the manager's shared state, which processPurchases fills in before it
 * requests validation. Only the success callback calls handlePurchase.
 */
package app.iap

import com.appsflyer.AppsFlyerInAppPurchaseValidatorListener
import app.analytics.AnalyticsTracker.AnalyticsType
import com.landetor.core.inapp.IapPlacement
import app.analytics.ParameterObject

/**
 * Holds only the manager; every logged value is read from its fields when a callback fires, not
 * when the listener is built.
 */
class PurchaseValidationListener(
    private val manager: BillingManager
) : AppsFlyerInAppPurchaseValidatorListener {

    /**
     * Logs the validated event with the five parameters the pending event uses, without a value.
     * It then gives handlePurchase the purchase and list that processPurchases stored last.
     */
    override fun onValidateInApp() {
        manager.appEventsHelper.logEvent2(
            listOf(AnalyticsType.Firebase),
            false,
            "purchase_status_validated",
            ParameterObject(
                "iap_placement",
                IapPlacement.defaultPlacement.key.lowercase()
            ),
            ParameterObject(
                "iap_id",
                manager.inappDetailData.subsId
            ),
            ParameterObject(
                "plan_id",
                manager.currentPlanID
            ),
            ParameterObject(
                "module_name",
                manager.utils.getLastActiveModuleKey()
            ),
            ParameterObject(
                "module_placement",
                manager.appEventsHelper.getScreenCategory()
            )
        )

        // Hand the validated purchase on for handling
        manager.handlePurchase(manager.purchaseBeforeValidation, manager.purchases)
    }

    /**
     * Only logs the failed event; handlePurchase is not called for this purchase.
     */
    override fun onValidateInAppFailure(error: String) {
        manager.appEventsHelper.logEvent2(
            listOf(AnalyticsType.Firebase),
            false,
            "purchase_status_failed",
            ParameterObject(
                "iap_placement",
                IapPlacement.defaultPlacement.key.lowercase()
            ),
            ParameterObject(
                "iap_id",
                manager.inappDetailData.subsId
            ),
            ParameterObject(
                "plan_id",
                manager.currentPlanID
            ),
            ParameterObject(
                "module_name",
                manager.utils.getLastActiveModuleKey()
            ),
            ParameterObject(
                "module_placement",
                manager.appEventsHelper.getScreenCategory()
            )
        )
    }
}
