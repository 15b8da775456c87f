/*
 * Describes one purchase offer read by Gson, pairing product, plan and offer ids with flags for
 * default, enabled, labeled and discount.
 */
package com.landetor.core.firebase.json.dataclasses.v1

import com.landetor.core.firebase.json.dataclasses.v3.identifierType
import com.google.gson.annotations.SerializedName

/**
 * The identifier is typed with identifierType from the v3 package.
 */
data class Offers(
    @SerializedName("identifier")
    val identifier: identifierType,
    @SerializedName("default")
    val default: Boolean,
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("product_id")
    val product_id: String,
    @SerializedName("plan_id")
    val plan_id: String,
    @SerializedName("offer_id")
    val offer_id: String,
    @SerializedName("labeled")
    val labeled: Boolean,
    @SerializedName("discount")
    val discount: Boolean
)
