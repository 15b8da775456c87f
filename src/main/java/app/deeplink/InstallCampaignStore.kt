/*
 * Persists the install campaign id under a fixed key in the manager's preferences; prefsManager
 * exposes that same manager.
 */
package app.deeplink

import android.content.Context
import prefs.SharedPrefsManager

class InstallCampaignStore(private val sharedPrefsManager: SharedPrefsManager, injectedContext: Context) {
    val prefsManager: SharedPrefsManager get() = sharedPrefsManager

    fun saveCampaignId(installCampaignId: String?) {
        sharedPrefsManager.sharedPreferences.edit().putString("USER_GA_INSTALL_CAMPAIGN_ID", installCampaignId).apply()
    }

}
