/*
 * Reacts to a value pushed to the home ringtones fragment, chosen by kind: kind 0 launches
 * category unlocking in the fragment's lifecycle scope, and any other kind stores the given
 * collapsible ad location and refreshes the bottom ad.
 */
package ringtones.ui.callbacks

import app.ads3.CollapsableLocation
import androidx.lifecycle.lifecycleScope
import com.landetor.ringtones.ui.fragments.HomeRingtonesFragment
import kotlinx.coroutines.launch

class HomeRingtonesCallback(val fragment: HomeRingtonesFragment, val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val isSubscriptionPurchased = data as Boolean
                fragment.lifecycleScope.launch { fragment.unlockCategories() }
            }

            else -> {
                val placement = data as CollapsableLocation
                fragment.currentAdPlacement = placement
                fragment.updateBottomAd()
            }
        }
    }
}
