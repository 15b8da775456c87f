/*
 * Runs one of several UI actions on a fragment, chosen by the mode fixed at construction, so the
 * action can be posted as a Runnable and run later. Mode 0 selects the categories item of the home
 * bottom navigation, and mode 2 scrolls the search results to the top. Mode 1 and any other value
 * navigate to a permissions screen, carrying SingleRingtoneFragmentViewPager.lastSetAsType. Each
 * branch casts instance to the fragment class its mode expects, and a wrong type throws
 * ClassCastException, which only the navigation branches catch.
 */
package ringtones.ui.callbacks

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.animalsounds.natureringtoneapp.ringtones.R
import com.landetor.ringtones.ui.fragments.HomeRingtonesFragment
import com.landetor.ringtones.ui.fragments.MoreOptionsFragmentRT
import com.landetor.ringtones.ui.fragments.SearchFragment
import com.landetor.ringtones.ui.fragments.viewpager.SingleRingtoneFragmentViewPager
import app.ringtones.databinding.SearchBaseBinding

class FragmentRunnable(private val mode: Int, private val instance: Fragment) : Runnable {

    override fun run() {
        when (mode) {
            // Asks the menu to perform the categories_nav_graph item's action, as a tap on that
            // item would.
            0 -> {
                (instance as HomeRingtonesFragment).bottomNavView.menu.performIdentifierAction(
                    R.id.categories_nav_graph,
                    0
                )
            }
            // The ringtone id comes from MoreOptionsFragmentRT's nav args, and any exception,
            // including a failed cast or navigation, is swallowed.
            1 -> {
                // try to route to the corresponding permission screen based on the previous action value
                try {
                    (instance as MoreOptionsFragmentRT).findNavController()
                        .navigate(
                            ActionMoreOptionsFragmentRTToPermissionsFragment2(
                                SingleRingtoneFragmentViewPager.lastSetAsType.toString(),
                                instance.getNavArgs().ringtone.id
                            )
                        )
                } catch (e: Exception) {
                }
            }
            // Requires the search fragment's viewBinding to be a SearchBaseBinding; nothing here
            // is caught.
            2 -> {
                ((instance as SearchFragment).viewBinding as SearchBaseBinding).mEmptyQueryBinding.resultsList.scrollToPosition(
                    0
                )
            }
            else -> {
                // try to route to the corresponding permission screen based on the previous action value
                val args = Bundle().apply {
                    // The set-as type goes in as a string under the key setAsAction, and the same
                    // Bundle is reused for all three attempts below.
                    putString(
                        "setAsAction",
                        SingleRingtoneFragmentViewPager.lastSetAsType.toString()
                    )
                }
                // Three global actions are tried in turn; navigate throws when the current graph
                // lacks an action, so each attempt has its own try and a failure moves on to the
                // next.
                try {
                    (instance as SingleRingtoneFragmentViewPager).findNavController()
                        .navigate(R.id.action_global_permissionsFragment, args, null)
                } catch (e: Exception) {
                }
                try {
                    (instance as SingleRingtoneFragmentViewPager).findNavController()
                        .navigate(R.id.action_global_permissionsFragmentFavorites, args, null)
                } catch (e: Exception) {
                }
                try {
                    (instance as SingleRingtoneFragmentViewPager).findNavController()
                        .navigate(R.id.action_global_permissionsFragmentSearch, args, null)
                } catch (e: Exception) {
                }

            }

        }

    }

}
