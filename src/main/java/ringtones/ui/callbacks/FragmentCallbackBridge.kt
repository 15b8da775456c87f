package ringtones.ui.callbacks

import android.view.View
import androidx.lifecycle.Observer
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import com.landetor.ringtones.ui.fragments.HomeRingtonesFragment
import com.landetor.ringtones.ui.fragments.PermissionsFragment
import com.landetor.ringtones.ui.fragments.RingtonesFragment
import ui.events.HomeNavigationEvent

/**
 * Observers of the permissions sheet (20 to 24): a granted permission swaps its allow button for
 * the allowed mark, then the pending set-as resumes if everything it needs is granted.
 */
class FragmentCallbackBridge(private val fragment: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            // The menu's favorites item opens the favorites tab; the search button opens search.
            0 -> return when (value) {
                app.events.CreditsAction.FAVORITE_LIST -> (fragment as HomeRingtonesFragment).openFavorites()
                true -> (fragment as HomeRingtonesFragment).openSearch()
                // Back from Search or Favorites, the empty Favorites' Browse and Search's "Browse all" show the Browse tab.
                HomeNavigationEvent.BACK_FROM_FAVORITES, HomeNavigationEvent.SEARCH_BACK, HomeNavigationEvent.FAVORITES_BACK,
                HomeNavigationEvent.BROWSE_ALL -> (fragment as HomeRingtonesFragment).openCategories()
                // The menu's credits item (shown on a ringtone's page): that ringtone's author and licence.
                app.events.CreditsAction.FIRST_DESTINATION -> com.landetor.ringtones.ui.fragments.viewpager.SingleRingtoneFragmentViewPager.previousRingtone?.let {
                    app.events.AppEventBus.events.value = ui.events.CreditsDialogEvent(android.text.Html.fromHtml("<a href=\"${it.author_url}\">${it.author}</a><br><a href=\"${it.licence_url}\">${it.licence}</a>", 0))
                } ?: Unit
                else -> Unit
            }
            // The home footer's bottom ad placement changed: HomeRingtonesCallback kind 1 keeps it and places the ad.
            1 -> return HomeRingtonesCallback(fragment as HomeRingtonesFragment, 1)(value)
            // The pager's more-options tap opens the sheet over home.
            2 -> return (value as app.ringtones.events.ActivateMoreOptions).let {
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment as HomeRingtonesFragment)
                    .navigate(HomeRingtonesToMoreOptionsAction(it.ringtoneItem, it.isUserPremium)) }
            // A category's ringtones, listed in rows of three, with the loaded list natives among them.
            29 -> return (fragment as RingtonesFragment).let { it.viewAdapter.submitList(it.ringtoneRowsWithAds(value as List<RingtoneItem>)) }
        }
        val f = fragment as PermissionsFragment
        val b = f.viewBinding
        when (kind) {
            20 -> f.autoSetIfPermitted()
            22 -> {
                showAllowed(b.mAllowButton, b.mDenyButton, value == true)
                f.autoSetIfPermitted()
            }
            24 -> {
                showAllowed(b.mSettingsButton, b.mRetryButton, value == true)
                showAllowed(b.mNextButton, b.mSkipButton, f.viewModel.permissionsManager.hasWriteSettingsPermission(f.requireActivity()))
                f.autoSetIfPermitted()
            }
            else -> {}
        }
    }

    private fun showAllowed(allowButton: View, allowedMark: View, granted: Boolean) {
        allowButton.visibility = if (granted) View.GONE else View.VISIBLE
        allowedMark.visibility = if (granted) View.VISIBLE else View.GONE
    }
}
