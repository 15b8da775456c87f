/*
 * Counts down once per second for one of two owners chosen by type: a RewardedInterstitialDialog
 * for type 0, otherwise a SpecialOfferController, with cdtOwner cast to match. For the dialog,
 * each tick stores the remaining time on the dialog and shows whole seconds, and the finish shows
 * a loaded rewarded interstitial before dismissing. For the offer, each tick recomputes time left
 * from a start time kept in preferences and posts it as HH:MM:SS, and the finish marks the offer
 * ENDED.
 */
package app.permission

import android.os.CountDownTimer
import ads.rewarded.RwInterstitialListener
import app.ads.appopen.FullScreenAdCallback
import offers.OfferState
import offers.SpecialOfferController
import app.ui.binding.RewardAdBinding
import util.Clock
import com.landetor.core.ads_admob.video.RwInterstitialVideoState
import com.landetor.core.firebase.json.dataclasses.AdsCap

// Type 0 drives the rewarded-interstitial dialog countdown, any other type the special offer countdown.
class RewardedCountDownTimer(val cdtOwner: Any, millisInFuture: Long, val type: Int) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        when (type) {
            0 -> {
                val dialog = cdtOwner as RewardedInterstitialDialog
                // Stored so the dialog can save it and restart from this point after a pause.
                dialog.remainingMillis = millisUntilFinished
                // Adding one rounds up, so 2400 ms left shows 3.
                val secondsRemaining = (millisUntilFinished / 1000) + 1
                val binding = dialog.viewBinding as RewardAdBinding
                binding.remainingTime.text = if (secondsRemaining > 0) secondsRemaining.toString() else ""
            }

            else -> {
                val controller = cdtOwner as SpecialOfferController
                val flow = controller.timeLeftText
                val now = System.currentTimeMillis()
                // Time left comes from the wall clock and the saved start time, not from
                // millisUntilFinished, and a missing start key counts from 0.
                val elapsedMillis = now - controller.prefsManager.prefs.getLong(controller.startTimeKey, 0L)
                val timeLeftMillis = controller.durationSeconds * 1000 - elapsedMillis

                val hours = (timeLeftMillis / (1000 * 60 * 60)).toString()
                val minutes = (timeLeftMillis / (1000 * 60) % 60).toString()
                val seconds = (timeLeftMillis % (1000 * 60) / 1000).toString()

                // Pads each part to two digits: 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and
                // 5 seconds, so "01:02:05".
                val formattedText = buildString {
                    append(if (hours.length == 1) "0$hours" else hours)
                    append(":")
                    append(if (minutes.length == 1) "0$minutes" else minutes)
                    append(":")
                    append(if (seconds.length == 1) "0$seconds" else seconds)
                }

                flow.postValue(formattedText)
            }
        }
    }

    override fun onFinish() {
        when (type) {
            0 -> {
                val dialog = cdtOwner as RewardedInterstitialDialog
                val helper = dialog.rewardedHelper

                // The ad is shown only when it is present and Loaded, and the dialog is dismissed
                // in every case.
                if (helper.interstitialAd != null && helper.videoState == RwInterstitialVideoState.Loaded) {
                    helper.rewardEarned = false

                    helper.interstitialAd?.fullScreenContentCallback = FullScreenAdCallback(helper, 2)

                    val cap = AdsCap(
                            AdsCap.AdCapType.REWARDED_INTERSTITIAL,
                            helper::getMaxNumOfImpressions,
                            helper.sharedPrefs
                    )

                    if (helper.interstitialAd != null) {
                        // The show time and the impression count are recorded before show is
                        // called.
                        helper.lastShowTimeMillis = Clock.currentTimeMillis()
                        cap.incrementNumberOfImpressions()
                        helper.interstitialAd?.show(helper.activityHolder.currentActivity()!!, RwInterstitialListener(helper))
                    } else {
                        helper.videoState = RwInterstitialVideoState.NoFill
                    }
                }

                dialog.dismiss()
            }
            else -> {
                val controller = cdtOwner as SpecialOfferController
                controller.updateState(OfferState.ENDED)
            }
        }
    }
}
