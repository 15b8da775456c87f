/*
 * Handles a footer menu selection by its menu item id: the categories, favorites and search
 * entries notify the ads manager of a footer navigation, the go-pro entry records an in-app click
 * tagged with the footer location, and any other id is ignored.
 */
package ringtones.ui.callbacks

import com.animalsounds.natureringtoneapp.ringtones.R
import com.landetor.core.communication.InterFragmentCommunicationModel.InAppScreenLocation
import com.landetor.ringtones.ui.fragments.HomeRingtonesFragment

class FooterItemClickHandler(private val fragment: HomeRingtonesFragment) :
    (Int) -> Unit {
    override fun invoke(menuItemId: Int) {
        when (menuItemId) {
            R.id.categories_nav_graph -> {
                fragment.adsManager.onFooterNavigation()
            }

            R.id.favorites_fragments_nav_graph -> {
                fragment.adsManager.onFooterNavigation()
            }

            R.id.go_pro_nav_graph -> {
                fragment.viewModel.trackInAppClickIfNecessary(InAppScreenLocation.FOOTER)
            }

            R.id.search_nav_graph -> {
                fragment.adsManager.onFooterNavigation()
            }

            else -> {}
        }
    }
}
