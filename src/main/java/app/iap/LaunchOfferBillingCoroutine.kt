package app.iap

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.n_2
import com.google.android.gms.internal.measurement.p0_2

/**
 * Launches the Google Play billing flow for a specific subscription offer token.
 * Sets [BillingManager.connectionState] when the flow starts, logs the error otherwise.
 */
suspend fun launchOfferBillingCoroutine(
    manager: BillingManager,
    selectedOfferToken: String,
    activity: Activity?
) {
    val toBuilder = p0_2(null)
    // Throws if subscriptionDetails holds null or a value that is not n_2.
    val productDetails = manager.subscriptionDetails.d()!! as n_2
    toBuilder.c = productDetails
    if (productDetails.a() != null) {
        toBuilder.d = productDetails.a().d
    }
    // selectedOfferToken always replaces the token read from productDetails.a() above.
    toBuilder.d = selectedOfferToken
    if (toBuilder.c == null) {
        throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
    }
    if (toBuilder.d == null) {
        throw NullPointerException("offerToken is required for constructing ProductDetailsParams.")
    }
    val builtList = listOf(com.android.billingclient.api.f_2(toBuilder))
    val billingFlowParamsBuilder = com.android.billingclient.api.e_2()
    billingFlowParamsBuilder.c = ArrayList(builtList)
    val billingFlowParams = billingFlowParamsBuilder.a()
    // A null activity throws here. A non-zero response code is only logged, and connectionState
    // stays unchanged.
    val result = manager.billingClient.launchBillingFlow(activity!!, billingFlowParams)
    if (result.responseCode == 0) {
        manager.connectionState.emit(true)
    } else {
        Log.e(manager.tag, "Billing failed: + " + result.debugMessage)
    }
}
