/*
 * Serves a bottom-screen config with an empty collapsable_first list and opens the Birds category.
 * It checks that exactly one test ad shows, that the ad sits inside the home fragment's footer,
 * and that the footer's first child is the fixed-bottom native view.
 */
package com.landetor.classes.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import catalogueserver.CatalogueServer;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.landetor.classes.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: where no collapsible banner goes first, a category's ringtone list shows the fixed-bottom native in the home footer. */
@RunWith(RobolectricTestRunner.class)
public class FixedBottomNativeTest {
    @Test
    public void theFooterShowsTheFixedBottomNative() throws Exception {
        FirebaseRemoteConfig.serveFromTest("ads_on_screen_bottom_v1", "{\"enabled\":true,\"refresh_rate\":60,\"collapsable_first\":[],"
                + "\"ad_unit_id\":{\"collapsible\":\"cb\",\"native\":\"fb\"}}");
        Activity[] started = new Activity[1];
        try (CatalogueServer server = LaunchApp.launchWithCatalogue(started)) {
            Activity a = started[0];
            LaunchApp.tap(a, "Birds");
            // Counting first proves a single ad, so the view found next is that ad and not one of
            // several.
            assertEquals(1, NativeAdsTest.shownCount(a.getWindow().getDecorView(), "Test ad"));
            View ad = LaunchApp.shown(a, "Test ad");
            Object home = ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager()
                    .findFragmentById(com.animalsounds.natureringtoneapp.R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
            View footer = ((app.ringtones.databinding.MainLayoutBinding) ((com.landetor.ringtones.ui.fragments.HomeRingtonesFragment) home).getViewBinding()).footerLayout;
            View v = ad;
            while (v != null && v != footer) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            assertTrue("in the home footer", v == footer);
            assertTrue(((android.view.ViewGroup) footer).getChildAt(0) instanceof ads.view.NativeFixedBottomAdView);
        }
    }
}
