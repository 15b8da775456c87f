/*
 * Holds interstitial ad settings parsed by Gson, binding the JSON keys enabled, frequency, capping
 * and ad_unit_id to its properties; here ad_unit_id is a plain string.
 */
package com.landetor.core.firebase.json.dataclasses.ads.admob

import com.google.gson.annotations.SerializedName

data class AdMobUniversalInterstitialAdConfiguration (@SerializedName("enabled")val isEnabled: Boolean,
                                                      @SerializedName("frequency")val frequency: Int,
                                                      @SerializedName("capping")val capping: Int,
                                                      @SerializedName("ad_unit_id")val adID: String)
