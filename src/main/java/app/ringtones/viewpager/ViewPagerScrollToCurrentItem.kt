/*
 * A Runnable that moves the pager, without animation, to the right page for the list it was given.
 * An empty list instead pops the favorites screen on its first open and returns. The first
 * non-empty run finds the start index once and marks it as set. Later runs reuse
 * initialPagerPosition, which the page change callback updates on each ringtone selection.
 */
package app.ringtones.viewpager

import androidx.navigation.fragment.findNavController
import app.ringtones.databinding.ViewPagerBaseBinding
import com.landetor.core.dynamic_features.ringtones.SingleRingtoneViewModelType
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import com.landetor.ringtones.ui.fragments.viewpager.SingleRingtoneFragmentViewPager

class ViewPagerScrollToCurrentItem(
    private val pager: SingleRingtoneFragmentViewPager,
    private val finalListForAdapter: ArrayList<*>
) : Runnable {
    override fun run() {
        val list = finalListForAdapter
        if (list.isEmpty()) {
            if (pager.getViewModelType().type == SingleRingtoneViewModelType.FROM_FAVORITES && pager.isFirstOpen) {
                // Any exception from popBackStack is ignored, and the run then returns.
                try {
                    pager.findNavController()
                    .popBackStack()
                } catch (_: Exception) {
                }
            }
            return
        }
        if (!pager.isInitialPositionSet) {
            // Start on the ringtone the pager was opened with, or on the first page if it is not in the list
            val current = pager.getViewModelType().item
            var foundIndex = 0
            // For example, with [ad, A, B] opened on B, the loop skips the ad, passes A and stops
            // at index 2.
            for (i in finalListForAdapter.indices) {
                val element = finalListForAdapter[i]
                if (element is RingtoneItem && element.id == current.id) {
                    foundIndex = i
                    break
                }
            }
            pager.initialPagerPosition = foundIndex
            pager.isInitialPositionSet = true
        }
        val binding = pager.getViewBinding() as ViewPagerBaseBinding
        val pagerView = binding.viewPager
        pagerView.setCurrentItem(pager.initialPagerPosition, false)
    }
}

typealias PagerListCommitCallback = ViewPagerScrollToCurrentItem
