/*
 * Watches a preferences file for a deferred deeplink and, when it carries the install campaign
 * marker, hands its last path segment to the tracker's campaign store.
 */
package app.deeplink

import android.content.SharedPreferences
import android.net.Uri

class DeeplinkPrefsListener(private val deeplinkTracker: DeeplinkTracker) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if ("deeplink" == key) {
            val deeplink = sharedPreferences.getString(key, null)
            // A null value means the key is absent, so nothing is saved.
            if (deeplink != null) {
                // The install campaign id is the last path segment of the deferred deeplink.
                if (deeplink.contains("install_campaign_identifier")) {
                    val uri = Uri.parse(deeplink)
                    deeplinkTracker.gAdsHelper.saveCampaignId(uri.lastPathSegment)
                }
            }
        }
    }
}
