/*
 * Saves the notifications switch state under NOTIFS_ON_KEY in shared preferences and sets the
 * switch back from the stored value. It then logs an opt-in or opt-out Firebase event under
 * ui_settings_cl.
 */
package app.entry

import android.widget.CompoundButton
import com.landetor.classes.ui.fragment.SettingsFragment
import app.analytics.AnalyticsTracker as AppEventsHelper
import app.analytics.ParameterObject
import app.offers.CacheSizeViewModel
import app.ui.binding.SettingsBindingBase
import java.util.List as Lists

class NotificationsCheckListener(private val fragment: SettingsFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val userSettings = (fragment.viewModel as CacheSizeViewModel).userSettings
        // apply() writes to disk asynchronously but updates the in-memory preferences immediately,
        // so the switch resync and the branch below already see the new value; setting the switch
        // to the value it already holds fires no further change callback.
        userSettings.prefsManager.preferences.edit().putBoolean("NOTIFS_ON_KEY", isChecked).apply()
        (fragment.viewBinding as SettingsBindingBase).notifSwitch.isChecked = (fragment.viewModel as CacheSizeViewModel).userSettings.prefsManager.preferences.getBoolean("NOTIFS_ON_KEY",
            true)
        if ((fragment.viewModel as CacheSizeViewModel).userSettings.prefsManager.preferences.getBoolean("NOTIFS_ON_KEY", true)) {
            fragment.appEventsHelper.logEvent2(Lists.of(AppEventsHelper.AnalyticsType.Firebase),
                false,
                "ui_settings_cl",
                ParameterObject("settings_button", "notf_optin"))
        } else {
            fragment.appEventsHelper.logEvent2(Lists.of(AppEventsHelper.AnalyticsType.Firebase),
                false,
                "ui_settings_cl",
                ParameterObject("settings_button", "notif-optout"))
        }
    }
}
