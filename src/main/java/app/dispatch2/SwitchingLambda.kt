/*
 * Single-argument function object that uses its integer kind to pick one action on its target,
 * which must be of the type that kind expects or the cast throws. invoke casts the argument and
 * routes it to onResult or onToggle, which branch on kind again. Kind 5 stores a consent result
 * and may continue the consent flow, kind 12 ends a special-offer countdown, and kind 6 schedules
 * a one-time alarm and starts ads. Any other kind throws IllegalStateException through error.
 */
package app.dispatch2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.view.View
import com.landetor.classes.ConsentActivity
import com.landetor.classes.MainActivity
import com.landetor.classes.notifications.NotificationType
import com.landetor.classes.notifications.receivers.UserOverAllReceiver
import java.util.Calendar
import kotlin.jvm.internal.Lambda
import offers.OfferState
import offers.SpecialOfferController as SpecialOfferTimer
import app.config.RemoteConfigStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Function object whose behaviour is chosen by [kind]; [target] is the object it acts on.
 */
class SwitchingLambda(
    val target: Any,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Kinds 5 and 12 accept a nullable Boolean, while kind 6 casts to non-null, so a null argument
     * fails there. Every supported branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        5 -> { onResult(p1 as Boolean?); Unit }
        6 -> { onToggle(p1 as Boolean); Unit }
        12 -> { onResult(p1 as Boolean?); Unit }
        // The other kinds (DataStore, DivKit, and app kinds on types or views that exist nowhere) are in
        // SwitchingLambdaLibrary.kt, left out of the build.
        else -> error("SwitchingLambda kind $kind is left out of the build")
    }

    /**
     * Kind 5 ignores a null result. Every other kind reaching this method unwraps with !!, so null
     * throws and false does nothing.
     */
    fun onResult(result: Boolean?) {
        when (kind) {
            5 -> if (result != null) {
                val activity = target as ConsentActivity
                activity.consentResult = result
                // A false result is only stored. The dialog is dismissed and proceed is called
                // only when a wait dialog exists and the result is true.
                if (activity.waitDialog != null && result) {
                    val dialog = activity.waitDialog
                    dialog?.dismiss()
                    ConsentActivity.proceed(activity)
                }
            }
            else -> if (result!!) {
                val timer = target as SpecialOfferTimer
                // The countdown is cancelled and its reference cleared before the state becomes
                // ENDED, so a repeated call finds no timer to cancel.
                timer.countDownTimer?.cancel()
                timer.countDownTimer = null
                timer.setState(OfferState.ENDED)
            }
        }
    }

    fun onToggle(enabled: Boolean) {
        when (kind) {
            6 -> {
                val activity = target as MainActivity
                val notifications = activity.notificationHelper()
                val remoteConfigHelper = activity.remoteConfigHelper
                // The remote-config value is read as a Long and truncated by toInt.
                val delayMinutes = FirebaseRemoteConfig.getInstance()
                    .getLong(remoteConfigHelper.config.ltvAdRevenueTime.parametarKey).toInt()
                val prefs = notifications.prefs
                // The flag is written before the alarm is scheduled, so with the same preferences
                // this block runs at most once.
                if (!prefs.getBoolean("FIREBASE_LTV_EVENT_NOTIFICATION_PREFS_KEY", false)) {
                    prefs.edit().putBoolean("FIREBASE_LTV_EVENT_NOTIFICATION_PREFS_KEY", true).apply()
                    val context = notifications.context
                    val intent = Intent(context, UserOverAllReceiver::class.java)
                    // One-shot, update-current and immutable flags.
                    val broadcast = PendingIntent.getBroadcast(
                        context,
                        NotificationType.FIREBASE_LTV_EVENT.id,
                        intent,
                        1275068416
                    )
                    val calendar = Calendar.getInstance()
                    // A delay of 30 sets the trigger 30 wall-clock minutes from now, and a delay
                    // of 0 sets it to the current time.
                    calendar.add(Calendar.MINUTE, delayMinutes)
                    val triggerAt = calendar.timeInMillis
                    val alarmManager = context.getSystemService("alarm") as AlarmManager
                    alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, broadcast)
                }
                // Ads start whether or not the alarm was scheduled on this call.
                activity.adsManager.start()
            }
            else -> error("SwitchingLambda kind $kind is left out of the build")
        }
    }

}
