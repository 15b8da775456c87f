/*
 * Gson model with two string fields read from the interstitial and native keys.
 */
package com.landetor.core.firebase.json.dataclasses.ads.admob

import com.google.gson.annotations.SerializedName

data class AdIDSStart(
    @SerializedName("interstitial")
    val interstitial: String,
    @SerializedName("native")
    val native: String
)
