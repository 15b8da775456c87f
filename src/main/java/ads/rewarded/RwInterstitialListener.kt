/*
 * Listens to a rewarded interstitial ad. An earned reward sets the manager's rewardEarned flag.
 * Each paid event records the micros value with the revenue helper and logs a paid-impression
 * event.
 */
package ads.rewarded

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

class RwInterstitialListener(val manager: RewardedInterstitialManager) :
        OnUserEarnedRewardListener, OnPaidEventListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        manager.rewardEarned = true
    }

    override fun onPaidEvent(adValue: AdValue) {
        adValue.let {
            manager.revenueHelper.recordRevenue(it.valueMicros.toDouble())
            manager.revenueHelper.reportAdRevenue(it.precisionType, it.valueMicros.toDouble())
            // Unlike the rewarded-video listener, this makes only one analytics call. The adapter
            // class name becomes the string "null" when the manager holds no ad.
            manager.appEventsHelper.logPaidAdImpression(
                it.valueMicros.toString(),
                it.currencyCode,
                it.precisionType.toString(),
                manager.remoteConfig.resolveNativeConfig().adIds.rewardedInterstititalID,
                manager.interstitialAd?.responseInfo?.mediationAdapterClassName.toString()
            )
        }
    }
}
