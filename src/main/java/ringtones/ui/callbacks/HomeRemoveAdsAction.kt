/*
 * Starts a subscription purchase from the home fragment's activity, using the id held in its
 * in-app details.
 */
package ringtones.ui.callbacks

import com.landetor.ringtones.ui.fragments.HomeRingtonesFragment

class HomeRemoveAdsAction(private val fragment: HomeRingtonesFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            inappHelper.purchaseSubscription(requireActivity(), inappHelper.inappDetailData.subsId)
        }
    }
}
