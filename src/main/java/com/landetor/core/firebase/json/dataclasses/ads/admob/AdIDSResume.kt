/*
 * Gson model holding one string under the JSON key appOpen.
 */
package com.landetor.core.firebase.json.dataclasses.ads.admob

import com.google.gson.annotations.SerializedName

data class AdIDSResume(
    @SerializedName("appOpen")
    val appOpen: String
)
