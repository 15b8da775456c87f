package com.landetor.classes.ads;

import static com.landetor.classes.ads.RewardedUnlockTest.fragments;
import static com.landetor.classes.ads.RewardedUnlockTest.shown;
import static com.landetor.classes.ads.RewardedUnlockTest.unlocked;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import catalogueserver.CatalogueServer;
import com.animalsounds.natureringtoneapp.R;
import com.landetor.classes.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 7, with the app's default remote config: entering a video-locked category offers the
 * rewarded interstitial; when its countdown ends the ad shows (stand-in: watched to the end) and
 * the reward unlocks that category.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryOfferTest {
    @Test
    public void enteringAVideoLockedCategoryOffersTheRewardedInterstitial() throws Exception {
        Activity[] started = new Activity[1];
        try (CatalogueServer server = LaunchApp.launchWithCatalogue(started)) {
            Activity a = started[0];
            android.view.View sea = LaunchApp.shown(a, "Sea");
            while (!sea.isClickable()) sea = (android.view.View) sea.getParent();
            sea.performClick();
            // The offer counts down 5 seconds: look before that ends.
            for (int i = 0; i < 20 && shown(fragments(a), app.permission.RewardedInterstitialDialog.class) == null; i++) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(100);
            }
            assertNotNull("the entry offer", shown(fragments(a), app.permission.RewardedInterstitialDialog.class));
            assertFalse(unlocked(a, "sea"));

            LaunchApp.settle(); // the offer counts down, then the ad shows
            assertNull(shown(fragments(a), app.permission.RewardedInterstitialDialog.class));
            assertNotNull("the unlocked dialog", shown(fragments(a), app.dialog.CategoryUnlockedDialog.class));
            assertTrue(unlocked(a, "sea"));
            assertNull("the unlock button hides", LaunchApp.find(a.getWindow().getDecorView(), a.getString(R.string.unlock_category_txt)));
            assertFalse(unlocked(a, "jungle"));
        }
    }
}
