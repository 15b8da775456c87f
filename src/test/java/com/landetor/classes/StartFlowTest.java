package com.landetor.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeNotNull;

import android.app.Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start job: the app opens on the splash, which then gives way to the ringtones module. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    @Test
    public void splashShowsThenMovesOnToRingtones() throws Exception {
        // Runs once MainActivity is in the build (sources-pending.txt).
        assumeNotNull(LaunchApp.mainActivityClass());
        List<String> seen = LaunchApp.launchAndSettle(new Activity[1]);
        assertEquals("entryActivityFragment", seen.get(0));
        assertTrue("left the splash: " + seen, seen.size() > 1);
        assertEquals("loadingFragment", seen.get(1));
    }
}
