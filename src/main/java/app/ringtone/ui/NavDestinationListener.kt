package app.ringtone.ui

import app.ads3.CollapsableLocation
import com.animalsounds.natureringtoneapp.ringtones.R
import navigation.DestinationChangedListener
import navigation.NavigationController
import navigation.NavigationDestination

class NavDestinationListener(private val owner: PaywallViewModel) : DestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavigationController,
        destination: NavigationDestination
    ) {

        // True only while the paywall destination goProFragment is shown.
        owner.premiumStatusLive.i(destination.id == R.id.goProFragment)
        // All three view pager destinations map to onSingleItem. Favorites, search results and the
        // ringtones list share onListItemScr. Any unlisted destination falls back to notDefined.
        owner.placementStateLive.i(when(destination.id) {
            R.id.categoryFragment2 -> CollapsableLocation.onModuleListItem
            R.id.favoritesFragment -> CollapsableLocation.onListItemScr
            R.id.singleRingtoneFragmentViewPager -> CollapsableLocation.onSingleItem
            R.id.singleRingtoneFragmentViewPager2 -> CollapsableLocation.onSingleItem
            R.id.singleRingtoneFragmentViewPager4 -> CollapsableLocation.onSingleItem
            R.id.ringtonesFragmentFromSerach -> CollapsableLocation.onListItemScr
            R.id.ringtonesFragment -> CollapsableLocation.onListItemScr
            else -> CollapsableLocation.notDefined
        })
    }
}
