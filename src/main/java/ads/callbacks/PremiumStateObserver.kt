/*
 * Relays LiveData emissions into AppAdsLifecycleManager, with kind selecting the handling. Kinds 0
 * and 1 copy banner or native state changes into the owner's live data. Any other kind treats the
 * value as the premium flag, tears down loaded ads when it is true, and always persists it.
 */
package ads.callbacks

import androidx.core.content.edit
import androidx.lifecycle.Observer
import app.ads.loader.BannerStateChanges
import app.nativeads.NativeStateChanges
import rewarded.NativeAdWrapper

/**
 * Observer that, depending on kind, forwards state changes to the owner's live data
 * or, for premium status changes, destroys the held ads and stores the status.
 */
class PremiumStateObserver(
    val owner: AppAdsLifecycleManager,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val bannerStateChanges = value as BannerStateChanges?
                owner.nativeStateLiveData.value = bannerStateChanges
            }

            1 -> {
                val nativeStateChange = value as NativeStateChanges?
                owner.interstitialStateLiveData.value = nativeStateChange
            }

            else -> {
                // A null emission throws here, because the cast is to a non-null Boolean.
                val isUserPremium = value as Boolean
                // Ads are released only on becoming premium; a false value just records the flag
                // and reloads nothing.
                if (isUserPremium) {
                    owner.nativeAdManager.activeAds.forEach { it.clearAd() }
                    owner.interstitialHelper.activeAds.forEach {
                        it.destroy()
                    }
                    owner.appOpenAdManager.adLoader?.release()
                    (owner.rewardedVideoManager.adHandle as NativeAdWrapper?)?.destroy()
                    owner.bannerAdManager.banners.forEach { it.destroy() }
                    owner.rewardedInterstitialHelper.interstitialAd = null
                }
                // Runs for both true and false; throws if the preferences manager or its
                // preferences are null.
                owner.utils.prefsManager?.preferences!!.edit {
                    putBoolean(
                        "USER_IS_PREMIUM_PREFS_KEY",
                        isUserPremium,
                    )
                }
            }
        }
    }
}
