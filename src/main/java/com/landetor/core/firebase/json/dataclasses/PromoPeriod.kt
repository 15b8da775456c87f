/*
 * Promotion window parsed by Gson from numeric start_time and end_time fields.
 */
package com.landetor.core.firebase.json.dataclasses

import com.google.gson.annotations.SerializedName

data class PromoPeriod(
    @SerializedName("start_time")
    val start_time: Double,
    @SerializedName("end_time")
    val end_time: Double
)
