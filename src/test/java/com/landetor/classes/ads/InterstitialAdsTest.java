/*
 * Tests the interstitial shown on screen change, triggered by the footer's search item and capped
 * per hour by remote config. footerSearch waits past a second, clicks the search icon's parent and
 * settles. The test repeats it until the ads manager records a show time. It then checks that two
 * further taps leave that time and the impression counter unchanged while an ad stays ready.
 */
package com.landetor.classes.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import catalogueserver.CatalogueServer;

import com.android.billingclient.api.BillingClient;
import com.animalsounds.natureringtoneapp.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.landetor.classes.LaunchApp;
import com.landetor.classes.MainActivity;
import com.landetor.core.ads.interstitial.InterstitialHelper.InterstitialAdPlacement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The screen-change interstitial: the footer's search (FooterItemClickHandler -> onFooterNavigation)
 * shows it, up to the hourly cap the remote config gives (ads_on_screen_change).
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsTest {
    @After
    public void forget() { BillingClient.clearTestPurchases(); FirebaseRemoteConfig.clearServedFromTest(); }

    static String config(int capping) {
        return "{\"enabled\":true,\"frequency\":1,\"capping\":" + capping + ",\"ad_unit_id\":\"ca-app-pub-3940256099942544/1033173712\"}";
    }

    /** Taps the footer's search item a second after the last ad; the first tap may only fetch the ad. */
    static void footerSearch(MainActivity main) throws InterruptedException {
        Thread.sleep(1100);
        ((View) main.findViewById(R.id.btn_icon_sc).getParent()).performClick();
        LaunchApp.settle();
    }

    @Test
    public void footerNavigationShowsTheScreenChangeInterstitialUpToItsCap() throws Exception {
        FirebaseRemoteConfig.serveFromTest("ads_on_screen_change_v1", config(1));
        Activity[] started = new Activity[1];
        try (CatalogueServer server = LaunchApp.launchWithCatalogue(started)) {
            MainActivity main = (MainActivity) started[0];
            // Up to three taps are allowed because the first may only fetch the ad; a nonzero last
            // show time means one was displayed.
            for (int i = 0; i < 3 && main.adsManager.getLastScreenChangeAdTime() == 0; i++) footerSearch(main);
            assertEquals("searchFragment", LaunchApp.tabDestination(main));
            long shownAt = main.adsManager.getLastScreenChangeAdTime();
            assertTrue("shown", shownAt > 0);
            assertEquals(1, AdsStartTest.impressions(main, "SCREEN_CHANGE"));

            footerSearch(main);
            footerSearch(main);
            assertTrue("ready to show again", main.adsManager.getInterstitialHelper().isAdReady(InterstitialAdPlacement.ON_SCREEN_CHANGE));
            // An unchanged timestamp after two more taps shows neither displayed an ad, even
            // though isAdReady confirmed one was loaded.
            assertEquals("the cap of 1 holds", shownAt, main.adsManager.getLastScreenChangeAdTime());
            assertEquals(1, AdsStartTest.impressions(main, "SCREEN_CHANGE"));
        }
    }
}
