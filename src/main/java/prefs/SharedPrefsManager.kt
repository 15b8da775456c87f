package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's main preferences file (named after the package, as AppUtils and the other direct
 * readers open it). Callers reach it as prefs, preferences or sharedPreferences: one file.
 */
class SharedPrefsManager(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    val preferences: SharedPreferences get() = prefs
    val sharedPreferences: SharedPreferences get() = prefs
}
