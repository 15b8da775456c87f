package com.landetor.core.firebase.json.dataclasses;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.SharedPrefsManager;

/** The hourly impression cap: an ad type is refused past its cap until its hour is over. */
@RunWith(RobolectricTestRunner.class)
public class AdsCapTest {
    @Test
    public void capRefusesPastItsCountUntilTheHourEnds() {
        SharedPrefsManager prefs = new SharedPrefsManager(RuntimeEnvironment.getApplication());
        AdsCap setAs = new AdsCap(AdsCap.AdCapType.SET_AS, type -> 2, prefs);

        assertTrue(setAs.checkIfImpressionIsAllowed());
        setAs.incrementNumberOfImpressions();
        assertTrue(setAs.checkIfImpressionIsAllowed());
        setAs.incrementNumberOfImpressions();
        assertFalse("past the cap", setAs.checkIfImpressionIsAllowed());

        // Each type keeps its own count.
        assertTrue(new AdsCap(AdsCap.AdCapType.SCREEN_CHANGE, type -> 2, prefs).checkIfImpressionIsAllowed());

        // An hour after the window opened, the count starts again.
        prefs.getPrefs().edit()
                .putLong("SET_AScap_referent_time", System.currentTimeMillis() - 60 * 60 * 1000 - 1).apply();
        assertTrue(setAs.checkIfImpressionIsAllowed());
        setAs.incrementNumberOfImpressions();
        setAs.incrementNumberOfImpressions();
        assertFalse(setAs.checkIfImpressionIsAllowed());
    }
}
