/*
 * Gson-mapped entry that pairs a billing product and plan with an identifierType tag.
 */
package com.landetor.core.firebase.json.dataclasses.v3

import com.google.gson.annotations.SerializedName

data class OffersIds(
    @field:SerializedName("identifier") val identifier: identifierType,
    @field:SerializedName("plan_id") val plan_id: String,
    @field:SerializedName("product_id") val product_id: String,
)
