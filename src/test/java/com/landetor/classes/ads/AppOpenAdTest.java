/*
 * Tests the app-open ad shown on resume and the revenue bookkeeping its paid events drive. config
 * builds the ads_on_resume_v1 JSON with the wanted hourly cap. Each test leaves and returns
 * through AdsStartTest.pauseAndResume, then reads the ON_RESUME impression counter. The @After
 * method also zeroes the static earnedMicros so one test's ad value does not carry into another.
 */
package com.landetor.classes.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.platform.app.InstrumentationRegistry;

import app.ads.appopen.AppOpenAdManager;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdValue;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.landetor.classes.LaunchApp;
import com.landetor.classes.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Back in the app after a while away, the app-open ad fetched on leaving shows, up to the hourly
 * cap the remote config gives (ads_on_resume); a premium user gets none fetched.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    @After
    public void forget() { BillingClient.clearTestPurchases(); FirebaseRemoteConfig.clearServedFromTest(); AdValue.earnedMicros = 0; }

    static String config(int capping) {
        // Only capping varies between tests: config(1) allows one impression an hour and config(2)
        // allows two.
        return "{\"enabled\":true,\"frequency\":1,\"capping\":" + capping + ",\"ad_unit_id\":{\"appOpen\":\"ca-app-pub-3940256099942544/9257395921\"}}";
    }

    @Test
    public void theAppOpenAdShowsOnResumeUpToItsCapAndNotForPremium() throws Exception {
        FirebaseRemoteConfig.serveFromTest("ads_on_resume_v1", config(1));
        Activity[] started = new Activity[1];
        LaunchApp.launchAndSettle(started);
        MainActivity main = (MainActivity) started[0];
        AppOpenAdManager appOpen = (AppOpenAdManager) main.adsManager.getAppOpenAdManager().getAdLoader();

        // The first return shows the ad fetched during the pause, taking the counter from 0 to 1
        // and consuming the held ad.
        AdsStartTest.pauseAndResume(main, 1100);
        assertEquals("shown once", 1, AdsStartTest.impressions(main, "ON_RESUME"));
        assertNull("the shown ad is used up", appOpen.getAd());

        // The second return is blocked by the cap of 1, yet the pause before it still fetched a
        // fresh ad, which stays held.
        AdsStartTest.pauseAndResume(main, 1100);
        assertEquals("the cap of 1 holds", 1, AdsStartTest.impressions(main, "ON_RESUME"));
        assertNotNull("fetched but not shown", appOpen.getAd());

        AdsStartTest.becomePremium(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        LaunchApp.settle();
        // A pause after becoming premium fetches nothing, and the ad consumed earlier leaves the
        // holder empty.
        assertNull("none fetched for a premium user", appOpen.getAd());
    }

    /** Each shown ad's paid event adds its revenue to the stored total; a crossed LTV threshold is marked logged, once. */
    @Test
    public void shownAdsRevenueIsStoredAndItsLtvThresholdLoggedOnce() throws Exception {
        FirebaseRemoteConfig.serveFromTest("ads_on_resume_v1", config(2));
        Activity[] started = new Activity[1];
        LaunchApp.launchAndSettle(started);
        MainActivity main = (MainActivity) started[0];
        // Set only after launch, so revenue comes from the two ads shown below and nothing
        // earlier.
        AdValue.earnedMicros = 30_000; // 0.03 USD an ad from here on
        AdsStartTest.pauseAndResume(main, 1100);
        AdsStartTest.pauseAndResume(main, 1100);
        assertEquals(2, AdsStartTest.impressions(main, "ON_RESUME"));
        SharedPreferences prefs = main.getSharedPreferences(main.getPackageName(), Context.MODE_PRIVATE);
        // Two ads at 30000 micros each make 60000 micros, 0.06 as a float; the tolerance absorbs
        // float rounding in the running sum.
        assertEquals(0.06f, prefs.getFloat("TOTAL_REVENUE_FOR_USER_PREFS_KEY", 0f), 1e-6f);
        // logEvent2's once-only marks: 0.05 was crossed, 0.10 not yet.
        assertTrue(prefs.getBoolean("ltv_0005logged_prefs_key", false));
        assertFalse(prefs.getBoolean("ltv_0010logged_prefs_key", false));
    }
}
