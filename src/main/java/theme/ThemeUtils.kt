package theme

import android.content.Context
import app.theme.ThemeTypes
import cache.CacheManager
import prefs.SharedPrefsManager

object ThemeUtils {
    /** The theme the user chose, as stored by CacheManager.setSystemTheme. */
    fun getSelectedTheme(context: Context) =
        ThemeTypes.fromValue(SharedPrefsManager(context).prefs.getInt(CacheManager.THEME_KEY, -1))
}
