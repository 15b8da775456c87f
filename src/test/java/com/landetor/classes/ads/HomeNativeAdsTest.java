package com.landetor.classes.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import catalogueserver.CatalogueServer;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.landetor.classes.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: with a list native placed after the first row, the home category list shows the native ad below it. */
@RunWith(RobolectricTestRunner.class)
public class HomeNativeAdsTest {
    @Test
    public void theHomeCategoryListShowsANativeAd() throws Exception {
        FirebaseRemoteConfig.serveFromTest("ads_on_item_list_v1", "{\"enabled\":true,\"refresh_rate\":60,\"ad_unit_id\":[{\"position\":1,\"native\":\"il\"}]}");
        Activity[] started = new Activity[1];
        try (CatalogueServer server = LaunchApp.launchWithCatalogue(started)) {
            Activity a = started[0];
            assertEquals(1, NativeAdsTest.shownCount(a.getWindow().getDecorView(), "Test ad"));
        }
    }
}
