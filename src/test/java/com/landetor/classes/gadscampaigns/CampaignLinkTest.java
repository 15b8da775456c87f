/*
 * Campaign deep links are checked from the link to the main screen. The install or retarget
 * campaign activity opened on a link must store the link's last path segment under its own key in
 * the app's package-named preferences. It must then finish and start ConsentActivity, and consent
 * in turn starts MainActivity. A deferred link committed later into the analytics deferred-link
 * preference file must also end up as the install campaign id.
 */
package com.landetor.classes.gadscampaigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.landetor.classes.ConsentActivity;
import com.landetor.classes.MainActivity;
import com.landetor.classes.gadscampaigns.install.GAdsInstallCampaignActivity;
import com.landetor.classes.gadscampaigns.retarget.GAdsRetargetCampaignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Campaign deep links: the link's campaign id is kept, the user goes on through consent to the app. */
@RunWith(RobolectricTestRunner.class)
public class CampaignLinkTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The campaign ids are read from the preference file named after the package, the one the
     * campaign activities are expected to write.
     */
    private final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);

    /**
     * Drives the activity to resumed with an ACTION_VIEW intent carrying the link, then drains
     * posted main-looper work. It requires the activity to have finished itself and returns the
     * intent it started next, which is null if it started none.
     */
    private Intent open(Class<? extends Activity> activity, String link) {
        Activity a = Robolectric.buildActivity(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, activity)).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void installAndRetargetLinksKeepTheirCampaignIdsAndGoOnThroughConsent() {
        // The id is the segment after install_campaign_identifier, so this link must store cmp42.
        Intent next = open(GAdsInstallCampaignActivity.class, "https://link.test/install_campaign_identifier/cmp42");
        assertEquals("cmp42", prefs.getString("USER_GA_INSTALL_CAMPAIGN_ID", null));
        assertEquals(ConsentActivity.class.getName(), next.getComponent().getClassName());

        // The retarget link's intent replaces the install one, so consent below is started from
        // the retarget path.
        next = open(GAdsRetargetCampaignActivity.class, "https://link.test/retarget/cmp77");
        assertEquals("cmp77", prefs.getString("USER_RETARGET_CAMPAIGN_ID", null));

        // Consent (not required here) goes on to the app.
        Activity consent = Robolectric.buildActivity(ConsentActivity.class, next).setup().get();
        // Consent's hand-off may be posted, so the looper is drained before reading what it
        // started.
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), shadowOf(consent).getNextStartedActivity().getComponent().getClassName());

        // A deferred deep link that analytics stores later is picked up as the install campaign.
        app.getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE).edit()
                .putString("deeplink", "https://link.test/install_campaign_identifier/cmp9").commit();
        // Only the main looper is drained after the commit, and cmp9 must then have replaced cmp42
        // under the same install key.
        ShadowLooper.idleMainLooper();
        assertEquals("cmp9", prefs.getString("USER_GA_INSTALL_CAMPAIGN_ID", null));
    }
}
