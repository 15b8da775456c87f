/*
 * Declares what every banner ad exposes: its state, read directly or observed through LiveData, an
 * optional view, a placement id, a listener, and load and destroy calls.
 */
package com.landetor.core.ads.banners.interfaces

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.ads.BannerAdCallback
import com.landetor.core.ads.banners.BannerAdState

interface BaseBannerAdInterface {
    fun getState(): BannerAdState
    fun getStateLiveData(): MutableLiveData<BannerAdState>
    fun getBannerView(): View?
    fun isVisible(): Boolean
    fun load()
    fun destroy()
    fun getPlacementId(): String
    fun setListener(callback: BannerAdCallback)
}
