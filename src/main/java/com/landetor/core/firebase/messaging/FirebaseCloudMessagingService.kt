/*
 * Handles incoming Firebase Cloud Messaging data messages that report subscription status. It
 * copies four payload fields into the package-named SharedPreferences, then reacts to the state
 * string. A canceled state with one particular subsId calls AppUtils.computeDaysSinceSubscription.
 * A grace-period state posts true to SharedPrefsHolder.liveData, and a recovered or renewed state
 * stores the subsId. Token refreshes are forwarded to AppsFlyer.
 */
package com.landetor.core.firebase.messaging

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.landetor.core.inapp.UtilsSubscriptions
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.deeplink.AppUtils
import app.deeplink.MediaUtils
import app.prefs.SharedPrefsHolder

class FirebaseCloudMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Messages carrying this key skip all preference writes below.
        if (remoteMessage.data.containsKey("af-uinstall-tracking")) {
            return
        }

        val data = remoteMessage.data
        // An empty payload changes nothing; missing keys yield null values.
        if (data.isNotEmpty()) {
            val subscriptionState = data["subs_state"]
            val eventTimeMillis = data["eventTimeMillis"]
            val subsId = data["subsId"]
            val purchaseTime = data["purchase_time"]

            // Each write runs before the state checks, so stored values always reflect the latest
            // message; putString with null removes the key.
            getSharedPreferences(packageName, Context.MODE_PRIVATE)
                .edit()
                .putString("CURRENT_SUBS_STATE_PREFS_KEY", subscriptionState)
                .apply()
            getSharedPreferences(packageName, Context.MODE_PRIVATE)
                .edit()
                .putString("CURRENT_EVENT_TIME_MILLIS_PREFS_KEY", eventTimeMillis)
                .apply()
            getSharedPreferences(packageName, Context.MODE_PRIVATE)
                .edit()
                .putString("CURRENT_SUBS_ID_PREFS_KEY", subsId)
                .apply()
            getSharedPreferences(packageName, Context.MODE_PRIVATE)
                .edit()
                .putString("PURCHASE_TIME_PREFS_KEY", purchaseTime)
                .apply()

            // States arrive as strings, so each comparison uses toString of the enum's value.
            if (subscriptionState == UtilsSubscriptions.SubscriptionState.SUBSCRIPTION_CANCELED.value.toString()
            ) {
                // Only this subsId triggers the computation; other canceled subscriptions only
                // update the stored fields.
                if (subsId == "animal_rt_subscription") {
                    val loads = MediaUtils.pendingLoads
                    val secondsInstalled: Long = AppUtils.getInstallAgeSeconds() / 60
                    AppUtils.computeDaysSinceSubscription(
                        context = this
                    )
                } else if (subsId == "animal_rt_subscription") {
                    val loads = MediaUtils.pendingLoads
                    val secondsInstalled: Long = AppUtils.getInstallAgeSeconds() / 60
                    AppUtils.computeDaysSinceSubscription(
                        context = this
                    )
                }
            } else if (subscriptionState == UtilsSubscriptions.SubscriptionState.SUBSCRIPTION_IN_GRACE_PERIOD.value.toString()) {
                // postValue is safe from this background messaging thread and notifies observers
                // on the main thread.
                SharedPrefsHolder.liveData.postValue(true)
            } else if (
                subscriptionState == UtilsSubscriptions.SubscriptionState.SUBSCRIPTION_RECOVERED.value.toString() ||
                subscriptionState == UtilsSubscriptions.SubscriptionState.SUBSCRIPTION_RENEWED.value.toString()
            ) {
                val liveData = SharedPrefsHolder.liveData
                // A later message with no subsId clears this key, because null is written.
                getSharedPreferences(packageName, Context.MODE_PRIVATE)
                    .edit()
                    .putString(
                        "SUBSCRIPTION_RECOVERED_OR_RENEWED",
                        subsId
                    )
                    .apply()
            }
        }
    }

    /**
     * Passes the refreshed FCM token to AppsFlyer.
     */
    override fun onNewToken(token: String) {
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }
}
