package rewarded

import androidx.lifecycle.MutableLiveData

/**
 * A rewarded video loader (AdMob: ads.rewarded.RewardedManager, Yandex: RewardedAdManager), held
 * by app.ads.AdsManager. stateLiveData carries app.ads.AdEvent values.
 */
interface NativeAdWrapper {
    var lastShowTime: Long
    val stateLiveData: MutableLiveData<Any>

    fun loadAd()

    fun canShow(): Boolean

    fun show()

    fun isAdReady() = canShow()

    fun showAd() = show()

    fun destroy()
}
