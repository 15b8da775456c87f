/*
 * Runs the entry load step after a 500 ms pause. When the splash is visible, it clears every
 * cached remote-config value and marks the config as not ready, then plays the loading animation.
 * Otherwise it publishes a no-internet event.
 */
package app.entry

import android.view.View
import app.analytics.ParameterObject
import app.deeplink.AppUtils
import ui.events.NoInternetConnectionEvent
import app.ui.binding.LoadingOfferBaseBinding
import com.landetor.classes.ui.fragment.EntryActivityFragment
import app.analytics.AnalyticsTracker.AnalyticsType
import kotlinx.coroutines.delay

suspend fun loadEntry(fragment: EntryActivityFragment) { delay(500)
    if (fragment.splashVisible) {
        with(fragment.remoteConfigHelper) {
            standardProvider.clearCachedConfigs(); premiumProvider.clearCachedConfigs()
            cachedPremiumCats = null
            cachedFeaturedCats = null
            cachedReorderedCats = null
            cachedFlag = null
            cachedOtherFlag = null
            cachedPlaceholder = null
            cachedRetryLimit = null
            cachedOffers = null
            cachedPurchaseConfig = null
            cachedUnusedFlag = null
            cachedEnabledFlag = null
            // This is reset after every cached field is already null, so anything observing
            // readiness sees false only once the caches are empty.
            configReady.value = false
        }
        // The cast throws if the fragment's binding is not the loading layout.
        val b = fragment.viewBinding as LoadingOfferBaseBinding
        b.animationView.visibility = View.VISIBLE
        b.animationView.playAnimation()
    } else {
        // The three callbacks are EntryCallback modes 0, 1 and 2. In order they open Wi-Fi
        // settings, finish the activity, and retry through startLoading.
        fragment.eventBusViewModel.noInternetEvent.value = NoInternetConnectionEvent(EntryCallback(fragment, 0), EntryCallback(fragment, 1), EntryCallback(fragment, 2), false)
        // The first-time step is logged only when the stored entry count is exactly 1.
        if (AppUtils.getAppEntryNum(fragment.requireContext()) == 1L) {
            fragment.appEventsHelper.logFtueEvent(listOf(AnalyticsType.Firebase), ParameterObject("ftu_steps", "02_no_internet"), ParameterObject("ftu_time_spent", AppUtils.getInstallAgeSeconds()))
        }
    } }
