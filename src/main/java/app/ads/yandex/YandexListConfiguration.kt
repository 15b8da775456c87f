package app.ads.yandex

import app.ads3.AdsListConfiguration
import app.ads3.ListAd
import com.landetor.core.firebase.json.dataclasses.ads.yandex.YandexAdsListConfiguration

/**
 * The provider-neutral list-ad settings of a Yandex list configuration.
 */
fun YandexAdsListConfiguration.toAdsListConfiguration() =
    AdsListConfiguration(isEnabled, refreshRate, adIDS.map { ListAd(it.position, it.adID) })
