/*
 * Converts ad revenue from micro-units to USD floats and reports it to analytics. recordRevenue
 * adds each amount to a lifetime total kept in shared preferences, updates a user property and
 * fires threshold events. reportAdRevenue logs each amount by its precision. Both also grow
 * in-memory counters, sessionRevenue and adRevenueSum. The process-wide ON_PAUSE callback logs
 * those counters and resets them to zero, so every report covers the period since the previous
 * pause.
 */
package com.landetor.core.ads.ltv

import app.analytics.AnalyticsTracker
import app.analytics.ParameterObject
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics.AnalyticsTracker.AnalyticsType
import app.analytics.AnalyticsTracker.UserPropertyType
import com.google.gson.Gson
import prefs.SharedPrefsManager
import ads.revenue.AdditionalYandexRevData
import ads.revenue.LtvEvent
import app.deeplink.MediaUtils
import yandex.YandexRevenueData

/**
 * Calculates and sends to firebase ad revenue data
 * */
class AdsRevenueHelper(
    private val sharedPrefsManager: SharedPrefsManager,
    private val appEventsHelper:    AnalyticsTracker,
    private val utils:              MediaUtils
) : LifecycleObserver {

    /**
     * Thresholds in ascending USD order. recordRevenue checks each one against the stored lifetime
     * total, so a single call can match several.
     */
    private val ltvThresholds = arrayOf(
        LtvEvent("ltv_0005", 0.05f, appEventsHelper),
        LtvEvent("ltv_0010", 0.10f, appEventsHelper),
        LtvEvent("ltv_0050", 0.50f, appEventsHelper),
        LtvEvent("ltv_0100", 1.00f, appEventsHelper),
        LtvEvent("ltv_0500", 5.00f, appEventsHelper),
        LtvEvent("ltv_1000", 10.00f, appEventsHelper),
        LtvEvent("ltv_2000", 20.00f, appEventsHelper),
        LtvEvent("ltv_3000", 30.00f, appEventsHelper),
        LtvEvent("ltv_5000", 50.00f, appEventsHelper),
    )

    /**
     * Sum of the amounts given to reportAdRevenue since the last pause; onPause sends it to
     * Firebase and AppsFlyer, then clears it.
     */
    private var adRevenueSum  = 0.0f
    /**
     * Sum of the amounts given to recordRevenue since the last pause; onPause reports it as
     * ltv_total and may reuse it for ltv_total_rewarded.
     */
    private var sessionRevenue = 0.0f

    /**
     * Each constructed helper registers itself and so gets its own ON_PAUSE callbacks;
     * LifecycleRegistry requires addObserver to run on the main thread.
     */
    init {
        // observing the process lifecycle to report collected revenue on pause
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }


    /**
     * Reads the stored Yandex revenue total, then parses adPlacement as JSON into
     * YandexRevenueData; any parsing exception is caught, so malformed input does not reach the
     * caller.
     */
    fun reportAdditionalRevenue(adPlacement: String?, additionalRevData : AdditionalYandexRevData) {
        val yandexAdsStoredRevenue = sharedPrefsManager.prefs.getFloat(
            "TOTAL_YANDEX_AD_REVENUE_FOR_USER_PREFS_KEY",
            0.0f)

        try {
            val revenueData = Gson()
                .fromJson(adPlacement, YandexRevenueData::class.java)
            revenueData.toString()
        } catch (e: Exception){ }
    }


    /**
     * Just collecting ad revenue value and sending it to firebase broken down by precision
     * */
    fun reportAdRevenue(precision: Int, microRevenue: Double) {
        // number presented in usd
        val revenue = (microRevenue/ 1e6).toFloat()
        // Added before logging, so the amount is also counted in the next ltv_adrevenue report.
        // For example, microRevenue 2500 gives 0.0025 USD.
        adRevenueSum += revenue

        // Turns the precision code into the parameter name that carries the revenue; any code
        // outside 0..3 becomes value_undefined.
        val precisionStr = when(precision){
            0 -> "value_unknown"
            1 -> "value_estimated"
            2 -> "value_publisher_provided"
            3 -> "value_precise"
            else -> "value_undefined"
        }

        // collecting ad revenue data
        appEventsHelper.logEvent2(
            listOf(AnalyticsType.Firebase),false,
            "ltv_adrevenue_precision",
            ParameterObject(precisionStr, revenue),
            ParameterObject("value", revenue),
            ParameterObject("currency", "USD")
        )

    }



    /**
     * Function handling ad revenue
     * */
    fun recordRevenue(microRevenue: Double) {
        // Lifetime total that persists across launches; it is 0 until the first revenue is
        // recorded.
        val prevTotalRevenue = sharedPrefsManager.prefs.getFloat(
            "TOTAL_REVENUE_FOR_USER_PREFS_KEY",
                0.0f)
        // (prefs name, default value)

        val adDollarRevenue = microRevenue / 1e6
        // Logs each amount with the lowercase name of the last active module, before the total
        // changes.
        appEventsHelper.logEvent2(
            listOf(AnalyticsType.Firebase),false,
            "ltv_module",
            ParameterObject("value", adDollarRevenue),
            ParameterObject("module_name", utils.getLastActiveModule().toString().lowercase())
        )

        // The double amount is narrowed to Float to match the stored preference type.
        val notRoundedTotalRevenue = prevTotalRevenue + (adDollarRevenue).toFloat()

        sessionRevenue += (adDollarRevenue).toFloat()


        // Saved with apply(), which writes in the background, before the user property and the
        // threshold checks use the same value.
        val totalRevenue = notRoundedTotalRevenue
        // collecting ad revenue data

        sharedPrefsManager.prefs.edit()
            .putFloat("TOTAL_REVENUE_FOR_USER_PREFS_KEY",
                totalRevenue)
            .apply()

        // The property holds the total as text, for example "0.61".
        appEventsHelper.setUserProperty(
            UserPropertyType.TotalRevenue,
            totalRevenue.toString()
        )

        // Every threshold at or below the total is checked on each call; logOnce logs each name
        // only the first time. A total of 0.6 logs ltv_0005, ltv_0010 and ltv_0050.
        for (i in ltvThresholds.indices){
            if(totalRevenue >= ltvThresholds[i].value){
                // Logs through the tracker held in the LtvEvent, which is the same appEventsHelper
                // given to every threshold.
                ltvThresholds[i].appEventsHelper.logEvent2(
                    listOf(AnalyticsType.Firebase),true,
                    ltvThresholds[i].name
                )
            }
        }

    }

    /**
     * Runs when the whole app process moves to the background, shortly after its last activity
     * pauses, not on each single activity pause.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
            // Both session events carry the same sessionRevenue and are sent even when it is zero.
            appEventsHelper.logEvent2(
                listOf(AnalyticsType.Firebase),false,
                "ltv_total",
                ParameterObject("value", sessionRevenue.toDouble()),
                ParameterObject("currency", "USD")
            )
            appEventsHelper.logEvent2(
                listOf(AnalyticsType.Firebase),false,
                "ltv_total_full",
                ParameterObject("value", sessionRevenue.toDouble()),
                ParameterObject("currency", "USD")
            )

            // Rewarded reporting runs only when the REWORDED_USER flag is set in the preferences
            // of utils.prefsManager.
            if(utils.prefsManager.prefs.getBoolean("REWORDED_USER", false)) {

                // On the first pause after the flag, the stored lifetime total is sent so that
                // earlier revenue counts; after that only session revenue is sent. For example, a
                // stored total of 1.5 that includes 0.3 from this session sends 1.5 once, and a
                // later session earning 0.2 sends 0.2.
                val userStoredTotalRevenue =
                        when (utils.prefsManager.prefs.getBoolean("REWORDED_USER_PREV_VALUE_LOGGED", false)) {
                            false -> sharedPrefsManager.prefs.getFloat(
                                "TOTAL_REVENUE_FOR_USER_PREFS_KEY",
                                0.0f
                            )

                            true -> sessionRevenue

                        }

                // Marked before the event is logged, so the lifetime branch runs at most once
                // while this preference lasts.
                utils.prefsManager.prefs.edit().putBoolean("REWORDED_USER_PREV_VALUE_LOGGED", true).apply()

                appEventsHelper.logEvent2(
                    listOf(AnalyticsType.Firebase),false,
                    "ltv_total_rewarded",
                    ParameterObject("value", userStoredTotalRevenue.toDouble()),
                    ParameterObject("currency", "USD")
                )
            }

            // Cleared only after the rewarded branch, which may read it.
            sessionRevenue = 0.0f

            // collect cumulative ad revenue value along all session
            appEventsHelper.logEvent2(
                listOf(AnalyticsType.Firebase), false,
                "ltv_adrevenue",
                ParameterObject("value", adRevenueSum.toDouble()),
                ParameterObject("currency", "USD")
            )
            // Sends the same sum to AppsFlyer under its af_revenue and af_currency parameter
            // names.
            appEventsHelper.logEvent2(
                listOf(AnalyticsType.AppsFlyer), false,
                "ltv_adrevenue",
                ParameterObject("af_revenue", adRevenueSum.toDouble()),
                ParameterObject("af_currency", "USD")
            )
            // Reset so that the next pause reports only revenue added after this one.
            adRevenueSum = 0.0f

    }
}
