package com.landetor.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.animalsounds.natureringtoneapp.R;
import com.landetor.classes.notifications.NotificationType;
import com.landetor.classes.notifications.receivers.NotificationReceiver;
import com.landetor.classes.notifications.receivers.UserOverAllReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/** The jobs the system starts: the weekly reminder alarms, a tapped notification, the LTV alarm. */
@RunWith(RobolectricTestRunner.class)
// Its own sandbox (graphics mode is part of its key): the app's statics from this launch don't reach other launches.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationJobsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

    private ActivityController<MainActivity> start(Intent intent) {
        LaunchApp.bindMusicService();
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Fires the alarm and hands its broadcast to the receiver the intent names, as Android does
     * (Robolectric matches manifest receivers by intent filter only, and these have none).
     */
    private void fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        alarms.fireAlarm(alarm);
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        String name = app.getPackageManager().getReceiverInfo(intent.getComponent(), 0).name;
        ((BroadcastReceiver) Class.forName(name).getDeclaredConstructor().newInstance()).onReceive(app, intent);
        ShadowLooper.idleMainLooper();
    }

    private ShadowAlarmManager.ScheduledAlarm alarm(Class<?> receiver, int requestCode) {
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            Intent saved = shadowOf(a.operation).getSavedIntent();
            if (saved.getComponent().getClassName().equals(receiver.getName()) && shadowOf(a.operation).getRequestCode() == requestCode) return a;
        }
        return null;
    }

    @Test
    public void fridayAlarmPostsItsNotificationAndSchedulesTheNextWeek() throws Exception {
        start(new Intent(app, MainActivity.class));
        ShadowAlarmManager.ScheduledAlarm friday = alarm(NotificationReceiver.class, NotificationType.FRIDAY.getId());
        assertNotNull("Friday reminder scheduled at start", friday);
        assertNotNull("Saturday reminder scheduled at start", alarm(NotificationReceiver.class, NotificationType.SATURDAY.getId()));

        fire(friday);

        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(NotificationType.FRIDAY.getId());
        assertNotNull("Friday notification posted", posted);
        assertEquals(app.getString(R.string.notif_text_1), shadowOf(posted).getContentText().toString());
        assertNotNull("the fired reminder schedules the next Friday", alarm(NotificationReceiver.class, NotificationType.FRIDAY.getId()));

        // Tapping it opens MainActivity with the notification's id.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(NotificationType.FRIDAY.getId(), tap.getIntExtra(String.valueOf(NotificationType.FRIDAY.getId()), -1));
    }

    @Test
    public void musicServiceOfferTapOpensThePremiumOfferOnlyForANonPremiumUser() {
        ActivityController<MainActivity> main = start(new Intent(app, MainActivity.class));
        Intent tap = new Intent(app, MainActivity.class).putExtra("GO_PREMIUM_MUSIC_SERVICE_BUNDLE_ID", NotificationType.GO_PRO_WITH_MUSIC_SERVICE_CLASSICAL.getId());
        // A premium user (set by this test) taps it: the app just comes forward.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("USER_IS_PREMIUM_PREFS_KEY", true).commit();
        main.newIntent(tap);
        ShadowLooper.idleMainLooper();
        assertNotEquals("globalGoProFragment", LaunchApp.destination(main.get()));

        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("USER_IS_PREMIUM_PREFS_KEY", false).commit();
        main.newIntent(tap);
        ShadowLooper.idleMainLooper();
        assertEquals("globalGoProFragment", LaunchApp.destination(main.get()));
    }

    @Test
    public void ltvAlarmSendsTheRevenueEventOnce() throws Exception {
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putFloat("TOTAL_REVENUE_FOR_USER_PREFS_KEY", 12.5f).commit();
        start(new Intent(app, MainActivity.class));
        ShadowAlarmManager.ScheduledAlarm ltv = alarm(UserOverAllReceiver.class, NotificationType.FIREBASE_LTV_EVENT.getId());
        assertNotNull("LTV alarm set once the remote config is ready", ltv);
        assertTrue(ltv.triggerAtTime > System.currentTimeMillis());

        fire(ltv);
        assertTrue(app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getBoolean("OVERALL_ROAS_CAMPAGINS_EVENT_PREFS_KEY", false));
    }
}
