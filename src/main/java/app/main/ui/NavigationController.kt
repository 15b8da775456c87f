/*
 * Holds the toolbar's navigation state for the main activity. NavigationStateHandler writes
 * navigationState into it, and the settings button is shown only on the main screen while the
 * overlay is not hidden. It opens settings only while SettingsFragment.firstResume is false.
 * Interaction-state events become the navigationEnabled flag.
 */
package app.main.ui

import android.app.Activity
import androidx.core.view.isVisible
import app.analytics.AnalyticsTracker
import app.iap.BillingManager
import com.animalsounds.natureringtoneapp.R
import com.landetor.classes.MainActivity
import com.landetor.classes.ui.fragment.SettingsFragment
import com.landetor.core.navigation.AdEventRewarded
import com.landetor.core.navigation.InitialState
import com.landetor.core.navigation.MainScreenState
import com.landetor.core.navigation.NavigationState
import com.landetor.core.navigation.UserInteractionDisabled
import com.landetor.core.navigation.UserInteractionEnabledState
import androidx.navigation.Navigation

class NavigationController(
    context: Activity,
    val inAppHelper: BillingManager,
    val appEventsHelper: AnalyticsTracker,

    ) {
    val mainActivity = context as? MainActivity ?: throw Exception("provided context was not desired activity ")

    /**
     * Stays InitialState until the handler records the first state.
     */
    var navigationState: NavigationState = InitialState
    var navigationEnabled = true
    var overlayHidden = false

    fun updateSettingsButtonVisibility() {
        // The value is computed only when called, so it must be rerun after overlayHidden or
        // navigationState changes. For example, overlayHidden true on MainScreenState gives a
        // hidden button.
        mainActivity.binding.settingsButton.isVisible = !overlayHidden && navigationState is MainScreenState
    }

    fun onSettingsClickedFromPopUpMenu(fromPopUp: Boolean) {
        // Prevents opening the settings screen twice
        if (!SettingsFragment.firstResume) {
            // The flag is set before navigating, so a second quick tap does nothing. A failed
            // navigate is swallowed and leaves the flag set, which blocks later attempts.
            SettingsFragment.firstResume = true
            try {
                Navigation.findNavController(mainActivity, R.id.nav_host_fragment).navigate(R.id.action_global_settingsFragment, null, null)
            } catch (e: Exception) {
            }
        }
    }

    fun onUserInteractionStateChanged(state: UserInteractionEnabledState) {
        // Only UserInteractionDisabled turns navigation off. AdEventRewarded and every other state
        // turn it back on.
        navigationEnabled = when (state) {
            is AdEventRewarded -> true
            is UserInteractionDisabled -> false
            else -> true
        }
    }
}
