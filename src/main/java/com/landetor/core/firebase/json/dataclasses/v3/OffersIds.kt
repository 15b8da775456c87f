package com.landetor.core.firebase.json.dataclasses.v3

import annotations.JsonKey

/**
 * Ties an offer's billing period to its store plan and product identifiers.
 */
data class OffersIds(
    @field:JsonKey("identifier") val identifier: identifierType,
    @field:JsonKey("plan_id") val plan_id: String,
    @field:JsonKey("product_id") val product_id: String,
)
