package ringtones.ui.callbacks

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.animalsounds.natureringtoneapp.R
import com.landetor.ringtones.ui.fragments.HomeRingtonesFragment
import app.ringtones.databinding.MainLayoutBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ringtone.ui.NavDestinationListener
import app.ringtone.ui.PaywallViewModel
import homescreen.HomeNavGraph

/**
 * mode 0 expects a NavController and every other mode a nullable Boolean; null matches neither
 * connection branch and does nothing.
 */
class HomeObserver(private val fragment: HomeRingtonesFragment, private val mode: Int) :
    Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (mode) {
            0 -> {
                val navController = it as NavController
                navController.addOnDestinationChangedListener(NavDestinationListener(fragment.viewModel as PaywallViewModel))
            }

            // A banner (9) or native (10) ad state changed: the footer ad is placed again.
            9, 10 -> fragment.updateBottomAd()
            // Ad/screen events (11) and the footer state (13) are no connectivity values: the footer ad is placed again.
            11, 13 -> fragment.updateBottomAd()
            // The footer's home button (17) goes back to the categories tab's first screen, the tab
            // that home reopens when its view is built again.
            17 -> {
                fragment.selectedNavGraph = HomeNavGraph.CategoriesNavGraph
                fragment.openCategoriesDelayed()
            }
            // The premium state (8) decides whether the Go Pro entries show.
            8 -> {
                fragment.isPremium = it as Boolean
                fragment.updateGoProVisibility()
            }

            else -> {
                val connected = it as Boolean?
                when {
                    connected == true -> {
                        val viewBinding = fragment.viewBinding as MainLayoutBinding
                        // offline notice still shown and no back-online transition running
                        if (viewBinding.noInternetLabel.isVisible && fragment.goOnlineTransitionJob == null) {
                            viewBinding.noInternetLabel.text =
                                fragment.resources.getText(R.string.back_online_txt)
                            viewBinding.navHostContainer.setBackgroundColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.green
                                )
                            )

                            // The job is kept so that another true arriving during the transition
                            // takes the else branch and hides the notice at once.
                            fragment.goOnlineTransitionJob =
                                fragment.lifecycleScope.launch {
                                    // The green back-online notice stays up for 1.5 s before it is
                                    // hidden.
                                    delay(1500L)
                                    (fragment.viewBinding as MainLayoutBinding).noInternetLabel.visibility =
                                        View.GONE
                                    // Clearing the job lets the next offline-to-online cycle show
                                    // the notice again.
                                    fragment.goOnlineTransitionJob = null
                                }
                        } else {
                            (fragment.viewBinding as MainLayoutBinding).noInternetLabel.visibility =
                                View.GONE
                        }


                    }

                    connected == false -> {
                        // Runs in the fragment's lifecycleScope, so it is cancelled when the
                        // fragment is destroyed.
                        fragment.lifecycleScope.launch { fragment.homeNoInternetTask() }
                    }
                }
            }
        }
    }
}
