/*
 * Routes a LiveData update to one of five handlers chosen by kind, casting owner and value to the
 * types that handler expects. Kind 0 is the notification scheduler, 1 the settings fragment, 2 the
 * navigator, 3 the ringtone dialog, and anything else AdsManager. A mismatched owner or value type
 * throws at the cast.
 */
package app.notify

import android.widget.Toast
import androidx.lifecycle.Observer
import ads.callbacks.AdHandle
import app.ads.AdClosed
import app.ads.AdEvent
import app.ads.AdLoaded
import app.ads.AdLoading
import app.ads.AdNoFill
import com.landetor.core.ads_admob.video.RwInterstitialVideoState as AdStatus
import app.ads.AdsManager
import app.ads.CategoryUnlockState
import app.ui.binding.SettingsBinding
import app.di.factory.PlacementOne
import app.di.factory.PlacementTwo
import app.main.ui.ModuleNavigator
import app.player.ui.ExternalRingtoneDialog
import ui.events.ActivateGlobalInappOffer
import ui.events.ActivateGlobalInappOfferFromBottom
import ui.events.HomeNavigationEventType
import com.animalsounds.natureringtoneapp.R
import com.landetor.classes.notifications.NotificationType
import com.landetor.classes.ui.fragment.SettingsFragment
import com.landetor.core.usersettings.UserSettings
import androidx.navigation.Navigation
import java.util.Calendar

/**
 * [Observer] shared by several owners; [kind] selects which owner's update logic runs.
 */
class ResultObserver(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 is the observer registered in NotificationScheduler's init.
                val scheduler = owner as NotificationScheduler
                // A null value fails the Boolean cast. True schedules the grace-period alarm for
                // the current time, so it fires right away.
                if (value as Boolean) scheduler.scheduleNotification(Calendar.getInstance(), NotificationType.SUBS_GRACE_PERIOD.id)
            }
            1 -> {
                val fragment = owner as SettingsFragment
                // Null and any unlisted theme fall to else and show the default label, the same as
                // SystemDefault.
                val type = value as UserSettings.SystemThemeType?
                when (type) {
                    UserSettings.SystemThemeType.SystemDefault -> {
                        (fragment.binding as SettingsBinding).themeChoice.text =
                            fragment.requireContext().getString(R.string.dialog_theme_default)
                    }
                    UserSettings.SystemThemeType.Dark -> {
                        (fragment.binding as SettingsBinding).themeChoice.text =
                            fragment.requireContext().getString(R.string.dialog_theme_dark)
                    }
                    UserSettings.SystemThemeType.Light -> {
                        (fragment.binding as SettingsBinding).themeChoice.text =
                            fragment.requireContext().getString(R.string.dialog_theme_light)
                    }
                    else -> {
                        (fragment.binding as SettingsBinding).themeChoice.text =
                            fragment.requireContext().getString(R.string.dialog_theme_default)
                    }
                }
            }
            2 -> {
                val nav = owner as ModuleNavigator
                val event = value as HomeNavigationEventType
                // The purchase helper is disconnected before navigating, on every event. Events of
                // other types navigate nowhere but still update the title.
                nav.purchaseHelper?.disconnect()
                val ctx = nav.activity
                when (event) {
                    is ActivateGlobalInappOffer -> Navigation.findNavController(ctx, R.id.nav_host_fragment).navigate(PlacementOne(event.placement))
                    is ActivateGlobalInappOfferFromBottom -> Navigation.findNavController(ctx, R.id.nav_host_fragment).navigate(PlacementTwo(event.placement))
                }
                nav.updateTitle()
            }
            3 -> {
                val dialog = owner as ExternalRingtoneDialog
                // The cast only checks the type, and the error toast shows for both true and
                // false.
                value as Boolean
                Toast.makeText(
                    dialog.requireContext(),
                    dialog.requireContext().getString(R.string.error_loading_bio_feed),
                    Toast.LENGTH_SHORT,
                ).show()
            }
            else -> {
                val ads = owner as AdsManager
                // The state is posted before the timestamp read. If the handle or loadedAt is
                // null, !! throws after the new state is already on stateLiveData, and adState is
                // left unchanged.
                val event = value as AdEvent?
                ads.stateLiveData.setValue(event)
                ads.timestamp = (ads.adHandle as AdHandle?)?.loadedAt!!
                // CategoryUnlockState maps to Reworded. Events of other types, and null, keep the
                // previous adState.
                when (event) {
                    is AdLoaded -> ads.adState = AdStatus.Loaded
                    is CategoryUnlockState -> ads.adState = AdStatus.Reworded
                    is AdClosed -> ads.adState = AdStatus.Closed
                    is AdLoading -> ads.adState = AdStatus.Loading
                    is AdNoFill -> ads.adState = AdStatus.NoFill
                    else -> {}
                }
            }
        }
    }
}
