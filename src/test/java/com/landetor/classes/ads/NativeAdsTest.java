/*
 * Tests native ad placements in the ringtone list, the ringtone pager and the start screen, each
 * enabled by serving one remote-config key. shownCount walks a view tree and counts visible
 * TextViews whose text equals a given string, which the tests use to count ads on screen. Each
 * test launches against the catalogue server, navigates by tapping, then checks the destination
 * and either the ad count or the pager adapter's list.
 */
package com.landetor.classes.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import catalogueserver.CatalogueServer;
import com.animalsounds.natureringtoneapp.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.landetor.classes.LaunchApp;
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 5: with a list native placed after the first row, a category's ringtone list shows the
 * native ad (stand-in: a plain test ad) below it; with a view-pager native placed second, the pager
 * a ringtone row opens shows it as its second page, between the ringtones.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
    @org.junit.After
    public void forget() { FirebaseRemoteConfig.clearServedFromTest(); }

    static int shownCount(View v, String text) {
        // A matching TextView counts 1 and its subtree is not searched further; isShown excludes
        // views hidden themselves or through an ancestor.
        if (v instanceof android.widget.TextView && v.isShown() && text.contentEquals(((android.widget.TextView) v).getText())) return 1;
        int n = 0;
        // Non-group views and empty groups add nothing, so a tree with no match returns 0.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += shownCount(((ViewGroup) v).getChildAt(i), text);
        return n;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // a phone's height: the list lays out the row below its first
    public void theRingtoneListShowsANativeAd() throws Exception {
        FirebaseRemoteConfig.serveFromTest("ads_on_item_list_v1", "{\"enabled\":true,\"refresh_rate\":60,\"ad_unit_id\":[{\"position\":1,\"native\":\"il\"}]}");
        Activity[] started = new Activity[1];
        try (CatalogueServer server = LaunchApp.launchWithCatalogue(started)) {
            Activity a = started[0];
            // One ad already shows on the first screen, and the count is one again once the Birds
            // list is the destination.
            assertEquals(1, shownCount(a.getWindow().getDecorView(), "Test ad"));
            LaunchApp.tap(a, "Birds");
            assertEquals("ringtonesFragment", LaunchApp.tabDestination(a));
            assertEquals(1, shownCount(a.getWindow().getDecorView(), "Test ad"));
        }
    }

    @Test
    public void thePagerShowsANativeAdPage() throws Exception {
        FirebaseRemoteConfig.serveFromTest("ads_on_view_pager_v1", "{\"enabled\":true,\"refresh_rate\":60,\"ad_unit_id\":[{\"position\":1,\"native\":\"vp\"}]}");
        Activity[] started = new Activity[1];
        try (CatalogueServer server = LaunchApp.launchWithCatalogue(started)) {
            Activity a = started[0];
            LaunchApp.tap(a, "Birds");
            ViewGroup card = (ViewGroup) LaunchApp.shown(a, "Robin").getParent();
            // Clicks only the first clickable child of the Robin row's card, which opens the
            // pager.
            for (int i = 0; i < card.getChildCount(); i++) if (card.getChildAt(i).isClickable()) { card.getChildAt(i).performClick(); break; }
            LaunchApp.settle();
            assertEquals("singleRingtoneFragmentViewPager", LaunchApp.tabDestination(a));
            ViewPager2 pager = a.findViewById(R.id.ringtone_viewpager);
            List<Object> pages = ((app.landing.RingtoneFeedAdapter) pager.getAdapter()).getCurrentList();
            // The config's position 1 puts the ad second: Robin at index 0, the ad at 1 and Owl at
            // 2, three pages in all.
            assertEquals(3, pages.size());
            assertEquals("Robin", ((RingtoneItem) pages.get(0)).getName());
            assertTrue(pages.get(1) instanceof nativead.BaseNativeAd);
            assertEquals("Owl", ((RingtoneItem) pages.get(2)).getName());

            // Jumping without smooth scrolling moves straight to the ad page so settle can bind it
            // before counting.
            pager.setCurrentItem(1, false);
            LaunchApp.settle();
            assertEquals(1, shownCount(a.getWindow().getDecorView(), "Test ad"));
        }
    }

    /** Where the start config puts the native first, the start shows the full-screen native; its close goes on to home. */
    @Test
    public void theStartShowsTheFullScreenNativeWhereItGoesFirst() throws Exception {
        FirebaseRemoteConfig.serveFromTest("ads_on_start_v1", "{\"enabled\":true,\"native_first\":true,\"ad_unit_id\":{\"interstitial\":\"si\",\"native\":\"sn\"}}");
        Activity[] started = new Activity[1];
        try (CatalogueServer server = LaunchApp.launchWithCatalogue(started)) {
            Activity a = started[0];
            assertEquals("entryActivityFragment", LaunchApp.destination(a));
            ViewGroup full = a.findViewById(R.id.fullscreen_native_parrent);
            assertEquals(1, shownCount(full, "Test ad"));
            a.findViewById(R.id.bottom_ad_dismiss).performClick();
            LaunchApp.settle();
            // After the dismiss click the native no longer shows, so the count drops from 1 to 0.
            assertEquals(0, shownCount(full, "Test ad"));
            assertEquals("homeRingtonesFragment", LaunchApp.destination(a));
        }
    }
}
