/*
 * Gson maps JSON keys interstitial and native onto two separate ad unit ID strings.
 */
package com.landetor.core.firebase.json.dataclasses.ads.yandex

import com.google.gson.annotations.SerializedName

data class AdIDSStart(
    @SerializedName("interstitial") val interstitial: String,
    @SerializedName("native") val native: String
) {
}
