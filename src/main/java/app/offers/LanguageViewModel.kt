/*
 * Reads the saved language choice from shared preferences, falling back to AppUtils's chosen
 * language; both lateinit fields must be set before calling.
 */
package app.offers

import android.content.Context
import androidx.lifecycle.ViewModel
import app.deeplink.AppUtils
import prefs.SharedPrefsManager

class LanguageViewModel : ViewModel() {

    lateinit var sharedPrefsManager: SharedPrefsManager
    lateinit var context: Context

    fun readChosenLanguage(): String {
        return sharedPrefsManager.prefs
            .getString("CHOSEN_LANGUAGE_KEY", AppUtils.getChosenLanguage(context)).toString()
    }
}
