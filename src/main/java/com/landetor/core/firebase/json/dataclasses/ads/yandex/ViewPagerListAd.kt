/*
 * Pairs an integer position with an ad ID that Gson reads from key native.
 */
package com.landetor.core.firebase.json.dataclasses.ads.yandex

import com.google.gson.annotations.SerializedName

data class ViewPagerListAd(
    @SerializedName("position")
    val position: Int,
    @SerializedName("native") val adID: String)
