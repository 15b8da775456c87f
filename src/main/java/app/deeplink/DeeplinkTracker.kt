/*
 * Registers a DeeplinkPrefsListener on the deferred deeplink preferences file when built, so
 * changes there reach gAdsHelper.
 */
package app.deeplink

import android.content.Context
import android.content.SharedPreferences

class DeeplinkTracker(injectedContext: Context) {

    /**
     * Must be assigned before a deeplink change arrives, or the listener's access throws.
     */
    lateinit var gAdsHelper: InstallCampaignStore

    // Kept as a field because SharedPreferences only holds its listeners weakly.
    private val prefsListenerReference: SharedPreferences.OnSharedPreferenceChangeListener

    init {
        val prefs = injectedContext.getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE)
        prefsListenerReference = DeeplinkPrefsListener(this)
        prefs.registerOnSharedPreferenceChangeListener(prefsListenerReference)
    }

}
