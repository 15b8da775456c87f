/*
 * Sends analytics events to Firebase Analytics and AppsFlyer through one tracker that is built
 * with a prefs manager, a Context and an InstallCampaignStore. logEvent2 and logFtueEvent walk a
 * list of AnalyticsType targets and pass each one to logFirebaseEvent or logAppsFlyerEvent, while
 * Flurry and Facebook entries are accepted but send nothing. Log-once events check a boolean in
 * the shared preferences under a key built from a name and a fixed suffix. logScreenView records
 * the current screen, and getScreenCategory later maps that screen to a coarse bucket.
 */
package app.analytics

import android.content.Context
import android.os.Bundle

import app.deeplink.InstallCampaignStore
import prefs.SharedPrefsManager
import util.Clock

import com.appsflyer.AppsFlyerLib
import androidx.annotation.Keep
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsTracker(
    sharedPrefsManager: SharedPrefsManager,
    context: Context,
    gAdsHelper: InstallCampaignStore) {

    var isEnabled = false
    var currentScreen: ScreenName? = null
    /** Reset at the start of every catalogue parse; nothing else reads it. */
    var eventList: ArrayList<String> = arrayListOf()
    val sharedPrefs = sharedPrefsManager
    val screenClassId = 1
    val context = context
    val adsHelper = gAdsHelper
    val installCampaignStore: InstallCampaignStore get() = adsHelper

    /**
     * Copies each parameter into a key-value map for AppsFlyer. With no parameters the map stays
     * null rather than empty, and a repeated key keeps the later value.
     */
    fun logAppsFlyerEvent(eventName: String, vararg parameters: ParameterObject) {
        var values: HashMap<String, Any>? = null
        if (parameters.isNotEmpty()) {
            values = HashMap()
            for (parameter in parameters) {
                values[parameter.parameterKey] = parameter.parameterValue
            }
        }
        AppsFlyerLib.getInstance()
            .logEvent(context, eventName, values)
    }

    fun logEvent2(analyticsTypeList: Collection<AnalyticsType>,
                  logOnce: Boolean,
                  eventName: String,
                  vararg parameters: ParameterObject
    ) {
        // The once-check key is the event name plus a fixed suffix, so "category_opened" becomes
        // "category_openedlogged_prefs_key". Parameters are not part of the key, and the flag goes
        // to Clock.putBoolean before any tracker is called.
        if (logOnce) {
            val loggedPrefsKey = "$eventName$LOGGED_PREFS_KEY"
            val alreadyExists = sharedPrefs.sharedPreferences.getBoolean(loggedPrefsKey, false)
            if (alreadyExists) return
            Clock.putBoolean(sharedPrefs.sharedPreferences, loggedPrefsKey, true)
        }

        // Targets are handled in list order, and a target listed twice sends twice.
        analyticsTypeList.forEach {
            when (it) {
                AnalyticsType.Firebase -> {
                    logFirebaseEvent(eventName, *parameters)
                }
                AnalyticsType.Flurry -> {
                    // not logged
                }
                AnalyticsType.Facebook -> {
                    // not logged
                }
                AnalyticsType.AppsFlyer -> {
                    logAppsFlyerEvent(eventName, *parameters)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Only Int, Double, Float and String values reach the bundle. Any other type, such as Long or
     * Boolean, is left out silently, and a repeated key keeps the later value.
     */
    fun logFirebaseEvent(eventName: String, vararg parameters: ParameterObject) {
        val bundle = Bundle()
        parameters.forEach {
            val parameterObject = it.parameterValue
            val parameterKey = it.parameterKey
            when (parameterObject) {
                is Int -> {
                    bundle.putInt(parameterKey, parameterObject)
                }
                is Double -> {
                    bundle.putDouble(parameterKey, parameterObject)
                }
                is Float -> {
                    bundle.putFloat(parameterKey, parameterObject)
                }
                is String -> {
                    bundle.putString(parameterKey, parameterObject)
                }
            }
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    }

    /**
     * Every call sends the fixed name "ftue3". The once-check key comes from the first parameter's
     * value, so a first value "step_2" gives "step_2logged_prefs_key". With no parameters there is
     * no check and each call is sent. The suffix is shared with logEvent2, so an event name equal
     * to a step value uses the same flag.
     */
    fun logFtueEvent(analyticsTypeList: List<AnalyticsType>, vararg parameters: ParameterObject) {
        val eventName = "ftue3"
        if (parameters.isNotEmpty()) {
            val loggedPrefsKey = "${parameters[0].parameterValue}$LOGGED_PREFS_KEY"

            val alreadyExists = sharedPrefs.sharedPreferences.getBoolean(loggedPrefsKey, false)
            if (alreadyExists) return
            Clock.putBoolean(sharedPrefs.sharedPreferences, loggedPrefsKey, true)
        }

        analyticsTypeList.forEach {
            when (it) {
                AnalyticsType.Firebase -> {
                    logFirebaseEvent(eventName, *parameters)

                }
                AnalyticsType.Flurry -> {
                    // not logged
                }
                AnalyticsType.Facebook -> {
                    // not logged
                }
                AnalyticsType.AppsFlyer -> {
                    logAppsFlyerEvent(eventName, *parameters)
                }
                else -> {
                }
            }
        }
    }

    /**
     * All five values go to Firebase as strings under fixed keys, and the adapter class name is
     * sent as "network".
     */
    fun logPaidAdImpression(valuemicros: String,
                            currency: String,
                            precision: String,
                            adunitid: String,
                            adapterClassName: String) {
        FirebaseAnalytics.getInstance(context)
            .logEvent(
                "paid_ad_impression",
                Bundle().apply {
                    putString("valuemicros", valuemicros)
                    putString("currency", currency)
                    putString("precision", precision)
                    putString("adunitid", adunitid)
                    putString("network", adapterClassName)
                }
            )
    }

    /** A category's ringtone list was opened. */
    fun logCategoryOpened(categoryId: String) =
        logEvent2(listOf(AnalyticsType.Firebase), false, "category_opened", ParameterObject("cat_id", categoryId))

    /** A developer trace of the app's flow (Logcat only, never sent). */
    fun logDebug(message: String) = android.util.Log.d("AppEventsHelper", message)

    fun logScreenView(lVS: ScreenName) {

        // The GoPro screen is logged but does not replace currentScreen, so getScreenCategory
        // keeps reporting the screen logged before it.
        if (lVS != ScreenName.GoPro_Scr) {
            currentScreen = lVS
        }
        val screenClass = SCREEN_CLASS
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, lVS.toString())
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * Looks up the current screen's ordinal in AnalyticsEventMap.screenOrdinalMap and buckets the
     * result: 1 to 5 is cat_list, 6 to 11 item_list, 12 to 15 single and 16 landing_page. No
     * screen yet (-1) or any other value gives "other"; for example, a lookup result of 7 returns
     * "item_list".
     */
    fun getScreenCategory(): String {
        val screen = currentScreen
        when (if (screen == null) -1 else AnalyticsEventMap.screenOrdinalMap[screen.ordinal]) {
            1, 2, 3, 4, 5 -> {
                return "cat_list"
            }
            6, 7, 8, 9, 10, 11 -> {
                return "item_list"
            }
            12, 13, 14, 15 -> {
                return "single"
            }
            16 -> {
                return "landing_page"
            }
            else -> {
                return "other"
            }
        }
    }

    /**
     * Firebase stores the value under the enum's propertyName, not under its constant name.
     */
    fun setUserProperty(userPropertyType: UserPropertyType, propertyValue: String) {
        FirebaseAnalytics.getInstance(context).setUserProperty(userPropertyType.propertyName, propertyValue)
    }
    companion object {
        /**
         * Suffix added to an event name or FTUE step value to form the once-logged preference key.
         */
        private val LOGGED_PREFS_KEY = "logged_prefs_key"

        /** Every screen is a fragment of the one activity. */
        private const val SCREEN_CLASS = "MainActivity"
    }


    /**
     * Targets that logEvent2 and logFtueEvent dispatch on; only Firebase and AppsFlyer lead to a
     * send.
     */
    @Keep
    enum class AnalyticsType {
        Firebase, Flurry, AppsFlyer, Facebook
    }

    /**
     * Each constant carries the Firebase user property key that setUserProperty passes on.
     */
    @Keep
    enum class UserPropertyType(
        val propertyName: String
    ) {
        TotalRevenue("total_rev_property"),
        EngageTotalTimeSpent("engage_total_time_spend"),
        EngageSessionDuration("engage_session_duration"),
        EngageRewordedWatch("engage_rewarded_watched"),
        EngageContentSets("engage_content_sets"),
        EngageSearchQueries("engage_search_queries"),
        EngageContentPreviews("engage_content_previews"),
        EngageIapsImps("engage_iaps_imps"),
        EngagePossibleChurn("engage_possible_churn"),
        UISessionNumber("ui_session_number"),
        UITimeSpentInModule("ui_time_spent_module"),
        AdGroupInstallUsers("ad_group_install_users"),
        AdGroupRetargetUsers("ad_group_retarget_users"),
        TotalYandexAdRevenue("total_ya_ads_rev");

        companion object
    }
}
