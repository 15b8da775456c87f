/*
 * Lets the user choose a light, dark or system-default theme. The stored value is mapped to a
 * radio button, which is pre-checked, and only then is ThemeRadioListener attached to save a new
 * choice. The settings object is injected through the Hilt entry point and handed to the view
 * model, which the listener reads back.
 */
package app.permission

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.viewModels
import com.animalsounds.natureringtoneapp.R
import com.landetor.core.usersettings.UserSettings.SystemThemeType
import app.di.factory.AppDependencies
import dagger.hilt.EntryPoints
import app.fragment.BindingFragment
import app.di.factory.SingletonComponentImpl
import cache.CacheManager
import app.theme.ThemeTypes
import app.ui.binding.ThemeChoiceBaseBinding as SystemThemeBinding
import app.offers.CacheSizeViewModel as SystemThemeViewModel

class SystemThemeDialog : BindingFragment<SystemThemeBinding, SystemThemeViewModel>(R.layout.dialog_system_theme) {
    companion object {
        const val sysTwo = 0
    }

    lateinit var userSettings: CacheManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpViewModel()
        viewBinding.cancelButton.setOnClickListener {
            dismiss()
        }
        // Maps the stored type to a radio index in two steps: Dark gives 2, then index 1, while
        // SystemDefault or an unknown value ends at index 2. This relies on the group's children
        // being ordered light, dark, system default.
        val themeType = ThemeTypes.fromValue(viewModel.userSettings.themeValue)
        val theme = when (themeType) {
            SystemThemeType.Light -> 1
            SystemThemeType.Dark -> 2
            SystemThemeType.SystemDefault, null -> -1
        }
        val btnIndex = when (theme) {
            1 -> 0
            2 -> 1
            else -> 2
        }

        (viewBinding.radioGroup.getChildAt(btnIndex) as RadioButton).isChecked = true
        // Attached after pre-checking, so the initial check neither saves the theme nor recreates
        // the activity.
        viewBinding.radioGroup.setOnCheckedChangeListener(ThemeRadioListener(this))
    }

    override fun injectDependencies() {
        val dependencies = EntryPoints.get(requireActivity().application, AppDependencies::class.java)
        ((dependencies as SingletonComponentImpl).userSettingsProvider.get() as CacheManager).let {
            userSettings = it
        }
    }

    fun setUpViewModel() {
        val sysViewModel: SystemThemeViewModel by viewModels()
        viewModel = sysViewModel
        viewModel.userSettings = userSettings
        viewBinding.viewModel = viewModel
    }
}
