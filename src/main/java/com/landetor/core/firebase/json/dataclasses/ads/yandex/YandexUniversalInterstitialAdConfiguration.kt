/*
 * Maps a JSON ad configuration through Gson's SerializedName keys into an immutable object with an
 * enabled flag, frequency, capping and ad unit ID.
 */
package com.landetor.core.firebase.json.dataclasses.ads.yandex

import com.google.gson.annotations.SerializedName

data class YandexUniversalInterstitialAdConfiguration  (
    @SerializedName("enabled")
    val isEnabled: Boolean,
    @SerializedName("frequency")
    val frequency: Int,
    @SerializedName("capping")
    val capping: Int,
    @SerializedName("ad_unit_id")
    val adID: String
)
