package app.iap

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

/**
 * Launches the Google Play billing flow for the given product details and activity.
 * Sets [BillingManager.connectionState] when the flow starts successfully.
 */
suspend fun launchBillingFlowCoroutine(
    productDetails: ProductDetails,
    manager: BillingManager,
    activity: Activity?
) {
    val billingFlowParamsBuilder = BillingFlowParams.newBuilder()
    // The offer token comes from the one-time offer details; build() throws without it, before
    // launchBillingFlow, so connectionState is left unchanged.
    val toBuilder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
    val builtList = listOf(toBuilder.build())
    billingFlowParamsBuilder.setProductDetailsParamsList(ArrayList(builtList))
    val billingFlowParams = billingFlowParamsBuilder.build()
    // A null activity throws here. Any response code other than 0 (OK) leaves connectionState
    // unchanged, and nothing is logged.
    val result = manager.billingClient.launchBillingFlow(activity!!, billingFlowParams)
    if (result.responseCode == 0) {
        manager.connectionState.emit(true)
    }
}
