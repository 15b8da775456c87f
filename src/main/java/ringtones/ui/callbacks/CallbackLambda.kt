/*
 * Implements one Function1 whose behaviour is picked by the integer variant, casting both the held
 * target and the argument to the types that variant expects, so a mismatched target or argument
 * fails with ClassCastException. Variant 0 turns an online flag into events posted on the
 * LoadingFragment's loadingViewModel.events and then clears the loading state. Variant 1 resets
 * the SearchFragment's search view. Every other variant compares a RingtoneItem's id with the
 * target string.
 */
package ringtones.ui.callbacks

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.animalsounds.natureringtoneapp.ringtones.R
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import app.analytics.AnalyticsTracker as AppEventsHelper
import com.landetor.ringtones.ui.fragments.LoadingFragment
import com.landetor.ringtones.ui.fragments.SearchFragment
import app.analytics.ParameterObject
import app.deeplink.AppUtils
import app.ringtones.databinding.SearchBaseBinding
import ui.events.ErrorGettingDataEvent
import ui.events.HomeNavigationEvent
import ui.events.HomeNavigationEventType
import ui.events.NoInternetConnectionEvent
import ui.events.ReloadEvent
import kotlinx.coroutines.launch
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Consolidates fragment lambdas.
 *
 * Variant 0: loading result handler of LoadingFragment (argument: online flag)
 * Variant 1: search clearing on a home navigation event
 * Other variants: checks whether a RingtoneItem has the target id
 */
class CallbackLambda(
    private val target: Any,
    private val variant: Int,
) : Function1<Any?, Any?> {
    /**
     * Variants 0 and 1 return Unit, and only the remaining variants return a Boolean, so an
     * instance used as a predicate must be built with a variant other than 0 or 1.
     */
    override fun invoke(p1: Any?): Any? =
        when (variant) {
            0 -> {
                val online = p1 as Boolean
                val fragment = target as LoadingFragment
                if (online) {
                    // A retry limit above 22 only posts ReloadEvent and skips the shimmer and
                    // navigation steps. For example, a limit of 23 reloads, while 22 falls through
                    // to the shouldShowShimmer check.
                    if (fragment.remoteConfigHelper.getRetryLimit() > 22) {
                        fragment.loadingViewModel.events.postValue(ReloadEvent)
                    } else if (fragment.shouldShowShimmer) {
                        // The flag is cleared before the launch, so a second online callback skips
                        // both the launch and the navigation.
                        fragment.shouldShowShimmer = false
                        // The launched block runs in the fragment's lifecycleScope and is
                        // cancelled together with that lifecycle.
                        fragment.lifecycleScope.launch { LoadingSyncCoroutine(fragment) }
                        try {
                            // Any exception from navigate is caught and dropped, so execution
                            // still reaches setLoadingState(false).
                            fragment.findNavController().navigate(R.id.homeRingtonesFragment, null, null)
                        } catch (ignored: Exception) {
                        }
                    }
                } else if (fragment.shouldFetchData) {
                    // error-data
                    if (AppUtils.getAppEntryNum(fragment.requireContext()) == 1L) {
                        // The FTUE analytics step is logged only when the entry number is exactly
                        // 1.
                        fragment.appEventsHelper.logFtueEvent(
                            listOf(AppEventsHelper.AnalyticsType.Firebase),
                            ParameterObject("ftu_steps", "09_2_error_data_imp"),
                            ParameterObject("ftu_time_spent", AppUtils.getInstallAgeSeconds()),
                        )
                    }
                    // Carries FragmentFunctionReference kinds 3 and 4; the offline branch below
                    // carries 5, 6 and 7.
                    fragment.loadingViewModel.events.postValue(
                        ErrorGettingDataEvent(
                            FragmentFunctionReference(fragment, 3),
                            FragmentFunctionReference(fragment, 4),
                            false,
                        ),
                    )
                } else {
                    AppUtils.getAppEntryNum(fragment.requireContext())
                    // This path is taken when offline and shouldFetchData is false.
                    fragment.loadingViewModel.events.postValue(
                        NoInternetConnectionEvent(
                            FragmentFunctionReference(fragment, 5),
                            FragmentFunctionReference(fragment, 6),
                            FragmentFunctionReference(fragment, 7),
                            false,
                        ),
                    )
                }
                // Every branch of variant 0 reaches this call, including the reload branch.
                fragment.setLoadingState(false)
                Unit
            }
            1 -> {
                val event = p1 as HomeNavigationEventType
                when (event) {
                    // Any other event type leaves the search view unchanged.
                    HomeNavigationEvent.clearSearch, HomeNavigationEvent.SEARCH_RECLICKED -> {
                        val fragment = target as SearchFragment
                        val oldText = fragment.lastEnteredString
                        // A null lastEnteredString counts as empty. With text or focus, the query
                        // is cleared without submitting and focus is dropped. Otherwise the view
                        // is iconified and then expanded again.
                        if (!oldText.isNullOrEmpty() || (fragment.getBinding() as SearchBaseBinding).searchView.hasFocus()) {
                            (fragment.getBinding() as SearchBaseBinding).searchView.setQuery("", false)
                            (fragment.getBinding() as SearchBaseBinding).searchView.clearFocus()
                        } else {
                            (fragment.getBinding() as SearchBaseBinding).searchView.isIconified = true
                            (fragment.getBinding() as SearchBaseBinding).searchView.isIconified = false
                        }
                    }
                    else -> Unit
                }
                Unit
            }
            else -> {
                val ringtoneItem = p1 as RingtoneItem
                // A target that is not a String throws here instead of returning false.
                ringtoneItem.id == target as String
            }
        }
}
