/*
 * Holds resume ad settings parsed by Gson; three keys are plain values, while ad_unit_id maps to a
 * nested AdIDSResume object rather than a string.
 */
package com.landetor.core.firebase.json.dataclasses.ads.admob

import com.google.gson.annotations.SerializedName

data class AdMobAdsOnResumeConfiguration (@SerializedName("enabled") val isEnabled: Boolean,
                                          @SerializedName ("frequency") val frequency: Int,
                                          @SerializedName ("capping")val capping: Int,
                                          @SerializedName ("ad_unit_id")val adIDS: AdIDSResume)
