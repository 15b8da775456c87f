package com.landetor.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.animalsounds.natureringtoneapp.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.landetor.core.inapp.billing.db.PurchaseObject;

import app.deeplink.AppUtils;
import app.iap.BillingManager;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A purchase the billing stand-in reports (only a test can) reaches the app's BillingManager: it is
 * acknowledged and stored, and the user becomes premium: the header's go-pro button hides and a
 * go-premium notification no longer opens the paywall.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasePathTest {
    @After
    public void forgetPurchases() { BillingClient.clearTestPurchases(); }

    @Test
    public void reportedPurchaseMakesTheUserPremium() throws Exception {
        Activity[] started = new Activity[1];
        LaunchApp.launchAndSettle(started);
        MainActivity main = (MainActivity) started[0];
        BillingManager manager = main.getInAppHelper();
        assertTrue("product details loaded", manager.getOneTimeProductDetailsMap().containsKey("animal_lifetime_medium"));
        assertFalse(AppUtils.Companion.isUserPremium(main));
        assertTrue(main.getBinding().goProButton.isShown());

        BillingClient.reportPurchaseFromTest(new Purchase(
                "{\"productId\":\"animal_lifetime_medium\",\"purchaseToken\":\"token-1\",\"purchaseTime\":1700000000000}", "sig"), "inapp");
        for (int i = 0; i < 20 && !AppUtils.Companion.isUserPremium(main); i++) PaywallTest.settle();
        assertTrue("premium flag stored", AppUtils.Companion.isUserPremium(main));
        List<PurchaseObject> stored = manager.getPurchasesRepo().getPurchases().getValue();
        assertEquals(1, stored.size());
        assertEquals("animal_lifetime_medium", stored.get(0).getSkuID());
        assertEquals(Purchase.PurchaseState.PURCHASED, stored.get(0).getPurchaseState());
        assertFalse(main.getBinding().goProButton.isShown());

        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        int before = nav.getCurrentDestination().getId();
        Intent tap = new Intent(main, MainActivity.class).putExtra("GO_PREMIUM_MUSIC_SERVICE_BUNDLE_ID", 656129);
        java.lang.reflect.Method onNewIntent = Activity.class.getDeclaredMethod("onNewIntent", Intent.class);
        onNewIntent.setAccessible(true);
        onNewIntent.invoke(main, tap);
        PaywallTest.settle();
        assertEquals(before, nav.getCurrentDestination().getId());
    }
}
