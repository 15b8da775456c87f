package billing

import com.android.billingclient.api.BillingClient.BillingResponseCode

/** Codes that a retry of the same request can't turn into success. */
fun isNonRetryableError(responseCode: Int): Boolean = responseCode in setOf(
    BillingResponseCode.FEATURE_NOT_SUPPORTED,
    BillingResponseCode.USER_CANCELED,
    BillingResponseCode.BILLING_UNAVAILABLE,
    BillingResponseCode.ITEM_UNAVAILABLE,
    BillingResponseCode.DEVELOPER_ERROR,
    BillingResponseCode.ITEM_ALREADY_OWNED,
    BillingResponseCode.ITEM_NOT_OWNED,
)
