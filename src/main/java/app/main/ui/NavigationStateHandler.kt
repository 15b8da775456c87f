/*
 * Applies each NavigationState to the main activity's toolbar. Every call first hides all toolbar
 * controls and the header, and then the branch for the state turns back on only what it needs. The
 * state is also stored on the controller, where updateSettingsButtonVisibility reads it. A 300 ms
 * fade-in of the root layout runs on InitialState, or when AdEventBus has a pending fade.
 */
package app.main.ui

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import com.animalsounds.natureringtoneapp.R
import com.landetor.core.navigation.ActionScreenState
import com.landetor.core.navigation.ActionSubScreenState
import app.events.AdEventBus
import com.landetor.core.navigation.AlternateActionScreenState
import com.landetor.core.navigation.Analytics
import com.landetor.core.navigation.BlankToolbarState
import com.landetor.core.navigation.HiddenToolbarState
import com.landetor.core.navigation.InitialState
import com.landetor.core.navigation.MainScreenState
import com.landetor.core.navigation.NavigationState

// Navigation state handler
internal class NavigationStateHandler(private val controller: NavigationController) : (NavigationState) -> Unit {
    override fun invoke(state: NavigationState) {
        with(controller) {
            // The state is stored before any view work, so updateSettingsButtonVisibility in the
            // MainScreenState branch sees the new value.
            navigationState = state
            // Everything is reset to hidden so controls from the previous state never linger; the
            // branches below only make views visible.
            mainActivity.binding.appNameLabel.visibility = View.INVISIBLE
            mainActivity.binding.settingsButton.visibility = View.GONE
        mainActivity.binding.menuButton.visibility = View.INVISIBLE
        mainActivity.binding.headerModule.root.findViewById<View>(R.id.back_btn).visibility = View.INVISIBLE
        mainActivity.binding.searchButtonSingle.visibility = View.INVISIBLE
        mainActivity.binding.searchButtonList.visibility = View.INVISIBLE
        mainActivity.binding.headerModule.rootLayout.visibility = View.INVISIBLE

            // Drops any animation left from an earlier call before the layout is made visible
            // again.
            mainActivity.binding.rootLayout.clearAnimation()
            mainActivity.binding.rootLayout.visibility = View.VISIBLE

        // This is read before the flag is touched. For example, on InitialState this is true, the
        // flag is set true, the fade runs, and the flag ends false. On other states, only a flag
        // left true elsewhere causes a fade.
        val runFadeAnimation = state is InitialState || AdEventBus.fadeInPending
        if (state is InitialState) {
            AdEventBus.fadeInPending = true
        }

        if (runFadeAnimation) {
            // Fade the toolbar layout in
            val fadeIn = AlphaAnimation(0f, 1f)
            fadeIn.duration = 300
            fadeIn.startOffset = 0
            // fillAfter keeps the layout at full alpha once the fade ends.
            fadeIn.fillAfter = true
            fadeIn.interpolator = AccelerateInterpolator()
            fadeIn.setAnimationListener(EmptyAnimationListener())

            mainActivity.binding.rootLayout.startAnimation(fadeIn)
            // Consumes the pending request, so the next state change does not fade again.
            AdEventBus.fadeInPending = false
        }

        when (state) {
            is Analytics -> {
                // Analytics hides the whole toolbar and overrides the VISIBLE set above.
                mainActivity.binding.rootLayout.visibility = View.INVISIBLE
            }

            is MainScreenState -> {
                // Strips the trademark sign from the app name before showing it.
                mainActivity.binding.appNameLabel.text = mainActivity.getString(R.string.app_name).replace("\u2122", "")
                mainActivity.binding.appNameLabel.visibility = View.VISIBLE

                mainActivity.binding.menuButton.visibility = View.VISIBLE

                // Settings appear here only if the overlay is not hidden; otherwise the earlier
                // GONE stays.
                updateSettingsButtonVisibility()
            }
            is InitialState -> {
                // InitialState shows the header, the back button and the list search button.
                mainActivity.binding.headerModule.rootLayout.visibility = View.VISIBLE

                mainActivity.binding.searchButtonList.visibility = View.VISIBLE
                mainActivity.binding.headerModule.root.findViewById<View>(R.id.back_btn).visibility = View.VISIBLE
            }

            is HiddenToolbarState, is BlankToolbarState -> {
            }

            is ActionScreenState -> {
                mainActivity.binding.headerModule.root.findViewById<View>(R.id.back_btn).visibility = View.VISIBLE
                mainActivity.binding.searchButtonList.visibility = View.VISIBLE
            }

            is AlternateActionScreenState -> {
                mainActivity.binding.headerModule.root.findViewById<View>(R.id.back_btn).visibility = View.VISIBLE
                mainActivity.binding.searchButtonSingle.visibility = View.VISIBLE
            }

            is ActionSubScreenState -> {
                mainActivity.binding.headerModule.root.findViewById<View>(R.id.back_btn).visibility = View.VISIBLE
                mainActivity.binding.searchButtonList.visibility = View.VISIBLE
            }

            else -> {
                // Any state not matched above shows only the menu button.
                mainActivity.binding.menuButton.visibility = View.VISIBLE
            }
        }
        }
    }
}
