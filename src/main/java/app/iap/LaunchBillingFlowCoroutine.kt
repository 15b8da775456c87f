package app.iap

import android.app.Activity
import com.android.billingclient.api.n_2
import com.google.android.gms.internal.measurement.p0_2

/**
 * Launches the Google Play billing flow for the given product details and activity.
 * Sets [BillingManager.connectionState] when the flow starts successfully.
 */
suspend fun launchBillingFlowCoroutine(
    productDetails: n_2,
    manager: BillingManager,
    activity: Activity?
) {
    val billingFlowParamsBuilder = com.android.billingclient.api.e_2()
    val toBuilder = p0_2(null)
    toBuilder.c = productDetails
    // The offer token comes from productDetails.a(). If that is null, d keeps its initial value
    // and may fail the check below.
    if (productDetails.a() != null) {
        toBuilder.d = productDetails.a().d
    }
    // Product details and an offer token are required for the params
    if (toBuilder.c == null) {
        // These checks throw before launchBillingFlow, so connectionState is left unchanged.
        throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
    }
    if (toBuilder.d == null) {
        throw NullPointerException("offerToken is required for constructing ProductDetailsParams.")
    }
    val builtList = listOf(com.android.billingclient.api.f_2(toBuilder))
    billingFlowParamsBuilder.c = ArrayList(builtList)
    val billingFlowParams = billingFlowParamsBuilder.a()
    // A null activity throws here. Any response code other than 0 (OK) leaves connectionState
    // unchanged, and nothing is logged.
    val result = manager.billingClient.launchBillingFlow(activity!!, billingFlowParams)
    if (result.responseCode == 0) {
        manager.connectionState.emit(true)
    }
}
