package app.ads.admob

import app.ads3.AdsListConfiguration
import app.ads3.ListAd
import com.landetor.core.firebase.json.dataclasses.ads.admob.AdMobAdsListConfiguration

/**
 * The provider-neutral list-ad settings of an AdMob list configuration.
 */
fun AdMobAdsListConfiguration.toAdsListConfiguration() =
    AdsListConfiguration(isEnabled, refreshRate, adIDS.map { ListAd(it.position, it.adID) })
