package nativead

import androidx.lifecycle.MutableLiveData
import com.landetor.core.ads.nativeads.NativeAdState
import com.landetor.core.ads.nativeads.interfaces.NativeAdPlacement

/**
 * A native ad slot (AdMob: app.nativead.NativeAdLoader2, Yandex: BaseNativeAdController) as the
 * native ad loader and AppAdsLifecycleManager drive it.
 */
interface BaseNativeAd {
    val nativeAdId: String
    val stateLiveData: MutableLiveData<NativeAdState>
    var state: NativeAdState
    var placement: NativeAdPlacement

    fun loadAd()

    fun clearAd()

    /** Builds the ad view again from the held ad, e.g. for a recreated activity. */
    fun populateAdView()

    fun getRefreshIntervalMs(): Int

    /** Whether an impression or a return from the advertiser fetches the next ad. */
    fun isAutoReload(): Boolean

    /** An opened ad (the user went to the advertiser) is reloaded only where this says so. */
    fun isReloadableAfterOpen(): Boolean = false

    fun handleOpened() {}
}
