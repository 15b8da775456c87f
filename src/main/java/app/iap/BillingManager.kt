/*
 * Wraps a Google Play BillingClient that connects as soon as it is built, loads product and
 * subscription details into in-memory maps, restores and acknowledges purchases, and launches
 * purchase flows. A successful startConnection leads to onBillingSetupFinished, which queries
 * subscription details, one-time product details and owned purchases. The details arrive in
 * onProductDetailsResponse and fill subscriptionDetails and the two maps that the price getters
 * and purchase methods read. Purchases pass through handlePurchases and handlePurchase, which
 * acknowledge them and post pendingResult. Failed or dropped connections reconnect on the main
 * looper with a doubling delay.
 */
package app.iap

import app.analytics.AnalyticsTracker
import app.analytics.ParameterObject
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import billing.isNonRetryableError
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.landetor.core.ads.ltv.AdsRevenueHelper
import app.analytics.AnalyticsTracker as AppEventsHelper
import com.landetor.core.firebase.json.dataclasses.v3.identifierType
import com.landetor.core.inapp.IapPlacement
import com.landetor.core.inapp.billing.InappDetailData
import com.belmerel.currencyconverter.CurrencyConversionHelper
import app.config.RemoteConfigStore
import app.config.StartupInitializer
import app.deeplink.MediaUtils
import app.activity.ActivityHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import repository.PurchaseRepository
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import kotlin.math.pow

/**
 * Acts as its own purchase, connection and product-details listener, so the BillingClient built in
 * init reports every result back into the overridden methods below.
 */
