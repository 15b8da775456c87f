/*
 * Schedules and cancels local notifications through AlarmManager. Each alarm is a broadcast to
 * NotificationReceiver, keyed by a NotificationType id that also serves as the PendingIntent
 * request code. Construction creates the notification channel on API 26 and up. It also registers
 * a kind-0 ResultObserver that schedules a grace-period notification when
 * SharedPrefsHolder.liveData turns true. The Friday and Saturday methods cancel their old alarm,
 * pick 19:xx on that weekday and pass the time to scheduleNotification.
 */
package app.notify

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import cache.CacheManager
import app.events.AppEventBus
import app.prefs.SharedPrefsHolder
import ui.events.PremiumDialogAction
import app.deeplink.AppUtils
import com.animalsounds.natureringtoneapp.R
import com.landetor.classes.notifications.NotificationType
import com.landetor.classes.notifications.receivers.NotificationReceiver
import java.util.Calendar
import java.util.Random

class NotificationScheduler(@JvmField val context: Context) {
    @JvmField
    var cacheManager: CacheManager? = null

    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    init {
        val observer = ResultObserver(this, kind = 0)
        // observeForever has no lifecycle owner, so the observer stays registered until removed,
        // holding this scheduler through ResultObserver.owner.
        SharedPrefsHolder.liveData.observeForever(observer)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "ANIMALS_SOUNDS_CHANNEL",
                context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun handleIntent(intent: Intent?) {
        // A missing extra gives -1 and a null intent gives null, and both fail the > 0 checks
        // below.
        val notifFridayID = intent?.getIntExtra(NotificationType.FRIDAY.id.toString(), -1)
        val notifSaturdayID = intent?.getIntExtra(NotificationType.SATURDAY.id.toString(), -1)
        val notifTwentyFourHoursId = intent?.getIntExtra(NotificationType.TWENTY_FOUR_HOUR.id.toString(), -1)
        val goProWithPremiumCategoryId = intent?.getIntExtra(NotificationType.PREMIUM_CATEGORY.id.toString(), -1)
        val goProWithMusicServiceSoundsTypeId = intent?.getIntExtra("GO_PREMIUM_MUSIC_SERVICE_BUNDLE_ID", -1)

        // The music-service id is checked first, so an intent carrying it together with another
        // positive id takes only this branch. The dialog event is posted only for the two matching
        // types and a non-premium user.
        if (goProWithMusicServiceSoundsTypeId != null && goProWithMusicServiceSoundsTypeId > 0) { // go premium scheduled notifications types
            if (goProWithMusicServiceSoundsTypeId == NotificationType.GO_PRO_WITH_MUSIC_SERVICE_CLASSICAL.id && !AppUtils.isUserPremium(context)) {
                AppEventBus.navEvents.setValue(PremiumDialogAction)
            } else if (goProWithMusicServiceSoundsTypeId == NotificationType.GO_PRO_WITH_MUSIC_SERVICE_BIRD_SOUNDS.id && !AppUtils.isUserPremium(context)) {
                AppEventBus.navEvents.setValue(PremiumDialogAction)
            }
        } else if ((notifTwentyFourHoursId ?: 0) > 0) { // 24 hour notifications
        } else if ((notifFridayID ?: 0) > 0) { // FRIDAY
        } else if ((notifSaturdayID ?: 0) > 0) { // SATURDAY
        } else if ((goProWithPremiumCategoryId ?: 0) > 0 || intent?.getStringExtra("NOTIF_BUNDLE_PREMIUM_CAT_ID") != null) { // Premium Category
        }
    }

    fun scheduleFriday() {
        // Returns at once while the flag is set. The flag is written true before the alarm is
        // created, so a failure further down still leaves Friday marked as scheduled.
        if (prefs.getBoolean("FRIDAY_NOTIF_SCHEDULED_PREFS_KEY", false)) {
            return
        }
        try {
            cancelAlarm(NotificationType.FRIDAY.id)
        } catch (e: Exception) {
        }
        prefs.edit().putBoolean("FRIDAY_NOTIF_SCHEDULED_PREFS_KEY", true).apply()

        val calendarFriday = Calendar.getInstance()
        calendarFriday.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY)
        // nextInt(1) always returns 0, so hour is 19, and nextInt(59) gives 0 to 58, so the alarm
        // lands between 19:00 and 19:58.
        val hour = 19 + Random().nextInt(1)
        val minute = 0 + Random().nextInt(59)

        calendarFriday.set(Calendar.HOUR_OF_DAY, hour)
        calendarFriday.set(Calendar.MINUTE, minute)
        calendarFriday.set(Calendar.SECOND, 0)

        val diff = calendarFriday.timeInMillis - Calendar.getInstance().timeInMillis
        // less than a day ahead: move to the following week
        if (diff < 86400000L) {
            // Setting DAY_OF_WEEK stays within the current week, so the target is under seven days
            // back and one added week lands ahead. Example: at Friday 20:00 with target 19:30,
            // diff is negative and the alarm moves to next Friday 19:30.
            calendarFriday.timeInMillis += 604800000L
        }
        scheduleNotification(calendarFriday, NotificationType.FRIDAY.id)
    }

    fun scheduleNotification(calendar: Calendar, notificationId: Int) {
        val ctx = context
        val intent = Intent(ctx, NotificationReceiver::class.java).apply {
            putExtra("NOTIF_BUNDLE_NOTIF_ID", notificationId)
        }
        // Using the id as request code gives each notification type its own PendingIntent.
        // FLAG_CANCEL_CURRENT replaces a pending one with the same id, and FLAG_IMMUTABLE supplies
        // the mutability flag that API 31 and up require.
        val pendingIntent = PendingIntent.getBroadcast(
            ctx,
            notificationId,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val alarmManager = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP uses wall-clock time and wakes the device. From API 19, set is inexact, so
        // delivery may be late, and a time already past fires soon after.
        alarmManager.set(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            pendingIntent
        )
    }

    /**
     * Unlike scheduleFriday, there is no prefs guard, so every call replaces the Saturday alarm.
     */
    fun scheduleSaturday(context: Context?) {
        try {
            cancelAlarm(NotificationType.SATURDAY.id)
        } catch (e: Exception) {
        }

        val calendarSaturday = Calendar.getInstance()
        calendarSaturday.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
        val hour = 19 + Random().nextInt(1)
        val minute = 0 + Random().nextInt(59)

        calendarSaturday.set(Calendar.HOUR_OF_DAY, hour)
        calendarSaturday.set(Calendar.MINUTE, minute)
        calendarSaturday.set(Calendar.SECOND, 0)

        val diff = calendarSaturday.timeInMillis - Calendar.getInstance().timeInMillis
        // less than 30 minutes ahead: move to the following week
        if (diff < 1800000L) {
            calendarSaturday.timeInMillis += 604800000L
        }

        scheduleNotification(calendarSaturday, NotificationType.SATURDAY.id)
    }

    fun cancelAlarm(notificationId: Int) {
        try {
            val ctx = context
            // Built without extras, it still matches the scheduled intent through the same
            // component and request code, since extras are not part of PendingIntent matching.
            val intent = Intent(ctx, NotificationReceiver::class.java)
            val pendingIntent = PendingIntent.getBroadcast(
                ctx,
                notificationId,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            val alarmManager = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)
        } catch (e: Exception) {
        }
    }
}
