/*
 * Wraps one ad unit ID read from the JSON key sticky_banner.
 */
package com.landetor.core.firebase.json.dataclasses.ads.yandex

import com.google.gson.annotations.SerializedName

data class BottomAdIds(@SerializedName("sticky_banner") val stickyBanner: String){

}
