/*
 * Click handler whose `kind` picks the action. Kind 0 opens the settings screen at most once while
 * SettingsFragment.firstResume stays true. Any other kind logs a hamburger event, rebuilds which
 * popup items are visible from the menu type, and shows the popup with a scale-in animation.
 */
package app.main.ui

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import app.analytics.ParameterObject
import app.config.SetupType
import com.animalsounds.natureringtoneapp.R
import com.landetor.classes.ui.customview.PopUpMenu
import com.landetor.classes.ui.fragment.SettingsFragment
import app.analytics.AnalyticsTracker as AppEventsHelper
import androidx.navigation.Navigation
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

internal class MenuClickListener(
    val host: NavigationController,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 ->
                {
                    // The flag is set before navigating, so repeated taps do nothing while it is
                    // true. It stays set even when navigation throws and the error is ignored.
                    if (!SettingsFragment.firstResume) {
                        SettingsFragment.firstResume = true
                        try {
                            Navigation.findNavController(host.mainActivity, R.id.nav_host_fragment)
                                .navigate(R.id.action_global_settingsFragment)
                        } catch (e: Exception) {
                        }
                    }
                }
            else -> {
                host.appEventsHelper.logEvent2(
                    listOf(AppEventsHelper.AnalyticsType.Firebase),
                    false,
                    "ui_app_flow",
                    ParameterObject("btn", "hamburger"),
                )

                val menu = host.mainActivity.binding.popupMenu

                val favoritesItem = menu.favoritesItem
                val settingsItem = menu.settingsItem
                val creditsItem = menu.creditsItem
                val downloadItem = menu.downloadItem

                // All four items are hidden first, so items shown on an earlier opening do not
                // survive when the menu type has changed.
                favoritesItem?.visibility = View.GONE
                settingsItem?.visibility = View.GONE
                creditsItem?.visibility = View.GONE
                downloadItem?.visibility = View.GONE
                // Ordinals 0 and 3 show favorites and settings, and ordinal 2 adds credits.
                // Ordinal 1 also adds credits and may show download. Any other ordinal leaves
                // every item hidden.
                when (PopUpMenu.defaultMenuType.ordinal) {
                    0 -> {
                        favoritesItem?.visibility = View.VISIBLE
                        settingsItem?.visibility = View.VISIBLE
                    }
                    1 -> {
                        favoritesItem?.visibility = View.VISIBLE
                        settingsItem?.visibility = View.VISIBLE
                        creditsItem?.visibility = View.VISIBLE
                        val h = menu.remoteConfigHelper
                        // The remote double is truncated by toInt, so 2.7 matches a setup type
                        // whose value is 2.
                        val remoteValue =
                            FirebaseRemoteConfig.getInstance().getDouble(
                                h.config.uiSingleActionVariant.parametarKey,
                            ).toInt()
                        var setupType: SetupType? = null
                        try {
                            // first throws NoSuchElementException when no value matches. The catch
                            // turns that into a null setupType.
                            setupType = SetupType.values().first { it.value == remoteValue }
                        } catch (e: Exception) {
                        }
                        h.cachedPlaceholder = setupType
                        // Falls back to the variant default when the remote value matches no setup type
                        if (setupType == null) {
                            val defaultValue =
                                h.config
                                    .uiSingleActionVariant
                                    .defaultValue
                                    .toString()
                                    .toInt()
                            h.cachedPlaceholder = SetupType.values().first { it.value == defaultValue }
                        }
                        // cachedPlaceholder is non-null here, because the fallback either assigns
                        // a match or throws.
                        if (h.cachedPlaceholder!! == SetupType.CURRENT_SETUP) {
                            downloadItem?.visibility = View.VISIBLE
                        }
                    }

                    2 -> {
                        favoritesItem?.visibility = View.VISIBLE
                        settingsItem?.visibility = View.VISIBLE
                        creditsItem?.visibility = View.VISIBLE
                    }
                    3 -> {
                        favoritesItem?.visibility = View.VISIBLE
                        settingsItem?.visibility = View.VISIBLE
                    }
                }
                menu.visibility = View.VISIBLE
                // The popup scales from 0 to 1 on both axes. The pivot sits at the view's right
                // edge (x 1.0) and top (y 0.0), so the menu grows out of the top-right corner.
                val animation =
                    ScaleAnimation(
                        0.0f,
                        1.0f,
                        0.0f,
                        1.0f,
                        Animation.RELATIVE_TO_SELF,
                        1.0f,
                        Animation.RELATIVE_TO_SELF,
                        0.0f,
                    )
                // fillAfter keeps the full-size end state once the 300 ms animation finishes.
                animation.fillAfter = true
                animation.duration = 300

                val menuWrap = menu.menuWrap
                menuWrap?.startAnimation(animation)
            }
        }
    }
}
