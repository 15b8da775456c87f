/*
 * Finishes the splash by filling the progress bar. It then either fades in the action button or
 * tells the app event bus that the splash is revealed. The button path is taken only when the
 * remote splash config is enabled and no start offer has been shown.
 */
package app.entry

import android.view.View
import app.analytics.ParameterObject
import app.deeplink.AppUtils
import app.events.AppEventBus
import app.ui.binding.LoadingOfferBaseBinding
import app.ui.views.ViewBindingAdapter
import com.landetor.classes.ui.fragment.EntryActivityFragment
import app.analytics.AnalyticsTracker.AnalyticsType
import kotlinx.coroutines.delay

suspend fun revealSplash(fragment: EntryActivityFragment) { val b = fragment.viewBinding as LoadingOfferBaseBinding
    // Only a bar that is not yet full jumps to max and holds for 300 ms so the full bar is seen. A
    // bar that is already full skips the pause.
    if (b.progressBar.progress < b.progressBar.max) {
        b.progressBar.progress = b.progressBar.max
        delay(300)
    }
    if (fragment.remoteConfigHelper.resolveSplashConfig().isEnabled && !fragment.onStartOfferShown) {
        b.progressBar.visibility = View.INVISIBLE
        // Starting at alpha 0 while VISIBLE lets the 300 ms fade-in run. The null listener drops
        // any listener left on the view's animator.
        b.actionButton.alpha = 0f
        b.actionButton.visibility = View.VISIBLE
        b.actionButton.animate().alpha(1f).setDuration(300).setListener(null)
        // The button impression is logged as a first-time step only when the stored entry count is
        // exactly 1.
        if (AppUtils.getAppEntryNum(fragment.requireContext()) == 1L) {
            if (AppUtils.getAppEntryNum(fragment.requireContext()) == 1L) {
                fragment.appEventsHelper.logFtueEvent(listOf(AnalyticsType.Firebase), ParameterObject("ftu_steps", "05_continue_btn_imp"), ParameterObject("ftu_time_spent", AppUtils.getInstallAgeSeconds()))
            }
        }
        ViewBindingAdapter.setVisible(b.rootLayout, true)
    } else {
        // This path is taken when the splash config is disabled or a start offer was already
        // shown.
        AppEventBus.splashRevealed.value = true
    } }
