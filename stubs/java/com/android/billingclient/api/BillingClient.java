// Stand-in for Google Play Billing (no store runs here): the members this app calls.
// It answers unpaid: product details for the ids asked, no purchases, and every launched flow ends
// with USER_CANCELED. Only a test's own call to reportPurchaseFromTest makes it report a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static BillingClient lastClient;
    private static final List<Purchase> testPurchases = new ArrayList<>();
    private static final List<String> testPurchaseTypes = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here.
     */
    public static Builder newBuilder(Context context) { return new Builder(); }

    public boolean isReady() { return ready; }

    /**
     * Becomes ready at once and always reports setup OK on the main looper, whereas Play Billing
     * connects to the Play service and can fail or disconnect.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() { ready = false; }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : params.productList) {
            // Details are made up for any id. One-time items cost $2.99 for ids ending _low, $9.99
            // for _high and $4.99 otherwise. Each subscription gets fixed monthly, quarterly and
            // yearly plans at $1.99, $4.99 and $14.99, whereas Play Billing returns the products
            // and prices set up in the store.
            details.add(ProductType.SUBS.equals(p.productType) ? subscription(p.productId) : oneTime(p.productId));
        }
        main.post(() -> l.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        List<Purchase> owned = new ArrayList<>();
        synchronized (testPurchases) {
            for (int i = 0; i < testPurchases.size(); i++) {
                if (testPurchaseTypes.get(i).equals(params.productType)) owned.add(testPurchases.get(i));
            }
        }
        main.post(() -> l.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    /** The flow opens and the buyer leaves it: no purchase is made. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "Stand-in: no store"), null));
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        l.onAcknowledgePurchaseResponse(result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED, ""));
    }

    /**
     * Test hook: reports a purchase of the given product type to the last client's listener, and
     * lists it among owned purchases from then on. Nothing in the app calls it.
     */
    public static void reportPurchaseFromTest(Purchase purchase, String productType) {
        synchronized (testPurchases) {
            testPurchases.add(purchase);
            testPurchaseTypes.add(productType);
        }
        BillingClient client = lastClient;
        client.main.post(() -> client.listener.onPurchasesUpdated(
                result(BillingResponseCode.OK, ""), new ArrayList<>(Collections.singletonList(purchase))));
    }

    /** Test hook: forgets purchases a test reported. */
    public static void clearTestPurchases() {
        synchronized (testPurchases) {
            testPurchases.clear();
            testPurchaseTypes.clear();
        }
    }

    private static BillingResult result(int code, String message) { return new BillingResult(code, message); }

    private static ProductDetails.PricingPhase price(long micros) {
        return new ProductDetails.PricingPhase(micros, "USD", String.format(java.util.Locale.US, "$%.2f", micros / 1e6));
    }

    private static ProductDetails oneTime(String id) {
        long micros = id.endsWith("_low") ? 2_990_000L : id.endsWith("_high") ? 9_990_000L : 4_990_000L;
        return new ProductDetails(id, ProductType.INAPP,
                new ProductDetails.OneTimePurchaseOfferDetails(price(micros), "offer-" + id), null);
    }

    private static ProductDetails subscription(String id) {
        List<ProductDetails.SubscriptionOfferDetails> offers = new ArrayList<>();
        String[] plans = {"monthly", "quarterly", "yearly"};
        long[] micros = {1_990_000L, 4_990_000L, 14_990_000L};
        for (int i = 0; i < plans.length; i++) {
            offers.add(new ProductDetails.SubscriptionOfferDetails(plans[i], "offer-" + id + "-" + plans[i],
                    Arrays.asList(plans[i]), new ProductDetails.PricingPhases(Arrays.asList(price(micros[i])))));
        }
        return new ProductDetails(id, ProductType.SUBS, null, offers);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() { return this; }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            BillingClient client = new BillingClient(listener);
            lastClient = client;
            return client;
        }
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }
}
