package com.landetor.classes.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import androidx.test.platform.app.InstrumentationRegistry;

import app.ads.appopen.AppOpenAdManager;

import com.android.billingclient.api.BillingClient;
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
    public void forget() { BillingClient.clearTestPurchases(); FirebaseRemoteConfig.clearServedFromTest(); }

    @Test
    public void theAppOpenAdShowsOnResumeUpToItsCapAndNotForPremium() throws Exception {
        FirebaseRemoteConfig.serveFromTest("ads_on_resume_v1",
                "{\"enabled\":true,\"frequency\":1,\"capping\":1,\"ad_unit_id\":{\"appOpen\":\"ca-app-pub-3940256099942544/9257395921\"}}");
        Activity[] started = new Activity[1];
        LaunchApp.launchAndSettle(started);
        MainActivity main = (MainActivity) started[0];
        AppOpenAdManager appOpen = (AppOpenAdManager) main.adsManager.getAppOpenAdManager().getAdLoader();

        AdsStartTest.pauseAndResume(main, 1100);
        assertEquals("shown once", 1, AdsStartTest.impressions(main, "ON_RESUME"));
        assertNull("the shown ad is used up", appOpen.getAd());

        AdsStartTest.pauseAndResume(main, 1100);
        assertEquals("the cap of 1 holds", 1, AdsStartTest.impressions(main, "ON_RESUME"));
        assertNotNull("fetched but not shown", appOpen.getAd());

        AdsStartTest.becomePremium(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        LaunchApp.settle();
        assertNull("none fetched for a premium user", appOpen.getAd());
    }
}
