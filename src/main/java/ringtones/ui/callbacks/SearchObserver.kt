/*
 * Reacts to LiveData changes for a SearchFragment. For any mode other than 0, the value is read as
 * an AdEvent. Only CategoryUnlockState acts: it launches ToggleCategoryLockCoroutine in the view
 * model's scope for the fragment's category with false, then sends category analytics.
 */
package ringtones.ui.callbacks

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.landetor.ringtones.ui.fragments.SearchFragment
import kotlinx.coroutines.launch
import app.ads.AdEvent
import app.ads.CategoryUnlockState
import app.ringtone.ui.LandingPageViewModel
import app.ringtone.ui.ToggleCategoryLockCoroutine

class SearchObserver(private val fragment: SearchFragment, private val mode: Int) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                value as Boolean
            }
            else -> {
                // A null value passes the nullable cast and is ignored.
                when (value as AdEvent?) {
                    CategoryUnlockState -> {
                        val viewModel = fragment.viewModel as LandingPageViewModel
                        viewModel.viewModelScope.launch {
                            ToggleCategoryLockCoroutine(
                                viewModel,
                                fragment.categoryId,
                                false
                            ).run()
                        }
                        // Runs as soon as launch returns, not after the toggle finishes.
                        fragment.sendCategoryAnalytics()
                    }
                    else -> {}
                }
            }
        }

    }
}
