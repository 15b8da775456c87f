/*
 * Pairs a list position with a native ad unit string from JSON.
 */
package com.landetor.core.firebase.json.dataclasses.ads.admob

import com.google.gson.annotations.SerializedName

data class ListAd (@SerializedName("position")val position: Int,
                   @SerializedName("native")val adID: String)
