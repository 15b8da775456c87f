/*
 * Holds two ad unit strings, read from the JSON keys collapsible and native.
 */
package com.landetor.core.firebase.json.dataclasses.ads.admob

import com.google.gson.annotations.SerializedName

data class BottomAdIds (@SerializedName("collapsible")val collapsibleAdId: String,
                        @SerializedName("native")val nativeAdId: String)
