/*
 * A Robolectric test that starts a catalogue server and a local rates server, launches to home and
 * opens the paywall from the footer with the FOOTER placement. After a purchase attempt leaves the
 * user unpaid, it reports a lifetime purchase through BillingClient.reportPurchaseFromTest and
 * polls until the premium flag is set. It then checks the BillingManager's stored purchase, the
 * recorded revenue, the hidden go-pro buttons and badges, and that a go-premium intent keeps the
 * app on home. JUnit builds a new instance for each test, so each test gets its own rates server,
 * which @After stops together with the reported purchases and the rates URL property.
 */
package com.landetor.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import catalogueserver.CatalogueServer;

import com.animalsounds.natureringtoneapp.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.landetor.classes.ui.fragment.GlobalGoProFragment;
import com.landetor.core.inapp.IapPlacement;
import com.landetor.core.inapp.billing.db.PurchaseObject;

import app.deeplink.AppUtils;
import app.iap.BillingManager;
import app.ui.binding.PremiumOfferBinding;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The purchase job from home: the footer's go-pro item opens the paywall (FOOTER); the store
 * stand-in ends the flow unpaid, and only the test's own call reports a purchase. That purchase
 * reaches the app's BillingManager: it is acknowledged and stored, and the user becomes premium:
 * the locked category's premium badge, the footer's and the header's go-pro buttons hide and a
 * go-premium notification no longer opens the paywall.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasePathTest {
    @After
    public void forgetPurchases() {
        // Clears reported purchases so they cannot make a later test's user premium. The rates
        // server is stopped with no delay.
        BillingClient.clearTestPurchases();
        rates.stop(0);
        System.clearProperty("currency.rates.url");
    }

    private final com.sun.net.httpserver.HttpServer rates = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);

    public PurchasePathTest() throws java.io.IOException {}

    /** Shown premium lock buttons (categories locked for premium users) under the view. */
    static int locks(View v, String label) {
        // Counts a Button only if it is shown and its text equals the label exactly; contentEquals
        // compares the CharSequence's content. Buttons are leaves here, and views that are neither
        // buttons nor groups count 0.
        if (v instanceof android.widget.Button) return v.isShown() && label.contentEquals(((android.widget.Button) v).getText()) ? 1 : 0;
        int n = 0;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) n += locks(((android.view.ViewGroup) v).getChildAt(i), label);
        }
        return n;
    }

    @Test
    public void reportedPurchaseMakesTheUserPremium() throws Exception {
        try (CatalogueServer server = CatalogueServer.start(CatalogueServer.DEFAULT_CATALOGUE)) {
            // Set before the launch, so the app is started with the running server's address.
            System.setProperty("catalogue.url", server.catalogueUrl());
            // Rates with EUR at 1.0 and USD at 1.1.
            com.belmerel.currencyconverter.CurrencyConversionHelperTest.serveRates(rates, "{\"rates\":{\"EUR\":1.0,\"USD\":1.1}}");
            Activity[] started = new Activity[1];
            List<String> seen = LaunchApp.launchAndSettle(started);
            assertEquals("homeRingtonesFragment", seen.get(seen.size() - 1));
            MainActivity main = (MainActivity) started[0];
            BillingManager manager = main.getInAppHelper();
            // The footer item is the label's parent view, so both its visibility and the click use
            // the parent.
            View footerGoPro = (View) main.findViewById(R.id.btn_label_go_pro).getParent();
            assertTrue(footerGoPro.isShown());
            assertTrue(main.getBinding().goProButton.isShown());
            String premiumLabel = main.getString(R.string.premium_txt);
            // Exactly one premium badge is shown before the purchase.
            assertEquals("the premium-locked category's badge", 1, locks(main.getWindow().getDecorView(), premiumLabel));

            footerGoPro.performClick();
            PaywallTest.settle();
            GlobalGoProFragment paywall = PaywallTest.paywall(main, IapPlacement.FOOTER);
            PremiumOfferBinding b = (PremiumOfferBinding) paywall.getBinding();
            // The lifetime (durable) plan is selected before pressing buy.
            b.durableOffer.performClick();
            b.ctaButtonLayout.performClick();
            PaywallTest.settle();
            assertFalse(AppUtils.Companion.isUserPremium(main));

            // The store completes the purchase: only a test can make the stand-in say so.
            BillingClient.reportPurchaseFromTest(new Purchase(
                    "{\"productId\":\"animal_lifetime_medium\",\"purchaseToken\":\"token-1\",\"purchaseTime\":1700000000000}", "sig"), "inapp");
            // Polls at most 20 settle rounds and stops as soon as the premium flag appears, so
            // acknowledging and storing the purchase has up to about 60 simulated seconds.
            for (int i = 0; i < 20 && !AppUtils.Companion.isUserPremium(main); i++) PaywallTest.settle();
            assertTrue("premium flag stored", AppUtils.Companion.isUserPremium(main));
            List<PurchaseObject> stored = manager.getPurchasesRepo().getPurchases().getValue();
            // Exactly one purchase is stored, so the report was not saved twice.
            assertEquals(1, stored.size());
            assertEquals("animal_lifetime_medium", stored.get(0).getSkuID());
            assertEquals(Purchase.PurchaseState.PURCHASED, stored.get(0).getPurchaseState());
            // Its price (4.99 USD) is recorded as revenue in USD.
            assertEquals(4.99f, main.getSharedPreferences(main.getPackageName(), 0).getFloat("TOTAL_REVENUE_FOR_USER_PREFS_KEY", 0f), 1e-4f);

            // Dismissing after the purchase goes back to home, the destination the paywall was
            // opened from.
            b.dismissButton.performClick();
            PaywallTest.settle();
            NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
            assertEquals(R.id.homeRingtonesFragment, nav.getCurrentDestination().getId());
            assertFalse(((View) main.findViewById(R.id.btn_label_go_pro).getParent()).isShown());
            assertFalse(main.getBinding().goProButton.isShown());
            // No premium badge is left once the user is premium.
            assertEquals(0, locks(main.getWindow().getDecorView(), premiumLabel));

            Intent tap = new Intent(main, MainActivity.class).putExtra("GO_PREMIUM_MUSIC_SERVICE_BUNDLE_ID", 656129);
            java.lang.reflect.Method onNewIntent = Activity.class.getDeclaredMethod("onNewIntent", Intent.class);
            onNewIntent.setAccessible(true);
            onNewIntent.invoke(main, tap);
            PaywallTest.settle();
            // The premium user's tap leaves navigation on home instead of opening the paywall.
            assertEquals(R.id.homeRingtonesFragment, nav.getCurrentDestination().getId());
        }
    }
}
