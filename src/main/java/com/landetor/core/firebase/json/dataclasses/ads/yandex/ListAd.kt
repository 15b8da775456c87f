/*
 * Pairs an integer position with an ad ID read from key sticky_banner.
 */
package com.landetor.core.firebase.json.dataclasses.ads.yandex

import com.google.gson.annotations.SerializedName

/**
 * YandexAdsListConfiguration holds a list of these under ad_unit_id.
 */
data class ListAd(
    @SerializedName("position")
    val position: Int,
    @SerializedName("sticky_banner") val adID: String
)
