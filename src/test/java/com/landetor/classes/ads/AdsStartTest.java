package com.landetor.classes.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.test.platform.app.InstrumentationRegistry;

import ads.callbacks.AppAdsLifecycleManager;
import app.ads.appopen.AppOpenAdManager;
import com.landetor.core.ads.banners.BannerAdState;
import app.deeplink.AppUtils;
import app.events.AppEventBus;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.landetor.classes.LaunchApp;
import com.landetor.classes.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Ads start from the app's start: once the remote config is ready (MainActivity, SwitchingLambda
 * kind 6) the ads manager starts its loaders, the home loads the bottom banner, and the manager's
 * activity callbacks see MainActivity: its pause fetches the app-open ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsStartTest {
    @After
    public void forget() { BillingClient.clearTestPurchases(); FirebaseRemoteConfig.clearServedFromTest(); }

    /** The store reports a purchase (only a test can make the stand-in say so); the app makes the user premium. */
    static void becomePremium(Activity main) throws Exception {
        BillingClient.reportPurchaseFromTest(new Purchase(
                "{\"productId\":\"animal_lifetime_medium\",\"purchaseToken\":\"token-1\",\"purchaseTime\":1700000000000}", "sig"), "inapp");
        for (int i = 0; i < 20 && !AppUtils.Companion.isUserPremium(main); i++) LaunchApp.settle();
        assertTrue(AppUtils.Companion.isUserPremium(main));
    }

    /** Impressions counted this hour for a cap type (AdsCap). */
    static int impressions(MainActivity main, String capType) {
        return main.adsManager.getSharedPrefsManager().getPrefs().getInt(capType + "cap_num_of_impressions", 0);
    }

    static void pauseAndResume(Activity main, long awayMillis) throws InterruptedException {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        LaunchApp.settle();
        Thread.sleep(awayMillis);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        LaunchApp.settle();
    }

    @Test
    public void theAppsStartStartsTheAds() throws Exception {
        Activity[] started = new Activity[1];
        LaunchApp.launchWithCatalogue(started).close();
        MainActivity main = (MainActivity) started[0];
        AppAdsLifecycleManager ads = main.adsManager;
        assertEquals(Boolean.TRUE, AppEventBus.adsInitialized.getValue());
        assertNotNull("rewarded loader", ads.getRewardedVideoManager().getAdHandle());
        AppOpenAdManager appOpen = (AppOpenAdManager) ads.getAppOpenAdManager().getAdLoader();
        assertEquals(BannerAdState.LOADED, ads.getBannerLive().getValue().getBannerAdSate());

        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        LaunchApp.settle();
        assertNotNull("MainActivity's pause fetched the app-open ad", appOpen.getAd());
    }
}
