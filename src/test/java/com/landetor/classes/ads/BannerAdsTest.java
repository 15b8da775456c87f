package com.landetor.classes.ads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import catalogueserver.CatalogueServer;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.landetor.classes.LaunchApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The bottom sticky banner: where the remote config puts the collapsible banner first
 * (ads_on_screen_bottom collapsable_first), the home footer shows it; a premium user sees none.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerAdsTest {
    @After
    public void forget() { BillingClient.clearTestPurchases(); FirebaseRemoteConfig.clearServedFromTest(); }

    @Test
    public void theFooterShowsTheBottomBannerWhereConfiguredAndNoneForPremium() throws Exception {
        FirebaseRemoteConfig.serveFromTest("ads_on_screen_bottom_v1", "{\"enabled\":true,\"refresh_rate\":60,"
                + "\"collapsable_first\":[\"onModuleListItem\",\"onListItemScr\"],\"ad_unit_id\":"
                + "{\"collapsible\":\"ca-app-pub-3940256099942544/2014213617\",\"native\":\"ca-app-pub-3940256099942544/2247696110\"}}");
        Activity[] started = new Activity[1];
        try (CatalogueServer server = LaunchApp.launchWithCatalogue(started)) {
            Activity main = started[0];
            View ad = LaunchApp.find(main.getWindow().getDecorView(), "Test ad");
            assertNotNull("the banner shows", ad);
            assertTrue(ad.getParent() instanceof AdView);
            Object home = ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager()
                    .findFragmentById(com.animalsounds.natureringtoneapp.R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
            assertTrue("in the home footer", ((View) ad.getParent()).getParent() == ((app.ringtones.databinding.MainLayoutBinding)
                    ((com.landetor.ringtones.ui.fragments.HomeRingtonesFragment) home).getViewBinding()).footerLayout);

            AdsStartTest.becomePremium(main);
            LaunchApp.settle();
            assertNull("none for premium", LaunchApp.find(main.getWindow().getDecorView(), "Test ad"));
        }
    }
}
