/*
 * Holds exit-dialog ad settings parsed by Gson, with each property bound to the JSON key in its
 * SerializedName annotation.
 */
package com.landetor.core.firebase.json.dataclasses.ads.admob

import com.google.gson.annotations.SerializedName

data class AdMobAdsOnExitDialogConfiguration (@SerializedName("enabled") val isEnabled: Boolean,
                                           @SerializedName("refresh_rate")val refreshRate: Int,
                                           @SerializedName("frequency")val frequency: Int,
                                           @SerializedName("capping")val capping: Int,
                                           @SerializedName("ad_unit_id")val nativeAdId: String)
