package app.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.activity.ActivityHolder;
import app.analytics.AnalyticsTracker;
import app.config.RemoteConfigStore;
import app.config.StartupInitializer;
import app.deeplink.AppUtils;
import app.deeplink.InstallCampaignStore;
import app.deeplink.MediaUtils;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.belmerel.currencyconverter.CurrencyConversionHelper;
import com.landetor.core.ads.ltv.AdsRevenueHelper;
import com.landetor.core.inapp.billing.db.PurchaseObject;
import div.gallery.BillingModule;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import prefs.SharedPrefsManager;
import repository.PurchaseRepository;

/** A purchase the billing stand-in reports (only a test can) is acknowledged and stored, and BillingManager then reports a purchase. */
@RunWith(RobolectricTestRunner.class)
public class PurchasePathTest {
    @After
    public void forgetPurchases() { BillingClient.clearTestPurchases(); }

    @Test
    public void reportedPurchaseIsStoredAndMakesPurchasesFlowTrue() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        SharedPrefsManager prefs = new SharedPrefsManager(ctx);
        AnalyticsTracker tracker = new AnalyticsTracker(prefs, ctx, new InstallCampaignStore(prefs, ctx));
        RemoteConfigStore remoteConfig = new RemoteConfigStore(ctx, new ActivityHolder(), tracker);
        MediaUtils utils = new MediaUtils(ctx, tracker, remoteConfig, prefs);
        BillingModule module = new BillingModule();
        PurchaseRepository repo = module.providePurchaseRepository(ctx, module.providePurchaseDao(module.providePurchasesDatabase(ctx)));
        // Firebase has no project here; a one-time purchase never reaches the initializer, so it is made without its constructor.
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        StartupInitializer startup = (StartupInitializer) ((sun.misc.Unsafe) unsafeField.get(null)).allocateInstance(StartupInitializer.class);
        BillingManager manager = new BillingManager(ctx, repo, startup, remoteConfig, new CurrencyConversionHelper(ctx),
                new AdsRevenueHelper(prefs, tracker, utils), tracker, utils, new ActivityHolder());
        final Boolean[] premium = {null};
        manager.getPurchasesFlow().observeForever(value -> premium[0] = value);
        ShadowLooper.idleMainLooper();
        assertTrue("product details loaded", manager.getOneTimeProductDetailsMap().containsKey("animal_lifetime_medium"));
        assertFalse(Boolean.TRUE.equals(premium[0]));
        assertFalse(AppUtils.Companion.isUserPremium(ctx));

        BillingClient.reportPurchaseFromTest(new Purchase(
                "{\"productId\":\"animal_lifetime_medium\",\"purchaseToken\":\"token-1\",\"purchaseTime\":1700000000000}", "sig"), "inapp");
        for (int i = 0; i < 100 && !Boolean.TRUE.equals(premium[0]); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue("purchases flow reports a purchase", premium[0]);
        List<PurchaseObject> stored = repo.getPurchases().getValue();
        assertEquals(1, stored.size());
        assertEquals("animal_lifetime_medium", stored.get(0).getSkuID());
        assertEquals(Purchase.PurchaseState.PURCHASED, stored.get(0).getPurchaseState());
    }
}
