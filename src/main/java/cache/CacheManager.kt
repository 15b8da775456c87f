package cache

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.MutableLiveData
import com.landetor.core.usersettings.UserSettings.SystemThemeType
import prefs.SharedPrefsManager

/**
 * The user's settings: the theme choice and the cache-cleared and language-changed signals that
 * the settings screens observe.
 */
class CacheManager(val prefsManager: SharedPrefsManager, context: Context) {
    /** The stored night mode: AppCompatDelegate's MODE_NIGHT_NO, _YES or _FOLLOW_SYSTEM (-1). */
    val themeValue: Int get() = prefsManager.prefs.getInt(THEME_KEY, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    val themeSelection = MutableLiveData<Any?>(themeTypeOf(themeValue))

    fun setSystemTheme(type: SystemThemeType) {
        val mode = when (type) {
            SystemThemeType.Light -> AppCompatDelegate.MODE_NIGHT_NO
            SystemThemeType.Dark -> AppCompatDelegate.MODE_NIGHT_YES
            SystemThemeType.SystemDefault -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        prefsManager.prefs.edit().putInt(THEME_KEY, mode).apply()
        themeSelection.postValue(type)
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    companion object {
        const val THEME_KEY = "SYSTEM_THEME_KEY"

        /** True once the image and player caches have been removed. */
        @JvmField val cacheState = MutableLiveData<Boolean>()
        @JvmField val cleared = cacheState

        /** True when the user picked a language other than the stored one. */
        @JvmField val stateFlag = MutableLiveData<Boolean>()

        fun themeTypeOf(mode: Int): SystemThemeType = when (mode) {
            AppCompatDelegate.MODE_NIGHT_NO -> SystemThemeType.Light
            AppCompatDelegate.MODE_NIGHT_YES -> SystemThemeType.Dark
            else -> SystemThemeType.SystemDefault
        }
    }
}
