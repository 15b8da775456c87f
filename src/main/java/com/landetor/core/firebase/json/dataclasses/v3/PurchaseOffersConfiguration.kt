package com.landetor.core.firebase.json.dataclasses.v3

import annotations.JsonKey

/**
 * Offer settings parsed from JSON; each field is read from its annotated key.
 */
data class PurchaseOffersConfiguration(
    @field:JsonKey("offers_ids") val offers_ids: List<OffersIds>,
    @field:JsonKey("on_start_placement_enabled") val on_start_placement_enabled: Boolean,
    @field:JsonKey("offer_duration") val offer_duration: Int,
    @field:JsonKey("offer_reset") val offer_reset: Int,
    @field:JsonKey("one_time_offer") val one_time_offer: Boolean,
)
