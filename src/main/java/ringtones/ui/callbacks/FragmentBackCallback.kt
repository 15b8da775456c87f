/*
 * Handles the system back press for five screens. The variant says which screen the wrapped
 * fragment is, and so which cast and behaviour apply. Any value other than 0 to 3 is treated as
 * the view pager screen. The callback is built enabled, so it takes back presses as soon as it is
 * registered. Depending on the screen, back stops playback, posts a home navigation event for an
 * observer to act on, requests an interstitial before leaving, or first closes an open panel or
 * clears the search instead of leaving.
 */
package ringtones.ui.callbacks

import androidx.navigation.fragment.findNavController
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.fragment.ActivityBindingFragment
import app.ringtone.ui.CategoryRingtonesViewModel
import app.ringtone.ui.RingtonePlayerViewModel
import com.landetor.ringtones.ui.fragments.FavoritesFragment
import com.landetor.ringtones.ui.fragments.RingtonesFragment
import com.landetor.ringtones.ui.fragments.SearchFragment
import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment
import com.landetor.ringtones.ui.fragments.viewpager.SingleRingtoneFragmentViewPager
import app.events.AppEventBus
import ui.events.HomeNavigationEvent

class FragmentBackCallback(
    val fragment: ActivityBindingFragment<*, *>,
    val variant: Int
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() =
        when (variant) {
            // Favorites does not navigate itself: it stops playback and leaves the move to
            // whatever observes the shared homeNavigationEvent.
            0 -> {
                val frag  = fragment as FavoritesFragment
                (frag.viewModel as RingtonePlayerViewModel).stopPlayback()

                val act = frag.sharedViewModel
                act.homeNavigationEvent.value = HomeNavigationEvent.FAVORITES_BACK

                Unit
            }

            1 -> {
                val frag = fragment as RingtonesFragment
                (frag.viewModel as CategoryRingtonesViewModel).stopPlayback()
                frag.adsManager.showScreenChangeInterstitial()
                frag.findNavController().navigateUp()

                Unit
            }

            2 -> {
                val frag = fragment as SearchFragment
                // When the search bar is not compact, back drops focus and reports SEARCH_BACK.
                // When it is compact, back only clears the query, also dropping focus if nothing
                // had been entered, so this branch never leaves the screen.
                if (!frag.isSearchBarCompact) {
                    frag.viewBinding.searchView.clearFocus()

                    val act = frag.searchViewModel
                    act.homeNavigationEvent.value = HomeNavigationEvent.SEARCH_BACK
                } else {
                    if (frag.lastEnteredString.isNullOrEmpty()) {
                        frag.viewBinding.searchView.clearFocus()
                        frag.viewBinding.searchView.setQuery("", false)
                    } else {
                        frag.viewBinding.searchView.setQuery("", false)
                    }
                }

                Unit
            }

            3 -> {
                val frag = fragment as SingleRingtoneFragment
                // An open set-as panel is hidden first, and only a later back press, with the
                // panel gone, leaves the screen.
                if (frag.viewBinding.includeSetAsOptions.mSetAsRingtoneWrap.visibility == View.VISIBLE) {
                    frag.viewBinding.includeSetAsOptions.mSetAsRingtoneWrap.visibility = View.GONE
                } else {
                    frag.adsManager.showScreenChangeInterstitial()
                    frag.findNavController().popBackStack()
                }

                Unit
            }

            else -> {
                val frag = fragment as SingleRingtoneFragmentViewPager
                // Same two-step pattern: a visible empty layout is made INVISIBLE, keeping its
                // space, before a further back press pops the screen.
                if (frag.viewBinding.mEmptyLayout.visibility == View.VISIBLE) {
                    frag.viewBinding.mEmptyLayout.visibility = View.INVISIBLE
                } else {
                    frag.adsManager.showScreenChangeInterstitial()
                    frag.findNavController().popBackStack()
                }

                Unit
            }
        }
}
