/*
 * On each navigation change, posts two values to the owner. One is whether the new destination is
 * the go-pro screen. The other is which collapsable ad location the destination maps to, with
 * notDefined for any other destination.
 */
package app.ringtone.ui

import app.ads3.CollapsableLocation
import com.animalsounds.natureringtoneapp.ringtones.R
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class NavDestinationListener(private val owner: PaywallViewModel) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {

        // True only on goProFragment, so moving anywhere else posts false.
        owner.premiumStatus.postValue(destination.id == R.id.goProFragment)
        // Several destinations share a location. The three single-ringtone pagers map to
        // onSingleItem. Favorites, search results and the ringtone list map to onListItemScr.
        owner.placementStateLive.postValue(when(destination.id) {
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
