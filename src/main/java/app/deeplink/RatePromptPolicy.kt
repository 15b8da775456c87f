/*
 * Decides whether to show a rating prompt by checking, in order, location, install age, session
 * count and a stored permission flag; the first failing check returns false.
 */
package app.deeplink

import android.content.Context
import android.content.SharedPreferences
import com.landetor.core.utils.RateHelper.RateLocation
import prefs.SharedPrefsManager

class RatePromptPolicy(private val sharedPrefsManager: SharedPrefsManager, context: Context) {
    fun shouldShowRateDialog(context: Context, rateLocation: RateLocation) = shouldShowRatePrompt(context, rateLocation)

    fun shouldShowRatePrompt(context: Context, rateLocation: RateLocation): Boolean {
        // Only the set-as location can show the prompt.
        var validLocation = false
        when (rateLocation) {
            RateLocation.SET_AS -> validLocation = true
            else -> validLocation = false
        }
        if (!validLocation) return false

        // Install age is the stopwatch's elapsed seconds plus a stored base, so at least 45 are
        // needed.
        if (AppUtils.getInstallAgeSeconds() < 45) {
            return false
        }

        // Don't show the rating dialog to users with fewer than 3 sessions.
        val numOfSessions = sharedPrefsManager.sharedPreferences.getInt("NUM_OF_SESSIONS_PREFS_KEY", 0)
        if (numOfSessions < 3) {
            return false
        }

        val mainPrefs: SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        // Session count comes from the manager's preferences but this flag from the package-named
        // file; an unset flag allows the prompt.
        return mainPrefs.getBoolean("RATE_ALLOWED_PREFS_KEY", true)
    }

}
