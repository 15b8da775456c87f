/*
 * Saves the theme picked in SystemThemeDialog's radio group, then recreates the activity so the
 * theme takes effect and closes the dialog; any id other than light or dark means system default.
 */
package app.permission

import android.widget.RadioGroup
import com.animalsounds.natureringtoneapp.R
import com.landetor.core.usersettings.UserSettings.SystemThemeType

class ThemeRadioListener(val triOwner: SystemThemeDialog) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val systemThemeType = when (checkedId) {
            R.id.lightRadioBtn -> SystemThemeType.Light
            R.id.darkRadioBtn -> SystemThemeType.Dark
            else -> SystemThemeType.SystemDefault
        }
        triOwner.viewModel.userSettings.setSystemTheme(systemThemeType)
        triOwner.requireActivity().recreate()
        triOwner.dismiss()
    }

}
