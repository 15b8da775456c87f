/*
 * Forwards a Boolean LiveData value into one of five fragments, chosen by the kind number. Kind 0
 * resets the volume bar on FavoritesFragment's view model, 1 sets LoadingFragment.shouldFetchData,
 * 2 sets MoreOptionsFragmentRT.useCoroutines, 3 resets the image flag on RingtonesFragment's view
 * model, and any other kind sets observedState on the view-pager view model. Every branch ignores
 * null values. The fragment, and in three branches its viewModel, are cast without checks, so kind
 * must match both.
 */
package ringtones.ui.callbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.landetor.ringtones.ui.fragments.FavoritesFragment
import com.landetor.ringtones.ui.fragments.LoadingFragment
import com.landetor.ringtones.ui.fragments.MoreOptionsFragmentRT
import com.landetor.ringtones.ui.fragments.RingtonesFragment
import com.landetor.ringtones.ui.fragments.viewpager.SingleRingtoneFragmentViewPager
import app.ringtone.ui.CategoryRingtonesViewModel
import app.ringtone.ui.RingtonePlayerViewModel
import app.ringtone.ui.RingtonePreviewViewModel

/**
 * Typed as Observer<Any?> so one class can observe any LiveData. Each branch casts the value to
 * Boolean?, so a non-Boolean value throws ClassCastException.
 */
class FragmentLiveDataObserver(private val kind: Int, private val fragment: Fragment): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null value passes this cast and is then skipped by the null check.
                val newValue = value as Boolean?
                if (newValue != null) {
                    ((fragment as FavoritesFragment).viewModel as RingtonePlayerViewModel).resetVolumeBarVisibility(newValue)
                }
            }
            1 -> {
                val newValue = value as Boolean?
                if (newValue != null) {
                    (fragment as LoadingFragment).shouldFetchData = newValue
                }
            }
            2 -> {
                val newValue = value as Boolean?
                if (newValue != null) {
                    (fragment as MoreOptionsFragmentRT).useCoroutines = newValue
                }
            }
            3 -> {
                val newValue = value as Boolean?
                if (newValue != null) {
                    ((fragment as RingtonesFragment).viewModel as CategoryRingtonesViewModel).resetShowImage(newValue)
                }
            }
            else -> {
                val newValue = value as Boolean?
                if (newValue != null) {
                    ((fragment as SingleRingtoneFragmentViewPager).viewModel as RingtonePreviewViewModel).observedState = newValue
                }
            }
        }
    }
}
