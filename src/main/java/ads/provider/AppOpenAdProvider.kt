package ads.provider

import android.app.Activity

/**
 * An app-open ad loader (AdMob or Yandex, chosen in AppAdsLifecycleManager.initAdManagers). The
 * app going to the background (onPause) fetches the ad that the next resume may show.
 */
interface AppOpenAdProvider {
    fun loadAd()

    fun isAdAvailable(): Boolean

    fun showAd(currentActivity: Activity)

    fun release()

    fun onPause() = loadAd()
}
