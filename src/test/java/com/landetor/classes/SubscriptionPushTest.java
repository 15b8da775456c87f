/*
 * Drives a subscription-state data message through the Firebase messaging service and checks its
 * effects end to end. The test launches the app and hands the service a RemoteMessage built from a
 * Bundle of string fields. It then reads the stored fields back from the app's package-named
 * preferences. Next it finds the alarm whose saved intent carries notification id 65127, delivers
 * that intent to its receiver, and searches the posted notifications for the update-payment text.
 */
package com.landetor.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.animalsounds.natureringtoneapp.R;
import com.google.firebase.messaging.RemoteMessage;
import com.landetor.core.firebase.messaging.FirebaseCloudMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

/** A subscription-state data push is stored; a grace-period one schedules the update-payment notification, which then shows. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPushTest {
    @Test
    public void gracePeriodPushIsStoredAndNotifies() throws Exception {
        // LaunchApp fills this one-slot array with the started activity, so the test can read it
        // after the call returns.
        Activity[] started = new Activity[1];
        LaunchApp.launchAndSettle(started);
        Activity main = started[0];

        Bundle data = new Bundle();
        data.putString("subs_state", "6");
        data.putString("subsId", "animal_rt_subscription");
        data.putString("eventTimeMillis", "1700000000000");
        data.putString("purchase_time", "1690000000000");
        // Building the service through Robolectric runs its onCreate before the message arrives;
        // onMessageReceived is then called directly.
        FirebaseCloudMessagingService service = Robolectric.buildService(FirebaseCloudMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));
        PaywallTest.settle();

        // Reading with the package name and private mode opens the same preference file the
        // service wrote to, so the asserts see its stored values.
        SharedPreferences prefs = main.getSharedPreferences(main.getPackageName(), Context.MODE_PRIVATE);
        assertEquals("6", prefs.getString("CURRENT_SUBS_STATE_PREFS_KEY", null));
        assertEquals("animal_rt_subscription", prefs.getString("CURRENT_SUBS_ID_PREFS_KEY", null));
        assertEquals("1690000000000", prefs.getString("PURCHASE_TIME_PREFS_KEY", null));

        ShadowAlarmManager alarms = Shadows.shadowOf(main.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm grace = null;
        // Every scheduled alarm is checked and the last match wins; alarms without a PendingIntent
        // operation are skipped, since only those hold a saved intent to inspect.
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            if (a.operation != null && Shadows.shadowOf(a.operation).getSavedIntent().getIntExtra("NOTIF_BUNDLE_NOTIF_ID", -1) == 65127) grace = a;
        }
        assertNotNull("grace-period notification scheduled", grace);
        // When the alarm fires the system hands its intent to the receiver it names (Robolectric
        // delivers no explicit broadcast to a manifest receiver without an intent filter).
        android.content.Intent fired = Shadows.shadowOf(grace.operation).getSavedIntent();
        ((android.content.BroadcastReceiver) Class.forName(fired.getComponent().getClassName()).getDeclaredConstructor().newInstance())
                .onReceive(main.getApplicationContext(), fired);
        PaywallTest.settle();
        String text = main.getString(R.string.subscription_update_payemnt_method);
        boolean shown = false;
        for (Notification n : Shadows.shadowOf(main.getSystemService(NotificationManager.class)).getAllNotifications()) {
            // The default keeps contentEquals from getting null when a notification has no
            // EXTRA_TEXT, and the or-assignment keeps a match found earlier.
            shown |= text.contentEquals(n.extras.getCharSequence(Notification.EXTRA_TEXT, ""));
        }
        org.junit.Assert.assertTrue("grace-period notification shows", shown);
    }
}
