package com.landetor.classes.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import catalogueserver.CatalogueServer;
import com.animalsounds.natureringtoneapp.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.landetor.classes.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 6: with category unlock by rewarded video (not per item), the video-locked category's unlock
 * button offers the choice; watching the short ad (stand-in: watched to the end) earns the reward, which
 * unlocks that category only: its unlock button hides and the unlocked dialog shows, while the
 * premium-locked category keeps its lock.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedUnlockTest {
    static final String UNLOCK_CONFIG = "{\"enabled\":true,\"on_single_item\":false,\"RWI_first\":false,\"RWI_opt_out_time\":%d,"
            + "\"capping\":3,\"ad_unit_id\":{\"rewarded_video\":\"rv\",\"rewarded_interstitial\":\"rwi\"}}";

    /** The first fragment under fm (depth first) of the class. */
    static Fragment shown(FragmentManager fm, Class<?> kind) {
        for (Fragment f : fm.getFragments()) {
            if (kind.isInstance(f)) return f;
            Fragment inner = shown(f.getChildFragmentManager(), kind);
            if (inner != null) return inner;
        }
        return null;
    }

    static FragmentManager fragments(Activity a) {
        return ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager();
    }

    /** Whether the app's store holds the category as unlocked. */
    static boolean unlocked(Activity a, String categoryId) throws InterruptedException {
        com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository repo =
                dagger.hilt.EntryPoints.get(a.getApplication(), app.di.factory.AppDependencies.class).getRingtonesRepository();
        return (Boolean) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> repo.isCategoryUnlockedBooleanType(categoryId, cont));
    }

    @Test
    public void aRewardedVideoUnlocksTheVideoLockedCategory() throws Exception {
        // The entry offer (rewarded interstitial) counts down for a minute, so the user can decline it.
        FirebaseRemoteConfig.serveFromTest("ads_on_content_unlock_v1", String.format(UNLOCK_CONFIG, 60));
        Activity[] started = new Activity[1];
        try (CatalogueServer server = LaunchApp.launchWithCatalogue(started)) {
            Activity a = started[0];
            String unlock = a.getString(R.string.unlock_category_txt);
            LaunchApp.tap(a, "Sea");
            app.permission.RewardedInterstitialDialog entryOffer = (app.permission.RewardedInterstitialDialog) shown(fragments(a), app.permission.RewardedInterstitialDialog.class);
            assertNotNull("the entry offer", entryOffer);
            ((app.ui.binding.RewardAdBaseBinding) entryOffer.viewBindingValue()).cancelButton.performClick();
            LaunchApp.settle();
            assertNotNull(LaunchApp.find(a.getWindow().getDecorView(), unlock));
            assertNull(shown(fragments(a), app.dialog.CategoryUnlockedDialog.class));

            LaunchApp.tap(a, unlock); // the choice: go premium or watch a short ad
            app.dialog.GoPremiumDialog choice = (app.dialog.GoPremiumDialog) shown(fragments(a), app.dialog.GoPremiumDialog.class);
            android.widget.Button watch = ((androidx.appcompat.app.AlertDialog) choice.getDialog()).getButton(android.content.DialogInterface.BUTTON_NEUTRAL);
            assertEquals(a.getString(R.string.rv_watch_short_ad), watch.getText().toString());
            watch.performClick();
            LaunchApp.settle();
            assertEquals("ringtonesFragment", LaunchApp.tabDestination(a));
            assertNull("the unlock button hides", LaunchApp.find(a.getWindow().getDecorView(), unlock));
            assertNotNull("the unlocked dialog", shown(fragments(a), app.dialog.CategoryUnlockedDialog.class));

            assertTrue(unlocked(a, "sea"));
            assertFalse("the premium lock stays", unlocked(a, "jungle"));
            assertFalse(unlocked(a, "birds"));
        }
    }
}
