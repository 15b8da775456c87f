/*
 * Keeps a list of banners that is unique by placement ID and routes every tracked banner's state
 * changes into the single bannerAdStates stream through AdStateForwarder. addBanners registers
 * unseen placements and then calls removeBanners. That call gives every tracked banner named in
 * the given list the listener and may start its load.
 */
package app.ads.loader

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.ads.BannerAdCallback
import app.config.RemoteConfigStore
import com.landetor.core.ads.banners.BannerAdState
import com.landetor.core.ads.banners.interfaces.BaseBannerAdInterface
import com.landetor.core.ads.ltv.AdsRevenueHelper

class BannerAdManager constructor(val context: Context,val remoteConfigHelper:RemoteConfigStore,val appEventsHelper:AnalyticsTracker,val adsRevenueHelper:AdsRevenueHelper) {
    val banners = arrayListOf<BaseBannerAdInterface>()
    val bannerAdStates = MutableLiveData<BannerStateChanges>()
    val ads get() = banners

    fun addBanners(bannersArray: ArrayList<BaseBannerAdInterface>, listener: BannerAdCallback) {
        bannersArray.forEach { newBan ->
            val alreadyExists = (banners.any { it.getPlacementId() == newBan.getPlacementId() })
            if (alreadyExists.not()) {
                newBan.getStateLiveData().observeForever(AdStateForwarder(0, this, newBan))
                banners.add(newBan)
            }
        }
        removeBanners(bannersArray, listener)
    }

    fun removeBanners(bannersArray: ArrayList<BaseBannerAdInterface>, listener: BannerAdCallback) {
        banners.forEach { oldBan ->
            val toRemove = bannersArray.any { it.getPlacementId() == oldBan.getPlacementId() }
            if (toRemove) {
                oldBan.setListener(listener)
                // A banner loads unless a load is already running or it is loaded but hidden. For
                // example, a LOADED and visible banner reloads, while a LOADED and hidden one is
                // skipped.
                if (oldBan.getState() != BannerAdState.IN_PROCESS_OF_LOADING && (oldBan.getState() != BannerAdState.LOADED || oldBan.isVisible())) {
                    oldBan.load()
                }
            }
        }
    }
}
