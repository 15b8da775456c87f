/*
 * Holds the state of one interstitial or rewarded video ad: the current AdHandle, a timestamp, a
 * RwInterstitialVideoState and a LiveData of AdEvent values. The properties below are only alias
 * names that read and write these same fields, so a value set through either name is seen through
 * both.
 */
package app.ads

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import ads.callbacks.AdHandle
import app.activity.ActivityHolder
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import app.deeplink.MediaUtils
import prefs.SharedPrefsManager
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads_admob.video.RwInterstitialVideoState

class AdsManager(val context: Context,
                 val utils: MediaUtils,
                 val adsRevenueHelper: AdsRevenueHelper,
                 val remoteConfigHelper: RemoteConfigStore,
                 val sharedPrefsManager: SharedPrefsManager,
                 val appEventsHelper: AnalyticsTracker,
                 val activityHolder: ActivityHolder)
{
    var adHandle: AdHandle? = null
    var timestamp: Long = 0
    /**
     * Starts as NoFill, so readers see that state until something assigns another one.
     */
    var adState: RwInterstitialVideoState = RwInterstitialVideoState.NoFill
    val stateLiveData = MutableLiveData<AdEvent?>()

    /** The names the result observer and the screens use for the fields above. */
    var adConfig: AdHandle?
        get() = adHandle
        set(value) { adHandle = value }
    var stateTime: Long
        get() = timestamp
        set(value) { timestamp = value }
    var state: RwInterstitialVideoState
        get() = adState
        set(value) { adState = value }
    /**
     * These three getters return the same LiveData instance, so a value posted through any of them
     * reaches observers of all three.
     */
    val rewardEvent get() = stateLiveData
    val rewardState get() = stateLiveData
    val createdLiveData get() = stateLiveData
    /**
     * Each read builds a new Flow over the same LiveData, so collectors get the values posted
     * through the names above.
     */
    val videoAdState get() = stateLiveData.asFlow()
}

/**
 * AdStatus is just another name for RwInterstitialVideoState, so the two can be used in place of
 * each other.
 */
typealias AdStatus = RwInterstitialVideoState
