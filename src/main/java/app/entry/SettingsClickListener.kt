/*
 * Dispatches clicks on the settings screen by the index fixed at construction: back navigation,
 * the legal pages, reloading the consent form, the theme dialog, language selection, cache
 * clearing through the app event bus, rating, sharing and listing the developer's apps. Each case
 * reads what it needs from the fragment, such as its view model, host activity, event bus and
 * analytics helper. Most outbound actions log a Firebase ui_settings_cl event tagged with a
 * settings_button value. Launch failures in the language, rating and more-apps cases are caught
 * and ignored.
 */
package app.entry

import android.content.Intent
import android.net.Uri
import android.view.View
import com.animalsounds.natureringtoneapp.R
import com.landetor.classes.BaseApplication
import com.landetor.classes.ui.fragment.SettingsFragment
import com.landetor.common.ui.base.DialogTags
import app.analytics.AnalyticsTracker as AppEventsHelper
import com.google.android.ump.UserMessagingPlatform
import app.permission.SystemThemeDialog
import app.analytics.ParameterObject
import app.offers.CacheSizeViewModel
import ui.events.CacheState
import java.util.List as Lists
import androidx.navigation.fragment.NavHostFragment as FragmentNavigation
import app.ads.AdsCacheManager
import app.events.AppEventBus

// Handles the clicks of the settings screen; index selects which button was pressed.
class SettingsClickListener(
    private val fragment: SettingsFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                // The flag is raised before navigateUp, so it is already set when navigation
                // happens.
                AdsCacheManager.suppressed = true
                FragmentNavigation.findNavController(fragment).navigateUp()
            }

            9 -> {
                val helper = (fragment.viewModel as CacheSizeViewModel).utils
                helper.openUrl(fragment.hostActivity, "https://publisher.example/terms-and-conditions-ringtones/")
                fragment.appEventsHelper.logEvent2(Lists.of(AppEventsHelper.AnalyticsType.Firebase),
                    false,
                    "ui_settings_cl",
                    ParameterObject("settings_button", "terms_of_use"))
            }

            2 -> {
                // The stored form is cleared and visibility refreshed first, so the screen
                // reflects that no form is held while the new load runs; the load listener later
                // stores and shows the form, or refreshes again on failure.
                BaseApplication.consentForm = null
                fragment.updateNotificationVisibility()
                // Two separate ConsentFormLoadListener instances serve as the success and failure
                // callbacks, and both route back to the same fragment.
                UserMessagingPlatform.loadConsentForm(
                    fragment.requireContext().applicationContext,
                    ConsentFormLoadListener(fragment),
                    ConsentFormLoadListener(fragment)
                )
            }

            3 -> {
                // A new dialog is created on every click and shown on the child fragment manager
                // under the SystemThemeDialog tag.
                val dialog = SystemThemeDialog()
                dialog.show(fragment.childFragmentManager,
                    DialogTags.SystemThemeDialog.toString())
            }

            4 -> {
                try {
                    // NavController throws if this action is not valid from the current
                    // destination; such an error is swallowed and the click does nothing.
                    FragmentNavigation.findNavController(fragment).navigate(R.id.action_settingsFragment_to_languagesFragment, null, null)
                } catch (_: Exception) {
                }
            }

            5 -> {
                val eventBus = fragment.appEventBus.value as AppEventBus
                // postValue can be called from any thread and hands CLEAR to observers of
                // homeNavigationEvent on the main thread; if several posts happen before delivery,
                // only the last is delivered.
                eventBus.homeNavigationEvent.postValue(CacheState.CLEAR)
            }

            6 -> {
                val activity = fragment.hostActivity
                try {
                    // The first attempt targets the Play Store app by package; if no activity
                    // handles it, startActivity throws and the web listing is tried instead.
                    val i = Intent(Intent.ACTION_VIEW)
                    i.setPackage("com.android.vending")
                    i.data = Uri.parse("market://details?id=com.animalsounds.natureringtoneapp")
                    activity.startActivity(i)
                } catch (e: Exception) {
                    // If the browser fallback also fails, the click is silently dropped.
                    try {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.animalsounds.natureringtoneapp")))

                    } catch (_: Exception) {
                    }
                }
                // Logged whether or not either launch succeeded.
                fragment.appEventsHelper.logEvent2(Lists.of(AppEventsHelper.AnalyticsType.Firebase),
                    false,
                    "ui_settings_cl",
                    ParameterObject("settings_button", "rate"))
            }

            7 -> {
                val activity = fragment.hostActivity
                // A plain-text share that uses the settings_share string as both the subject and
                // the chooser title, so the user picks the target app on every share.
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.resources.getString(R.string.settings_share))
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/dev?id=DEVELOPER_ID")
                activity.startActivity(Intent.createChooser(shareIntent,
                    activity.resources.getString(R.string.settings_share)))
                fragment.appEventsHelper.logEvent2(Lists.of(AppEventsHelper.AnalyticsType.Firebase),
                    false,
                    "ui_settings_cl",
                    ParameterObject("settings_button", "share"))
            }

            1 -> {
                val activity = fragment.hostActivity
                // This is the same two-step launch as rating: the Play Store app first, then the
                // same address without the package restriction.
                try {
                    val i = Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"))
                    i.setPackage("com.android.vending")
                    activity.startActivity(i)
                } catch (e: Exception) {
                    try {
                        activity.startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")))

                    } catch (_: Exception) {
                    }
                }
                // Logged whether or not either launch succeeded.
                fragment.appEventsHelper.logEvent2(Lists.of(AppEventsHelper.AnalyticsType.Firebase),
                    false,
                    "ui_settings_cl",
                    ParameterObject("settings_button", "more_apps"))
            }

            else -> {
                // Index 8, and any index not matched above, ends here and opens the privacy policy
                // page.
                val helper = (fragment.viewModel as CacheSizeViewModel).utils
                helper.openUrl(fragment.hostActivity, "https://publisher.example/privacy-policy-for-free-apps/")
                fragment.appEventsHelper.logEvent2(Lists.of(AppEventsHelper.AnalyticsType.Firebase),
                    false,
                    "ui_settings_cl",
                    ParameterObject("settings_button", "privacy_policy"))
            }
        }
    }
}
