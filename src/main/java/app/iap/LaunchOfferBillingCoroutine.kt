package app.iap

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

/**
 * Launches the Google Play billing flow for a specific subscription offer token.
 * Sets [BillingManager.connectionState] when the flow starts, logs the error otherwise.
 */
suspend fun launchOfferBillingCoroutine(
    manager: BillingManager,
    selectedOfferToken: String,
    activity: Activity?
) {
    // Throws if subscriptionDetails holds null.
    val productDetails: ProductDetails = manager.subscriptionDetails.value!!
    // selectedOfferToken always replaces the token read from the product details.
    val toBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
        .setProductDetails(productDetails)
        .setOfferToken(selectedOfferToken)
    val builtList = listOf(toBuilder.build())
    val billingFlowParamsBuilder = BillingFlowParams.newBuilder()
    billingFlowParamsBuilder.setProductDetailsParamsList(ArrayList(builtList))
    val billingFlowParams = billingFlowParamsBuilder.build()
    // A null activity throws here. A non-zero response code is only logged, and connectionState
    // stays unchanged.
    val result = manager.billingClient.launchBillingFlow(activity!!, billingFlowParams)
    if (result.responseCode == 0) {
        manager.connectionState.emit(true)
    } else {
        Log.e(manager.tag, "Billing failed: + " + result.debugMessage)
    }
}
