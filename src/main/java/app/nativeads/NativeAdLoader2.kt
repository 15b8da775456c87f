/*
 * Keeps a list of native ads, with no two sharing a nativeAdId, and starts their loads. New ads
 * are observed through AdStateForwarder when first added. loadAds allows at most one load start
 * per 2000 ms. A blocked ad goes into pendingAds, and a coroutine on Dispatchers.Main retries
 * those ads after 3000 ms. The ads, nativeAds and loadedAds getters all return the same activeAds
 * list.
 */
package app.nativeads

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.activity.ActivityHolder
import app.ads.loader.AdStateForwarder
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import app.deeplink.MediaUtils
import nativead.BaseNativeAd
import ads.callbacks.AdHandle
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.ads.nativeads.NativeAdState
import com.landetor.core.ads.nativeads.interfaces.NativeAdPlacement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NativeAdLoader2(
    val remoteConfigHelper: RemoteConfigStore,
    val adsRevenueHelper: AdsRevenueHelper,
    val appEventsHelper: AnalyticsTracker,
    val utils: MediaUtils,
    val mainActivityHolder: ActivityHolder
) {
    val activeAds = ArrayList<BaseNativeAd>()
    val ads get() = activeAds
    val nativeAds get() = activeAds
    val pendingAds = ArrayList<BaseNativeAd>()
    var loadJob: Job? = null

    val mainActivity: AppCompatActivity get() = mainActivityHolder.getActivity()

    val statusLiveData = MutableLiveData<NativeStateChanges>()

    // The names the pager builds its view-pager ads with.
    val remoteConfig get() = remoteConfigHelper
    fun adLoaderContext() = mainActivity
    val adSettings get() = adsRevenueHelper
    val adListener get() = appEventsHelper
    val adEvents get() = mainActivityHolder
    val loadedAds get() = activeAds

    /**
     * Starts 3000 ms in the past, so the first loadAds call clears the 2000 ms check.
     */
    var lastRequestTime = System.currentTimeMillis() - 3_000

    fun addAds(ads: ArrayList<BaseNativeAd>, placement: NativeAdPlacement) {
        ads.forEach {
            // Only ads whose nativeAdId is new are observed and added. loadAds then matches by id,
            // so for a duplicate the instance already in activeAds is the one that loads.
            if (activeAds.none { nativeAd -> nativeAd.nativeAdId == it.nativeAdId }) {
                it.stateLiveData.observeForever(AdStateForwarder(1, this, it))
                activeAds.add(it)
            }
        }
        loadAds(ads, placement)

    }

    fun loadAds(ads: List<BaseNativeAd>, placement: NativeAdPlacement) {
        activeAds.forEach { ad ->
            if (ads.any { it.nativeAdId == ad.nativeAdId }) {
                ad.placement = placement
                // The AdHandle cast is only evaluated for LOADED ads and throws if such an ad does
                // not implement it. Ads that are loading, or loaded and not expired, are skipped.
                if (ad.state != NativeAdState.IN_PROCESS_OF_LOADING &&
                    !(ad.state == NativeAdState.LOADED && !(ad as AdHandle).isExpired())
                ) {
                    if (ad.isReloadableAfterOpen() || ad.state != NativeAdState.OPENED)
                    {
                        // lastRequestTime is updated inside the loop, so one pass starts at most
                        // one load. Example: three eligible ads give one load and two queued.
                        if (lastRequestTime + 2000L > System.currentTimeMillis()) { // request time blocker
                            Log.i("test_optimization", "loading request blocked by min request time delay")
                            if(!pendingAds.contains(ad)){
                                pendingAds.add(ad)
                            }
                        } else {


                            lastRequestTime = System.currentTimeMillis()
                            try {
                                pendingAds.remove(ad)
                            } catch (ex: Exception) {
                            }

                            ad.loadAd()
                        }
                    }else{
                        ad.handleOpened()
                    }
                }
            }
        }
        // Each call cancels the previous retry job and, if ads are still pending, launches a new
        // one in a fresh scope. The retry passes a toList copy, so removals from pendingAds during
        // that run do not disturb the list being iterated.
        try {
            loadJob?.cancel(null)

            if (pendingAds.size > 0) {
                loadJob = CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                    delay(3_000)
                    loadAds(pendingAds.toList(), placement)
                }

            }
        } catch (e: Exception) {

        }
    }

}
