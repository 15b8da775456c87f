package com.landetor.classes

import androidx.appcompat.app.AppCompatDelegate
import app.di.factory.HiltBaseApplication
import cache.CacheManager
import prefs.SharedPrefsManager
import com.google.android.ump.ConsentForm

/**
 * The application class (manifest android:name): HiltBaseApplication builds the singleton
 * component. It keeps the loaded consent form for the settings screen.
 */
class BaseApplication : HiltBaseApplication() {
    override fun onCreate() {
        super.onCreate()
        // The theme chosen in settings (CacheManager.setSystemTheme) holds from the start.
        AppCompatDelegate.setDefaultNightMode(SharedPrefsManager(this).prefs.getInt(CacheManager.THEME_KEY, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM))
    }

    companion object {
        /** Set when ConsentActivity or the settings screen loads a consent form, cleared before settings loads another. */
        @JvmStatic
        var consentForm: ConsentForm? = null
    }
}
