/*
 * Robolectric tests that open the paywall fragment from each entry point and check, through
 * paywall(), that the navigation destination is the paywall and that its iap_placement argument
 * names that entry point. The first test covers the header button: prices, default plan,
 * background video, plan switching, a purchase attempt, dismissal back to the earlier destination
 * and a go-premium intent. The second enables the bottom ads and covers the footer ad's logo, the
 * list's offer row and the pager's premium bar, dismissing the paywall after each. settle and
 * paywall are also called from the other test classes.
 */
package com.landetor.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.animalsounds.natureringtoneapp.R;
import com.landetor.classes.ui.fragment.GlobalGoProFragment;
import com.landetor.core.inapp.IapPlacement;

import app.deeplink.AppUtils;
import app.entry.ModuleType;
import app.ui.binding.PremiumOfferBinding;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The paywall job: opened from each entry point that shows, with its placement, the stand-in's prices and its background video. */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {
    /**
     * Three rounds, each advancing the main looper's clock by one second and running what falls
     * due, then sleeping 50 ms of real time. The sleep lets background threads post their results
     * before the next round, so one call covers about three simulated seconds.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(50);
        }
    }

    /**
     * Asserts the current destination and compares its iap_placement argument with equals. It then
     * returns the NavHost child manager's primary navigation fragment, which is the fragment of
     * the current destination. The cast throws ClassCastException if that fragment is not the
     * paywall.
     */
    static GlobalGoProFragment paywall(MainActivity main, IapPlacement placement) {
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        assertEquals(R.id.globalGoProFragment, nav.getCurrentDestination().getId());
        assertEquals(placement, nav.getCurrentBackStackEntry().getArguments().getSerializable("iap_placement"));
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (GlobalGoProFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void opensFromHeaderAndNotificationAndAnAttemptLeavesTheUserUnpaid() throws Exception {
        Activity[] started = new Activity[1];
        LaunchApp.launchAndSettle(started);
        MainActivity main = (MainActivity) started[0];
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        // Saved so that dismissing the paywall can be checked to return to the same destination.
        int before = nav.getCurrentDestination().getId();

        // The header's go-pro button.
        assertTrue(main.getBinding().goProButton.isShown());
        main.getBinding().goProButton.performClick();
        settle();
        GlobalGoProFragment paywall = paywall(main, IapPlacement.HEADER);
        PremiumOfferBinding b = (PremiumOfferBinding) paywall.getBinding();
        // Plans from remote config's defaults, prices from the billing client.
        assertEquals("$14.99", b.yearlyOffer.binding.price.getText().toString());
        assertEquals("$1.99", b.monthlyOffer.binding.price.getText().toString());
        assertEquals("$4.99", b.durableOffer.binding.price.getText().toString());
        // With no tap yet, the yearly plan is the preselected one.
        assertEquals(ModuleType.YEARLY, paywall.getSelectedPlan());
        // The background video plays from the app's raw resource.
        org.robolectric.shadows.ShadowVideoView video = org.robolectric.Shadows.shadowOf(b.videoView);
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, video.getCurrentVideoState());
        android.net.Uri uri = android.net.Uri.parse(video.getVideoURIString());
        assertEquals("android.resource://" + main.getPackageName() + "/raw/go_pro_background", uri.toString());
        // Resolves the URI back to a raw resource id from its host (the package) and last path
        // segment (the name), then reads one byte. read() returns -1 on an empty stream, so this
        // proves the resource exists and has content.
        assertTrue(main.getResources().openRawResource(main.getResources().getIdentifier(uri.getLastPathSegment(), "raw", uri.getHost())).read() >= 0);
        b.monthlyOffer.performClick();
        assertEquals(ModuleType.MONTHLY, paywall.getSelectedPlan());

        // Buying: the stand-in's flow ends without a purchase.
        b.ctaButtonLayout.performClick();
        settle();
        // The purchase-result live data reads TRUE after the flow, while the premium check below
        // still reads false, so the two are separate states.
        assertEquals(Boolean.TRUE, main.getInAppHelper().getPurchaseResult().getValue());
        assertFalse(AppUtils.Companion.isUserPremium(main));
        // The header button stays visible, which is another sign the user did not become premium.
        assertTrue(main.getBinding().goProButton.isShown());

        b.dismissButton.performClick();
        settle();
        assertEquals(before, nav.getCurrentDestination().getId());

        // A tapped go-premium notification.
        Intent tap = new Intent(main, MainActivity.class).putExtra("GO_PREMIUM_MUSIC_SERVICE_BUNDLE_ID", 656129);
        // Activity.onNewIntent is protected, so reflection with setAccessible calls it directly on
        // the running activity, without going through an ActivityController.
        java.lang.reflect.Method onNewIntent = Activity.class.getDeclaredMethod("onNewIntent", Intent.class);
        onNewIntent.setAccessible(true);
        onNewIntent.invoke(main, tap);
        settle();
        // The returned fragment is ignored; the call is made for its assertions, here that the
        // notification opens the paywall with the default placement.
        paywall(main, IapPlacement.Companion.getDefaultPlacement());
    }

    /** The other entry points that show: the logo over the footer's native ad (X_BUTTON), the list's offer row (BOX_ITEM), the pager's no-ads bar (NO_ADS). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // a phone's height: the list shows its rows and offer row at once
    public void opensFromTheFooterAdsLogoAndThePagersNoAdsBar() throws Exception {
        // Serves an enabled bottom-ads configuration with both ad unit ids set, so the footer's
        // native ad, and with it the logo, is shown.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.serveFromTest("ads_on_screen_bottom_v1", "{\"enabled\":true,\"refresh_rate\":60,"
                + "\"collapsable_first\":[],\"ad_unit_id\":{\"collapsible\":\"cb\",\"native\":\"fb\"}}");
        Activity[] started = new Activity[1];
        // try-with-resources closes the catalogue server when the test ends, even if it fails.
        try (catalogueserver.CatalogueServer server = LaunchApp.launchWithCatalogue(started)) {
            MainActivity main = (MainActivity) started[0];
            LaunchApp.tap(main, "Birds");
            Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
            android.view.View logo = ((app.ringtones.databinding.MainLayoutBinding) ((com.landetor.ringtones.ui.fragments.HomeRingtonesFragment) home).getViewBinding()).logoImage;
            // A scale of exactly 1 means the logo is at full size, not partly animated.
            assertTrue(logo.isShown() && logo.getScaleX() == 1f);
            logo.performClick();
            settle();
            ((PremiumOfferBinding) paywall(main, IapPlacement.X_BUTTON).getBinding()).dismissButton.performClick();
            settle();
            // The offer row after the category's ringtones (BOX_ITEM).
            android.view.View row = LaunchApp.shown(main, "Owl");
            while (!(row instanceof androidx.recyclerview.widget.RecyclerView)) row = (android.view.View) row.getParent();
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) row;
            // The offer row is the adapter's last item. findViewHolderForAdapterPosition returns
            // null for items that are not laid out, hence the scroll and the settle before it.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            settle();
            app.ringtone.databinding.GoProListItemBinding offer = ((app.ui.landing.InAppOfferHolder) list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1)).getBinding();
            assertTrue(offer.cardView.isShown());
            offer.goProButton.performClick();
            settle();
            ((PremiumOfferBinding) paywall(main, IapPlacement.BOX_ITEM).getBinding()).dismissButton.performClick();
            settle();

            android.view.ViewGroup card = (android.view.ViewGroup) LaunchApp.shown(main, "Owl").getParent();
            // Clicks only the first clickable child of Owl's card, then stops, which opens that
            // ringtone's pager.
            for (int i = 0; i < card.getChildCount(); i++) if (card.getChildAt(i).isClickable()) { card.getChildAt(i).performClick(); break; }
            // Uses LaunchApp's settle, not this class's, to wait for the navigation into the
            // pager.
            LaunchApp.settle();
            assertEquals("singleRingtoneFragmentViewPager", LaunchApp.tabDestination(main));
            // The binding is recovered from the pager view's id, because the test holds no
            // reference to the fragment that inflated it.
            app.ringtones.databinding.ViewPagerBaseBinding pager = (app.ringtones.databinding.ViewPagerBaseBinding) androidx.databinding.DataBindingUtil
                    .findBinding(main.findViewById(com.animalsounds.natureringtoneapp.ringtones.R.id.ringtone_viewpager));
            assertTrue(pager.premiumButton.isShown());
            pager.premiumButton.performClick();
            settle();
            ((PremiumOfferBinding) paywall(main, IapPlacement.NO_ADS).getBinding()).dismissButton.performClick();
            settle();
            // Dismissing the paywall returns to the pager tab, not to the list.
            assertEquals("singleRingtoneFragmentViewPager", LaunchApp.tabDestination(main));
        }
    }
}
