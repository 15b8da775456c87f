/*
 * On its first broadcast it sets a prefs flag and then sends two AppsFlyer events. The first
 * reports the stored total revenue for the user in USD, and the second reports the negated amount
 * under a cancel event name. Every later broadcast finds the flag set and does nothing.
 */
package com.landetor.classes.notifications.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.appsflyer.AppsFlyerLib

import java.util.HashMap

class UserOverAllReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null) {
            val prefs =
                    context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

            // The flag is saved before the events are logged, so the events are not sent again
            // even if the logging throws.
            if (!prefs.getBoolean("OVERALL_ROAS_CAMPAGINS_EVENT_PREFS_KEY", false)) {

                prefs.edit().putBoolean("OVERALL_ROAS_CAMPAGINS_EVENT_PREFS_KEY", true)
                        .apply()

                val totalRevenue: Double =
                        prefs.getFloat("TOTAL_REVENUE_FOR_USER_PREFS_KEY", 0F).toDouble()

                val roASLTVEvent: MutableMap<String, Any> = HashMap()
                roASLTVEvent.put("af_revenue", totalRevenue)
                roASLTVEvent.put("af_currency", "USD")

                AppsFlyerLib.getInstance().logEvent(
                        context,
                        "ltv_adrevenue_roas",
                        roASLTVEvent
                )


                val canceledROASLTVEvent: MutableMap<String, Any> = HashMap()
                // A total of 2.5 becomes -2.5 here.
                canceledROASLTVEvent.put("af_revenue", -1 * totalRevenue)
                canceledROASLTVEvent.put("af_currency", "USD")

                AppsFlyerLib.getInstance().logEvent(
                        context,
                        "ltv_adrevenue_roas_cancel",
                        canceledROASLTVEvent
                )


            }

        }
    }

}
