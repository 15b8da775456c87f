package app.theme

import cache.CacheManager
import com.landetor.core.usersettings.UserSettings.SystemThemeType

object ThemeTypes {
    /** The theme type of a stored night mode. */
    fun fromValue(value: Int): SystemThemeType? = CacheManager.themeTypeOf(value)
}
