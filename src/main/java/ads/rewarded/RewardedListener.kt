/*
 * Handles reward and paid-event callbacks from a rewarded ad for its RewardedManager. An earned
 * reward only raises the manager's rewardEarned flag. Each paid event passes the micros value to
 * the revenue helper and logs two analytics events against the rewarded-video unit id.
 */
package ads.rewarded

import app.analytics.ParameterObject
import app.analytics.AnalyticsTracker.AnalyticsType
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

class RewardedListener(val manager: RewardedManager) :
        OnUserEarnedRewardListener, OnPaidEventListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        manager.rewardEarned = true
    }

    override fun onPaidEvent(adValue: AdValue) {
        adValue.let {
            // Both revenue calls get the same micros amount; only the second also gets the
            // precision type.
            manager.revenueHelper.recordRevenue(it.valueMicros.toDouble())
            manager.revenueHelper.reportAdRevenue(it.precisionType, it.valueMicros.toDouble())
            manager.appEventsHelper.logPaidAdImpression(
                it.valueMicros.toString(), it.currencyCode, it.precisionType.toString(),
                manager.remoteConfig.resolveNativeConfig().adIds.rewradedVideoId,
                manager.rewardedAd?.responseInfo?.mediationAdapterClassName.toString()
            )
            // The value is converted from micros to currency units here, so 25000 micros gives
            // 0.025; the paid-impression call above gets the raw micros string.
            manager.appEventsHelper.logEvent2(
                listOf(AnalyticsType.Firebase), false, "paid_ad_impression_new",
                ParameterObject("ad_format", "rewarded_video"),
                ParameterObject("ad_unit_id", manager.remoteConfig.resolveNativeConfig().adIds.rewradedVideoId),
                ParameterObject("ad_placement", "cat_unlock"),
                ParameterObject("value", it.valueMicros.toDouble() / 1000000)
            )
        }
    }
}