class BillingManager(
    val context: Context,
    val purchasesRepo: PurchaseRepository,
    val fireBaseManager: StartupInitializer,
    val remoteConfigHelper: RemoteConfigStore,
    val currencyConversionHelper: CurrencyConversionHelper,
    val adsRevenueHelper: AdsRevenueHelper,
    val appEventsHelper: AnalyticsTracker,
    val utils: MediaUtils,
    activityHolder: ActivityHolder
) : PurchasesUpdatedListener, BillingClientStateListener, ProductDetailsResponseListener {
    lateinit var billingClient: BillingClient

    val tag = BillingManager::class.java.simpleName
    /**
     * Set true when queryPurchases starts and set false when a purchase flow begins.
     */
    var fetchInProgress: Boolean = false
    var purchases: List<String>? = null
    lateinit var purchaseBeforeValidation: Purchase
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others launched here; work runs
     * on background threads by default.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Built with the lifecycle map extension, so it is observable data: true while the
     * repository's purchase list is non-empty, false when it is empty.
     */
    val purchasesFlow =
        purchasesRepo.purchases.map { it.isNotEmpty() }

    /**
     * Set to true only when the user cancels a purchase flow, in onPurchasesUpdated.
     */
    val purchaseResult = MutableLiveData<Boolean>()
    /**
     * Posted from a background coroutine in handlePurchase, which is why postValue is used.
     */
    val pendingResult = MutableLiveData<Boolean>()
    /**
     * Play reports prices in micros; dividing by this turns 4,990,000 into 4.99.
     */
    val PRICE_DIVIDER = 1000000.0
    /**
     * Set by purchaseSubscription and cleared by launchBillingFlow before each started event is
     * logged, so plan_id is empty for one-time products.
     */
    var currentPlanID = ""
    /**
     * Reconnect delay for retryConnection: starts at 1 s, doubles after each scheduled retry up to
     * 15 minutes, and returns to 1 s after a successful setup.
     */
    private var retryDelayMs = 1000L
    /**
     * Bound to the main looper, so delayed reconnects call startConnection on the main thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    private val responseMap: MutableMap<Int, Runnable?> = HashMap()
    /**
     * Holds the single subscription product accepted by processProductDetails;
     * purchaseSubscription does nothing while it is null.
     */
    val subscriptionDetails = MutableLiveData<ProductDetails>()

    /**
     * Keyed by product id and empty until the first one-time details arrive, which turns the
     * one-time purchase methods into no-ops.
     */
    val oneTimeProductDetailsMap: MutableMap<String, ProductDetails> =
        HashMap<String, ProductDetails>()

    /**
     * Keyed by base plan id; when several offers share a base plan, the one later in the list
     * overwrites the earlier, so plan getters read that offer's first pricing phase.
     */
    val subscriptionPlanDetailsMap: MutableMap<String, ProductDetails.SubscriptionOfferDetails> =
        HashMap<String, ProductDetails.SubscriptionOfferDetails>()

    var inappDetailData = InappDetailData("", "", "", "", 0L)

    /**
     * Starts false, and onPurchasesUpdated emits false again after every update.
     */
    val connectionState = MutableStateFlow(false)

    init {
        // Pending purchases are enabled; connecting right away means onBillingSetupFinished, not
        // the caller, triggers the first product and purchase queries.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
        billingClient.startConnection(this)
    }


    // Up to three attempts; transient errors (6, -1) back off exponentially before the next try.
    suspend fun acknowledgePurchase(purchaseToken: String): Boolean {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        for (attempt in 1..3) {
            // 500 is outside every code tested below. The callback overwrites it and billingResult
            // when the client delivers a result, and the checks read whatever is stored by then; a
            // code still at 500 neither returns nor breaks, so the loop moves to the next attempt.
            var responseCode = 500
            var billingResult: BillingResult? = null

            billingClient.acknowledgePurchase(acknowledgePurchaseParams) { result ->
                responseCode = result.responseCode
                billingResult = result
            }

            if (responseCode == BillingResponseCode.OK) {
                return true
            }
            // An already-owned response is treated the same as success.
            if (responseCode == BillingResponseCode.ITEM_ALREADY_OWNED) {
                return true
            }

            if (setOf(6, -1).contains(responseCode)) {
                // This local value shadows the field of the same name: 1000, 2000 and 4000 ms for
                // attempts 1 to 3. The third wait still runs before the loop ends and false is
                // returned, though only the first two log a retry.
                val retryDelayMs = 2.0.pow(attempt).toLong() * 500L
                delay(retryDelayMs)
                if (attempt < 3) {
                    Log.w(tag, "Retrying($attempt) to acknowledge for token $purchaseToken - code: ${billingResult!!.responseCode}, message: ${billingResult!!.debugMessage}")
                }
            } else if (setOf(2, 3, 5).contains(responseCode) || isNonRetryableError(responseCode)) {
                // These codes, and any code isNonRetryableError accepts, stop the loop at once;
                // any other code moves straight to the next attempt without waiting.
                Log.e(tag, "Failed to acknowledge for token $purchaseToken - code: ${billingResult!!.responseCode}, message: ${billingResult!!.debugMessage}")
                break
            }
        }

        return false
    }

    fun handlePurchase(purchase: Purchase, purchaseTypeExpired: List<String>?) {
        // Every caller in this class passes null, so every purchase handled here counts as new.
        val isNewPurchase = purchaseTypeExpired == null
        // Analytics runs only after acknowledgePurchase returns, whatever its result.
        scope.launch {
            acknowledgePurchase(purchase.purchaseToken)
            purchaseAnalytics(purchase, this@BillingManager, isNewPurchase)
        }

        // A separate coroutine, so pendingResult can be posted before the acknowledgement
        // finishes.
        scope.launch {
            if (isNewPurchase) {
                pendingResult.postValue(true)
            }
        }
    }

    fun checkSkuDurableListPrices() {
        // Fire-and-forget on the background scope; the caller is not told when it finishes.
        scope.launch { syncDurableSkus(this@BillingManager) }
    }

    fun checkSkuNonDurableListPrices() {
        scope.launch { syncNonDurableSkus(this@BillingManager) }
    }

    fun getOneTimeFormattedPrice(): String {
        return try {
            // Uses the first durable offer in remote config. If its product is missing from the
            // map or has no one-time offer, the !! throws and the catch returns "" instead of
            // trying later offers.
            remoteConfigHelper.getOffers().firstNotNullOfOrNull {
                if (it.identifier == identifierType.durable) {
                    oneTimeProductDetailsMap[it.product_id]!!.oneTimePurchaseOfferDetails!!.formattedPrice
                } else {
                    null
                }
            } ?: ""
        } catch (ex: Exception) {
            ""
        }
    }

    fun getOneTimePriceAmount(): Double {
        return try {
            // Same lookup as getOneTimeFormattedPrice, converted from micros (2,990,000 becomes
            // 2.99); any missing detail gives 0.0.
            remoteConfigHelper.getOffers().firstNotNullOfOrNull {
                if (it.identifier == identifierType.durable) {
                    oneTimeProductDetailsMap[it.product_id]!!.oneTimePurchaseOfferDetails!!.priceAmountMicros
                } else {
                    null
                }
            }?.toDouble()?.div(PRICE_DIVIDER) ?: 0.0
        } catch (ex: Exception) {
            0.0
        }
    }

    fun getPlanCurrencyCode(identifierType: identifierType): String {
        return try {
            remoteConfigHelper.getOffers().firstNotNullOfOrNull {
                if (it.identifier == identifierType) {
                    // Reads the currency of the plan's first pricing phase; a missing plan or an
                    // empty phase list throws and is caught as "".
                    subscriptionPlanDetailsMap[it.plan_id]!!.pricingPhases.pricingPhaseList[0].priceCurrencyCode
                } else {
                    null
                }
            } ?: ""
        } catch (ex: Exception) {
            ""
        }
    }

    private fun launchBillingFlow(activity: AppCompatActivity?, productDetails: ProductDetails) {
        // Cleared before logging, so a one-time purchase never carries the last subscription plan
        // id into its started event.
        currentPlanID = ""
        logPurchaseStarted(productDetails.productId)

        // Launched on the main dispatcher; a null activity skips the launch after the started
        // event has already been logged.
        scope.launch(Dispatchers.Main) {
            val productDetailsParamsList = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build()
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productDetailsParamsList))
                .build()
            if (activity != null) {
                billingClient.launchBillingFlow(activity, billingFlowParams)
            }
        }
    }

    fun purchaseProduct(activity: AppCompatActivity?, productId: String) {
        // Does nothing until one-time details have loaded; after that, an id absent from the map
        // throws from the !!.
        if (oneTimeProductDetailsMap.isNotEmpty()) {
            fetchInProgress = false
            val productDetails = oneTimeProductDetailsMap[productId]!!
            launchBillingFlow(activity, productDetails)
        }

    }

    fun purchaseLifetimeMedium(activity: AppCompatActivity?) {
        if (oneTimeProductDetailsMap.isNotEmpty()) {
            fetchInProgress = false

            // This default is replaced by each durable offer in remote config in turn, so the last
            // durable offer's product wins; a product id missing from the map leaves null, and the
            // !! below throws.
            var productDetails =
                oneTimeProductDetailsMap["animal_lifetime_medium"]

            remoteConfigHelper.getOffers().forEach {
                if (it.identifier == identifierType.durable) {
                    productDetails = oneTimeProductDetailsMap[it.product_id]
                }
            }

            launchBillingFlow(activity, productDetails!!)
        }
    }

    fun purchaseSubscription(activity: FragmentActivity?, planId: String) {
        val subDetails = subscriptionDetails
        // With no subscription details loaded, no flow starts and no event is logged.
        if (subDetails.value == null) return

        fetchInProgress = false
        // Stored before logging, so the started event reports this plan id.
        currentPlanID = planId
        logPurchaseStarted(subDetails.value!!.productId)

        val productDetails = subDetails.value ?: return

        var offerToken: String? = null
        // Keeps only offers tagged with the requested plan id.
        val x = productDetails.subscriptionOfferDetails?.toMutableList()
            ?.filter {
                it.offerTags.contains(planId)
            }

        // Picks the offer whose cheapest pricing phase is the lowest.
        if (x != null) {
            // The empty string stays as the token when no offer matches. Example: offer A with
            // phases 0 and 4,990,000 micros and offer B with 2,990,000 give pairs (0,A),
            // (4990000,A) and (2990000,B); the minimum is 0, so A's token is used.
            offerToken = ""
            x.flatMap { offerDetails ->
                offerDetails.pricingPhases.pricingPhaseList.map {
                    Pair(it.priceAmountMicros, offerDetails.offerToken)
                }
            }
                .minByOrNull { it.first }
                ?.second?.let {
                    offerToken = it
                }
        }
        val selectedOfferToken = offerToken.toString()

        // Reads subscriptionDetails again inside the coroutine, which runs on the scope's default
        // dispatcher.
        scope.launch {
            val productDetailsParamsList = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(subscriptionDetails.value!!)
                .setOfferToken(selectedOfferToken)
                .build()
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productDetailsParamsList))
                .build()
            if (activity != null) {
                billingClient.launchBillingFlow(activity, billingFlowParams)
            }
        }
    }

    private fun logPurchaseStarted(productId: String) {
        // Sent to Firebase only; placement is the default placement's key in lower case, and
        // plan_id is whatever currentPlanID holds at call time.
        appEventsHelper.logEvent2(
            listOf(AppEventsHelper.AnalyticsType.Firebase),
            false,
            "purchase_status_started",
            ParameterObject("iap_placement", IapPlacement.defaultPlacement.key.lowercase()),
            ParameterObject("iap_id", productId),
            ParameterObject("plan_id", currentPlanID),
            ParameterObject("module_name", utils.getLastActiveModuleKey()),
            ParameterObject("module_placement", appEventsHelper.getScreenCategory()),
        )
    }

    fun processProductDetails(productDetailsList: List<ProductDetails>) {
        productDetailsList.forEach { productDetails ->
            when (productDetails.productType) {
                "subs" -> {
                    // Only this subscription id is kept; other subscription products are ignored.
                    if (productDetails.productId == "animal_rt_subscription") {
                        // Uses setValue, which LiveData allows only on the main thread, unlike the
                        // postValue calls elsewhere.
                        subscriptionDetails.value = productDetails

                        // Expects the subscription to carry offer details; a null list throws
                        // here.
                        val parentSize = productDetails.subscriptionOfferDetails!!.size

                        for (i in 0 until parentSize) {
                            val key = productDetails.subscriptionOfferDetails!![i]
                            subscriptionPlanDetailsMap[key.basePlanId] = key
                        }

                    }
                }

                "inapp" -> {
                    // A later response for the same id replaces the earlier details.
                    oneTimeProductDetailsMap[productDetails.productId] = productDetails
                }
            }
        }
    }

    fun handlePurchases(purchasesList: List<Purchase?>?, purchaseTypeExpired: List<String>?) {
        scope.launch {
            // Null lists and null entries are skipped, and only PURCHASED purchases are handled,
            // so pending ones wait for a later update.
            purchasesList?.forEach { purchase ->
                if (purchase != null && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    handlePurchase(purchase, purchaseTypeExpired)
                }
            }
        }
    }

    fun queryInAppProducts() {
        val s = QueryProductDetailsParams.newBuilder()
        // Builds one query product per id in inAppSkus, all of type inapp; the reply goes to
        // onProductDetailsResponse.
        val queryInAppProduct = ArrayList<QueryProductDetailsParams.Product>(inAppSkus.size)
        inAppSkus.forEach {
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType("inapp")
                .build()
            queryInAppProduct.add(product)
        }
        s.setProductList(queryInAppProduct)

        val queryProductDetailsParams = s.build()

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, this)
    }

    fun querySubscriptions() {
        val s = QueryProductDetailsParams.newBuilder()

        val querySubsProduct = arrayListOf<QueryProductDetailsParams.Product>()
        // Same shape as queryInAppProducts, but for subscriptionSkus with type subs.
        subscriptionSkus.forEach {
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType("subs")
                .build()
            querySubsProduct.add(product)
        }

        s.setProductList(querySubsProduct)

        val queryProductDetailsParams = s.build()

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, this)
    }

    fun queryPurchases() {
        fetchInProgress = true
        // A reconnect is requested when the client isn't ready, but the query below is sent
        // without waiting for setup to finish.
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
        }
        val subscriptionQueryBuilder = QueryPurchasesParams.newBuilder().setProductType("subs").build()
        // Owned subscriptions with an OK result go to handlePurchases with null, so they are
        // acknowledged and counted like new purchases.
        billingClient.queryPurchasesAsync(subscriptionQueryBuilder) { result, purchaseList ->
            if (result.responseCode == BillingResponseCode.OK) {
                handlePurchases(purchaseList, null)
            }
        }

        if (!billingClient.isReady) {
            billingClient.startConnection(this)
        }

        val inAppQueryBuilder = QueryPurchasesParams.newBuilder().setProductType("inapp").build()
        // Owned one-time products get the same handling.
        billingClient.queryPurchasesAsync(inAppQueryBuilder) { result, purchaseList ->
            if (result.responseCode == BillingResponseCode.OK) {
                handlePurchases(purchaseList, null)
            }
        }
    }

    /*ServiceListener*/
    override fun onBillingServiceDisconnected() {
        // A dropped connection is retried with the current backoff.
        retryConnection()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            retryDelayMs = 1000L // reset backoff
            Log.i("inapp_test", "BillingResponseCode OK")

            // Details for subscriptions and one-time products are requested before owned
            // purchases, and each answer comes through its own callback.
            querySubscriptions()
            queryInAppProducts()
            queryPurchases()
        } else {
            Log.i("inapp_test", "BillingResponseCode Fail")

            retryConnection()
        }
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        when (responseCode) {
            BillingResponseCode.OK -> {
                // An empty OK list passes no entries, so the maps keep their earlier values.
                if (productDetailsList.isEmpty()) {
                    processProductDetails(emptyList())
                } else {
                    processProductDetails(productDetailsList)
                }
            }
            else -> {
                isNonRetryableError(responseCode)
            }
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        list: MutableList<Purchase>?
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        when (responseCode) {
            BillingResponseCode.OK -> {
                // Purchases from a completed flow share the restore path through handlePurchases.
                handlePurchases(list, null)
            }

            BillingResponseCode.USER_CANCELED -> {
                // Cancellation is the only outcome that sets purchaseResult.
                purchaseResult.value = true
            }

            BillingResponseCode.DEVELOPER_ERROR, BillingResponseCode.ITEM_ALREADY_OWNED -> {}

            else -> {
                Log.i(tag, "onPurchasesUpdated: error code-> $responseCode")
                Log.i(tag, "onPurchasesUpdated: debug message-> $debugMessage")
            }
        }

        // Runs after every branch, whatever the response code.
        scope.launch {
            connectionState.emit(false)
        }
    }

    private fun retryConnection() {
        // Posts the reconnect with the delay from before doubling, so waits go 1 s, 2 s, 4 s and
        // so on; once 512 s doubles to 1,024 s, the 900,000 ms cap applies.
        handler.postDelayed({
            billingClient.startConnection(this)
        }, retryDelayMs)

        retryDelayMs = minOf(retryDelayMs * 2, 15 * 60 * 1000L)
    }

    suspend fun deletePurchase(skuId: String) {
        // Deletes the stored record through the repository's DAO by sku id.
        purchasesRepo.dao.delete(skuId)
    }

    /** Checks the purchase's signature against the app's Play public key. */
    fun verifyValidSignature(signedData: String, signature: String): Boolean {
        return try {
            // Decodes the X.509 public key from BASE_64_KEY, then checks the Base64 signature over
            // the raw bytes of signedData with SHA1withRSA; a bad key, bad Base64 or any other
            // exception yields false instead of throwing.
            val key = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(BASE_64_KEY, Base64.DEFAULT)))
            Signature.getInstance("SHA1withRSA").run {
                initVerify(key)
                update(signedData.toByteArray())
                verify(Base64.decode(signature, Base64.DEFAULT))
            }
        } catch (e: Exception) {
            false
        }
    }

    fun getProductPriceAmount(productId: String): Double {
        return try {
            // An unknown id or a product without one-time offer details gives 0.0.
            oneTimeProductDetailsMap[productId]?.oneTimePurchaseOfferDetails?.priceAmountMicros?.toDouble()?.div(PRICE_DIVIDER) ?: 0.0
        } catch (ex: Exception) {
            0.0
        }
    }

    fun getProductFormattedPrice(productId: String): String {
        return try {
            oneTimeProductDetailsMap[productId]?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun getPlanIdForType(offerType: identifierType): String {
        return try {
            remoteConfigHelper.getOffers().firstNotNullOfOrNull {
                // Takes the first offer of the requested type in remote config order; if there is
                // none, it returns "".
                if (it.identifier == offerType) it.plan_id else null
            } ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun getPlanFormattedPrice(offerType: identifierType): String {
        return try {
            remoteConfigHelper.getOffers().firstNotNullOfOrNull {
                if (it.identifier == offerType) {
                    // Only the first matching offer is used; a plan missing from the map throws
                    // and is caught as "".
                    subscriptionPlanDetailsMap[it.plan_id]!!.pricingPhases.pricingPhaseList[0].formattedPrice
                } else null
            } ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun getPlanPriceAmount(identifierType: identifierType): Double {
        return try {
            remoteConfigHelper.getOffers().firstNotNullOfOrNull {
                if (it.identifier == identifierType) {
                    // The inner ?: 0.0 makes the first matching offer return a value even when its
                    // plan is missing, so later offers of the same type are never checked.
                    subscriptionPlanDetailsMap[it.plan_id]?.pricingPhases?.pricingPhaseList?.get(0)?.let { offer ->
                        offer.priceAmountMicros / PRICE_DIVIDER
                    } ?: 0.0
                } else null
            } ?: 0.0
        } catch (e: Exception) {
            0.0
        }
    }

    fun getPlanPriceAmountById(planId: String): Double {
        return try {
            // get(0) on an empty phase list throws IndexOutOfBoundsException, which the catch
            // turns into 0.0.
            subscriptionPlanDetailsMap[planId]?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros?.div(PRICE_DIVIDER) ?: 0.0
        } catch (e: Exception) {
            0.0
        }
    }

    fun getPlanFormattedPriceById(planId: String): String {
        return try {
            subscriptionPlanDetailsMap[planId]?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    companion object {
        /**
         * Base64-encoded X.509 key read by verifyValidSignature.
         */
        const val BASE_64_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtWi0x8M/if7vPpjFoa1I3Ql9tUISNSRxOsq29rVo7YFSAmICsPeQgwRjdHk4nN7/27pWDDN6divWbNJyX+w3CFn2ipxSEcKwfkW2HbNwCwq/xuqbsWN0LEmLdjr2Thts7phI2t+m+wqQaVCK10yOGL/FJuI1Zjt/GszQrq9dTru7Y50HZOj87KB24Mzu/xZSapj/6DydnVut7Fb2rUb9trGGklfMw5T2x/jitXHVuC3haELBJLf71psli0MssLy08hpcjvs2LStXFKz4lxo021omrgxeAjuoL7E+sm+ZHxnkY/ywfqor18LCm/Cfh/q1LnQ7OyhHy5q9dpIre4/5gQIDAQAB"

        /**
         * Ids sent by queryInAppProducts; animal_lifetime_medium is also the default product in
         * purchaseLifetimeMedium.
         */
        val inAppSkus = arrayListOf(
            "animal_lifetime_low",
            "animal_lifetime_medium",
            "animal_lifetime_high"
        )

        /**
         * Ids sent by querySubscriptions; processProductDetails keeps only animal_rt_subscription,
         * the one listed here.
         */
        val subscriptionSkus = arrayListOf(
            "animal_rt_subscription"
        )
    }
}
