/*
 * Tests the rewarded unlock of a video-locked ringtone inside the pager, with per-item unlock
 * enabled. The test serves an unlock config with a 60-second countdown and registers
 * FakeMediaStore under the media authority. It opens the Sea category and declines each
 * rewarded-interstitial offer through declineOffer. The first set-as must leave the default
 * ringtone unset and show the unlock choice. The choice's neutral button watches the ad, after
 * which a second set-as stores a ringtone URI under the media authority.
 */
package com.landetor.classes.ads;

import static com.landetor.classes.ads.RewardedUnlockTest.fragments;
import static com.landetor.classes.ads.RewardedUnlockTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.media.RingtoneManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import catalogueserver.CatalogueServer;
import com.animalsounds.natureringtoneapp.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.landetor.classes.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 6 in the pager, with per-item unlock (the default): the video-locked ringtone's page offers the
 * rewarded unlock on arrival; setting it offers the unlock choice instead; once the short ad is watched the set-as goes ahead.
 */
@RunWith(RobolectricTestRunner.class)
public class PagerRewardedUnlockTest {
    /** The user declines a rewarded-interstitial offer if one shows. */
    static void declineOffer(Activity a) throws InterruptedException {
        app.permission.RewardedInterstitialDialog offer = (app.permission.RewardedInterstitialDialog) shown(fragments(a), app.permission.RewardedInterstitialDialog.class);
        // Having no offer on screen is normal; the helper then does nothing, so callers can use it
        // whether or not one appeared.
        if (offer != null) {
            ((app.ui.binding.RewardAdBaseBinding) offer.viewBindingValue()).cancelButton.performClick();
            LaunchApp.settle();
        }
    }

    static View setAsRingtone(Activity a) {
        ViewPager2 pager = a.findViewById(R.id.ringtone_viewpager);
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child; the holder at
        // the current item gives that page's set-as view.
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        return ((app.landing.holders.ViewPagerRingtoneViewHolder) list.findViewHolderForAdapterPosition(pager.getCurrentItem()))
                .getBinding().playerInclude.mSetAsContactLayout;
    }

    @Test
    public void aWatchedVideoLetsTheSetAsOfAVideoLockedRingtoneGoAhead() throws Exception {
        // Rewarded-interstitial offers count down for a minute, so the user can decline them.
        FirebaseRemoteConfig.serveFromTest("ads_on_content_unlock_v1", String.format(RewardedUnlockTest.UNLOCK_CONFIG, 60).replace("\"on_single_item\":false", "\"on_single_item\":true"));
        // Registered before launch so that setting a ringtone finds a provider at the media
        // authority.
        ringtone.FakeMediaStore media = Robolectric.setupContentProvider(ringtone.FakeMediaStore.class, "media");
        Activity[] started = new Activity[1];
        try (CatalogueServer server = LaunchApp.launchWithCatalogue(started)) {
            Activity a = started[0];
            LaunchApp.tap(a, "Sea");
            declineOffer(a);
            ViewGroup card = (ViewGroup) LaunchApp.shown(a, "Waves").getParent();
            for (int i = 0; i < card.getChildCount(); i++) if (card.getChildAt(i).isClickable()) { card.getChildAt(i).performClick(); break; }
            LaunchApp.settle();
            assertEquals("singleRingtoneFragmentViewPager", LaunchApp.tabDestination(a));
            assertNotNull("the page of a video-locked ringtone offers the rewarded unlock", shown(fragments(a), app.permission.RewardedInterstitialDialog.class));
            declineOffer(a);

            setAsRingtone(a).performClick();
            LaunchApp.settle();
            // A null default URI shows the locked set-as changed nothing.
            assertNull("locked: not set", RingtoneManager.getActualDefaultRingtoneUri(a, RingtoneManager.TYPE_RINGTONE));
            app.dialog.GoPremiumDialog choice = (app.dialog.GoPremiumDialog) shown(fragments(a), app.dialog.GoPremiumDialog.class);
            assertNotNull("the unlock choice", choice);
            ((androidx.appcompat.app.AlertDialog) choice.getDialog()).getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick();
            LaunchApp.settle();
            assertNotNull("the unlocked dialog", shown(fragments(a), app.dialog.CategoryUnlockedDialog.class));

            setAsRingtone(a).performClick();
            // Setting the ringtone completes asynchronously, so the test waits for a default URI
            // to appear before checking its authority.
            LaunchApp.waitFor(() -> RingtoneManager.getActualDefaultRingtoneUri(a, RingtoneManager.TYPE_RINGTONE) != null);
            assertEquals("media", RingtoneManager.getActualDefaultRingtoneUri(a, RingtoneManager.TYPE_RINGTONE).getAuthority());
        }
    }
}
