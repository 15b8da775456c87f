package com.landetor.classes;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** Analytics at start: the screens' views reach Firebase Analytics, and a stored campaign id goes to its user properties. */
@RunWith(RobolectricTestRunner.class)
// Its own sandbox (graphics mode is part of its key): the app's statics from this launch don't reach other launches.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalyticsTest {
    @Test
    public void screenViewsReachFirebaseAnalyticsAndCampaignIdIsHandedOn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // As `adb shell setprop log.tag.FA VERBOSE` does on a device.
        ShadowLog.setLoggable("FA", Log.VERBOSE);
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putString("USER_GA_INSTALL_CAMPAIGN_ID", "cmp42").commit();
        LaunchApp.launchAndSettle(new Activity[1]);

        List<String> fa = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) fa.add(item.msg);
        assertTrue(fa.toString(), fa.contains("Logging screen view with name, class: Ringtones_Loading_Scr, MainActivity"));
        // The start's remote-config refresh copies the campaign id to the analytics user property and clears it.
        assertNull(app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getString("USER_GA_INSTALL_CAMPAIGN_ID", null));
    }
}
