/*
 * Holds start ad settings parsed by Gson: two flags, plus an ad_unit_id key that maps to a nested
 * AdIDSStart object.
 */
package com.landetor.core.firebase.json.dataclasses.ads.admob

import com.google.gson.annotations.SerializedName

data class AdMobAdsOnStartConfiguration (@SerializedName("enabled") val isEnabled: Boolean,
                                         @SerializedName("native_first")val nativeFirst: Boolean,
                                         @SerializedName("ad_unit_id")val adIDS: AdIDSStart)
