/*
 * Callback for a ModuleNavigator whose `kind` selects the job. Kind 0 casts its argument to
 * HomeNavigationEventType, so any other type throws ClassCastException. Kind 1 turns off
 * ignoreCache, handles a pending link, refreshes and shows the one-time offer, then goes to
 * ringtones. Other kinds only navigate to ringtones.
 */
package app.main.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.events.HomeNavigationEventType
import offers.SpecialOfferType
import app.events.AppEventBus

internal class RemoteConfigLambda(
    val owner: ModuleNavigator,
    val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val event = p1 as HomeNavigationEventType
                // Runs in the activity's lifecycleScope, so the 300 ms delayed store is cancelled
                // if the activity is destroyed first.
                owner.activity.lifecycleScope.launch {
                    delay(300L)
                    AppEventBus.pending.set(event)
                }
            }
            1 ->
                {
                    owner.remoteConfigHelper.ignoreCache = false
                    if (owner.activity != null) {
                        owner.activity.handlePendingLink()
                    }

                    // Requires specialOfferController to be assigned already, and
                    // remoteConfigHelper as well for the line above.
                    owner.specialOfferController.refresh()
                    owner.specialOfferController.show(
                        SpecialOfferType.ONE_TIME_SPECIAL_OFFER,
                    )

                    ModuleNavigator.navigateToRingtones(owner)
                }
            else -> ModuleNavigator.navigateToRingtones(owner)
        }
    }
}
