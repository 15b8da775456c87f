/*
 * Pairs a position with an ad ID read from key inline_banner, unlike ListAd's sticky_banner.
 */
package com.landetor.core.firebase.json.dataclasses.ads.yandex

import com.google.gson.annotations.SerializedName

data class ListAdBoxView(@SerializedName("position") val position: Int, @SerializedName("inline_banner") val adID: String) {
}
