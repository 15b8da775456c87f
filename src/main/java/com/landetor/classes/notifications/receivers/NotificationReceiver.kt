/*
 * Posts a local notification when a broadcast carries "NOTIF_BUNDLE_NOTIF_ID". The id chooses the
 * body text and is also the PendingIntent request code and the notification id. The tap opens
 * MainActivity, with the id and an optional premium category id attached. A FRIDAY id first clears
 * its scheduled flag and asks NotificationScheduler to schedule the Friday and Saturday
 * notifications again.
 */
package com.landetor.classes.notifications.receivers

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.preference.PreferenceManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import util.Clock

import com.animalsounds.natureringtoneapp.R
import com.landetor.classes.MainActivity
import com.landetor.classes.notifications.NotificationType


import app.notify.NotificationScheduler

class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        // Get instance of notification helper
        val notificationScheduler = context?.let { NotificationScheduler(it) }
        // A null context throws here, before the intent is examined.
        val prefs = context!!.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)


        if (intent?.hasExtra("NOTIF_BUNDLE_NOTIF_ID") == true) {

            // A missing id falls back to -1. That matches no type, so the body ends up empty but
            // the notification is still posted.
            val notifId = intent.getIntExtra("NOTIF_BUNDLE_NOTIF_ID", -1)

            // The flag is cleared before both schedule calls on the scheduler built from this
            // context.
            if (notifId == NotificationType.FRIDAY.id)
            {
                Clock.putBoolean(
                    prefs,
                    "FRIDAY_NOTIF_SCHEDULED_PREFS_KEY",
                    false
                )
                notificationScheduler?.scheduleFriday()
                notificationScheduler?.scheduleSaturday(context)

            }

            // Any id not listed, for example FIREBASE_LTV_EVENT (656128), gets an empty string as
            // its body.
            val notifBody = when (notifId) {

                NotificationType.SUBS_GRACE_PERIOD.id -> {
                    context?.resources?.getString(R.string.subscription_update_payemnt_method)!!
                }
                NotificationType.FRIDAY.id -> {
                    context!!.resources.getString(R.string.notif_text_1)

                }

                NotificationType.SATURDAY.id -> {
                    context!!.resources.getString(R.string.notif_text_1)

                }
                NotificationType.TWENTY_FOUR_HOUR.id -> {
                    context!!.resources.getString(R.string.notif_text_1)

                }
                NotificationType.PREMIUM_CATEGORY.id -> {
                    context!!.resources.getString(R.string.premium_category_unlock_notif)
                }

                else -> {
                    ""
                }
            }

            // Define the action when the notification is clicked
            val openAppIntent = Intent(context, MainActivity::class.java)
            openAppIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // The extra's key is the id's own text. For FRIDAY that is "65124" mapped to 65124.
            openAppIntent.putExtra(notifId.toString(), notifId)
            // Both a missing extra and an empty string leave the open intent without a category
            // id.
            val premiumCatId =
                    if (intent.hasExtra("NOTIF_BUNDLE_PREMIUM_CAT_ID"))
                        intent.getStringExtra("NOTIF_BUNDLE_PREMIUM_CAT_ID") else null
            // Only forward a non-empty premium category id
            if (!premiumCatId.isNullOrEmpty()) {
                openAppIntent.putExtra("NOTIF_BUNDLE_PREMIUM_CAT_ID", premiumCatId)
            }


            // Create a PendingIntent for the activity
            val pendingIntent = PendingIntent.getActivity(
                    context,
                    notifId,
                    openAppIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )


            // Create and show the notification
            val notificationBuilder = NotificationCompat.Builder(context!!, "ANIMALS_SOUNDS_CHANNEL")
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setSmallIcon(R.drawable.app_icon)
            notificationBuilder.color = ContextCompat.getColor(context, R.color.green)
            notificationBuilder.setContentTitle(context.resources.getString(R.string.app_name))
            // setContentText caps the text length itself.
            notificationBuilder.setContentText(notifBody)
            notificationBuilder.setContentIntent(pendingIntent)
            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            val notification = notificationBuilder.build()


            val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Posting with the same id replaces an earlier notification of that type still on
            // screen.
            notificationManager.notify(notifId, notification)


            if(notifId == NotificationType.SUBS_GRACE_PERIOD.id || notifId == NotificationType.FRIDAY.id || notifId == NotificationType.SATURDAY.id || notifId == NotificationType.TWENTY_FOUR_HOUR.id || notifId == NotificationType.PREMIUM_CATEGORY.id) {

            }

        }
    }
}
