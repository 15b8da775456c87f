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
    /** The bottom banner goes first on the category list and the ringtone lists. */
    static final String BOTTOM_ON_LISTS = "{\"enabled\":true,\"refresh_rate\":60,"
            + "\"collapsable_first\":[\"onModuleListItem\",\"onListItemScr\"],\"ad_unit_id\":"
            + "{\"collapsible\":\"ca-app-pub-3940256099942544/2014213617\",\"native\":\"ca-app-pub-3940256099942544/2247696110\"}}";

    final Activity[] started = new Activity[1];

    /** The app's event streams are static: the started activity ends, so the next test's start alone observes them. */
    @After
    public void forget() {
        BillingClient.clearTestPurchases(); FirebaseRemoteConfig.clearServedFromTest();
        if (started[0] != null) androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(started[0]);
    }

    @Test
    public void theFooterShowsTheBottomBannerWhereConfiguredAndNoneForPremium() throws Exception {
        FirebaseRemoteConfig.serveFromTest("ads_on_screen_bottom_v1", BOTTOM_ON_LISTS);
        try (CatalogueServer server = LaunchApp.launchWithCatalogue(started)) {
            Activity main = started[0];
            View ad = LaunchApp.shown(main, "Test ad");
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

    /** Where the Yandex ads serve (user_from_russia), a category's ringtone list shows an inline banner below its first row; none for premium. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // a phone's height: the list lays out the row below its first
    public void theRingtoneListShowsAnInlineBannerAndNoneForPremium() throws Exception {
        FirebaseRemoteConfig.serveFromTest("user_from_russia", "true");
        FirebaseRemoteConfig.serveFromTest("ya_ads_on_item_list_v1", "{\"enabled\":true,\"refresh_rate\":60,\"ad_unit_id\":[{\"position\":1,\"sticky_banner\":\"il\"}]}");
        try (CatalogueServer server = LaunchApp.launchWithCatalogue(started)) {
            Activity main = started[0];
            LaunchApp.tap(main, "Birds");
            View v = LaunchApp.shown(main, "Test ad");
            while (v != null && !(v instanceof androidx.recyclerview.widget.RecyclerView)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            assertNotNull("the banner shows in the list", v);
            assertNotNull(LaunchApp.find(v, "Robin"));

            AdsStartTest.becomePremium(main);
            LaunchApp.settle();
            assertNull("none for premium", LaunchApp.find(main.getWindow().getDecorView(), "Test ad"));
        }
    }

    /**
     * Back at the home screen's root (the categories) asks to quit: the exit dialog
     * loads its ad as it shows; asked again, it shows the ad (stand-in: a native with the test text).
     */
    @Test
    public void theExitDialogShowsItsAdTheNextTimeItAsks() throws Exception {
        String tag = "QuitApp"; // BaseDialogClass.DialogTags.QuitApp
        FirebaseRemoteConfig.serveFromTest("ads_on_exit_dialog_v1", "{\"enabled\":true,\"refresh_rate\":60,\"frequency\":1,\"capping\":3,\"ad_unit_id\":\"ex\"}");
        try (CatalogueServer server = LaunchApp.launchWithCatalogue(started)) {
            androidx.fragment.app.FragmentActivity main = (androidx.fragment.app.FragmentActivity) started[0];
            main.getOnBackPressedDispatcher().onBackPressed();
            LaunchApp.settle();
            app.dialog.QuitAppDialog quit = (app.dialog.QuitAppDialog) main.getSupportFragmentManager().findFragmentByTag(tag);
            assertNull("nothing loaded yet", LaunchApp.find(quit.requireView(), "Test ad"));
            ((app.ringtone.databinding.ButtonRowBinding) quit.getViewBinding()).leftButton.performClick();
            LaunchApp.settle();

            main.getOnBackPressedDispatcher().onBackPressed();
            LaunchApp.settle();
            quit = (app.dialog.QuitAppDialog) main.getSupportFragmentManager().findFragmentByTag(tag);
            assertNotNull(LaunchApp.find(((app.ringtone.databinding.ButtonRowBinding) quit.getViewBinding()).nativeAdWrap, "Test ad"));
        }
    }
}
