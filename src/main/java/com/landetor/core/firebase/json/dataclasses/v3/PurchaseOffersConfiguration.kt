/*
 * Gson-mapped remote configuration listing offer product/plan pairs, with switches and integer
 * timing values whose units the shown code does not fix.
 */
package com.landetor.core.firebase.json.dataclasses.v3

import com.google.gson.annotations.SerializedName

data class PurchaseOffersConfiguration(
    @field:SerializedName("offers_ids") val offers_ids: List<OffersIds>,
    @field:SerializedName("on_start_placement_enabled") val on_start_placement_enabled: Boolean,
    @field:SerializedName("offer_duration") val offer_duration: Int,
    @field:SerializedName("offer_reset") val offer_reset: Int,
    @field:SerializedName("one_time_offer") val one_time_offer: Boolean,
)
