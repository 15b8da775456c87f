/*
 * Gson fills this from JSON, taking the ad unit ID from key appOpen.
 */
package com.landetor.core.firebase.json.dataclasses.ads.yandex

import com.google.gson.annotations.SerializedName

data class AdIDSResume(@SerializedName("appOpen") val appOpen: String)
