/*
 * Turns a RingtonesFragment into a one-argument callback whose reaction depends on the mode. Mode
 * 0 takes BannerStateChanges and rebinds list rows; other modes take a Boolean and refresh the
 * lock views.
 */
package ringtones.ui.callbacks

import app.ads.loader.BannerStateChanges
import app.ui.contract.HasCount
import app.ui.contract.HasSize
import com.landetor.ringtones.ui.fragments.RingtonesFragment

class RingtonesCallback(private val fragment: RingtonesFragment, private val mode: Int) :
    Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                val changes = it as BannerStateChanges
                val currentList = fragment.viewAdapter.currentList
                // refresh every row when a banner of these kinds changes
                currentList.forEachIndexed { i, media ->
                    if (changes.bannerAd is HasSize || changes.bannerAd is HasCount) {
                        // The banner check does not depend on the row, so either every row of the
                        // current list is rebound or none is.
                        fragment.viewAdapter.notifyItemChanged(i)
                    }
                }
            }
            else -> onToggled(it as Boolean)
        }
    }

    private fun onToggled(locked: Boolean) {
        when (mode) {
            1 -> {
                fragment.updateLockViews()
            }

            else -> {
                // Marks positions 0 through 9999 as changed before the lock views update.
                fragment.viewAdapter.notifyItemRangeChanged(0, 10000)
                fragment.updateLockViews()
            }
        }

    }
}
