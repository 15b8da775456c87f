package app.ads

import androidx.lifecycle.MutableLiveData

/** The rewarded-ad event stream; the activity resets it to NoEvent after each dialog event. */
object RewardedAd {
    @JvmField val rewardAdEvent = MutableLiveData<Any>()
}

/** No rewarded-ad event pending. */
object NoEvent
