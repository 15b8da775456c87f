package offers

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.animalsounds.natureringtoneapp.R
import app.config.RemoteConfigStore
import app.deeplink.AppUtils
import app.deeplink.MediaUtils
import app.iap.BillingManager
import app.permission.RewardedCountDownTimer
import prefs.SharedPrefsManager

/**
 * The one-time special offer: it starts once (its start time is stored), runs for the remote
 * offer_duration in hours (24, with offer_reset 72) and then ends for good. While it runs, a countdown posts the time left
 * ("HH:MM:SS") once a second. Premium users never get it.
 */
class SpecialOfferController(
    val context: Context,
    val remoteConfigHelper: RemoteConfigStore,
    val prefsManager: SharedPrefsManager,
    val inappHelper: BillingManager,
    val utils: MediaUtils
) {
    val startTimeKey = "SPECIAL_OFFER_START_TIME"

    val durationSeconds: Long
        get() = remoteConfigHelper.getPurchaseOffersConfiguration().offer_duration.toLong() * 60 * 60

    /** The offer's state; timerLive is the same stream. */
    val state = MutableLiveData(OfferState.NOT_STARTED)
    val timerLive get() = state
    val loadingState: OfferState? get() = state.value

    /** The time left as "HH:MM:SS"; offerLive is the same stream. */
    val timeLeftText = MutableLiveData<String>()
    val offerLive get() = timeLeftText

    /** Fires with the new state on every change of the offer's state. */
    val offerActiveState = MutableLiveData<OfferState>()

    /** The countdown as shown on buttons: special_offer_timer with {TIMER} filled in. */
    val offerUnactiveState: LiveData<String> = timeLeftText.map {
        context.getString(R.string.special_offer_timer).replace("{TIMER}", it)
    }

    var countDownTimer: CountDownTimer? = null

    fun setState(newState: OfferState) = updateState(newState)

    fun updateState(newState: OfferState) {
        state.postValue(newState)
        offerActiveState.postValue(newState)
    }

    /** Starts the offer once; later calls only resume the countdown of a running offer. */
    fun startOffer() {
        if (AppUtils.isUserPremium(context)) return
        if (!prefsManager.prefs.contains(startTimeKey)) {
            prefsManager.prefs.edit().putLong(startTimeKey, System.currentTimeMillis()).apply()
        }
        refresh()
    }

    fun show(type: SpecialOfferType) {
        if (type == SpecialOfferType.ONE_TIME_SPECIAL_OFFER) startOffer()
    }

    /** Works out the state from the stored start time and (re)starts the countdown if it runs. */
    fun refresh() {
        if (!prefsManager.prefs.contains(startTimeKey)) return
        val elapsed = System.currentTimeMillis() - prefsManager.prefs.getLong(startTimeKey, 0L)
        val left = durationSeconds * 1000 - elapsed
        countDownTimer?.cancel()
        countDownTimer = null
        if (left <= 0 || AppUtils.isUserPremium(context)) {
            updateState(OfferState.ENDED)
            return
        }
        updateState(OfferState.IN_PROGRESS)
        countDownTimer = RewardedCountDownTimer(this, left, 1).also { it.start() }
    }
}
