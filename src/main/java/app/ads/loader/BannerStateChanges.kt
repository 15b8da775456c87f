/*
 * Pairs a banner with the state it reported, as emitted through bannerAdStates.
 */
package app.ads.loader

import com.landetor.core.ads.banners.BannerAdState
import com.landetor.core.ads.banners.interfaces.BaseBannerAdInterface

data class BannerStateChanges constructor(val bannerAd:BaseBannerAdInterface, val bannerAdSate: BannerAdState)
