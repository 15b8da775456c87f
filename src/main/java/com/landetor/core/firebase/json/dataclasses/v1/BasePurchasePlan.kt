/*
 * Wraps the list of Offers that a purchase-plan JSON object carries.
 */
package com.landetor.core.firebase.json.dataclasses.v1

import com.google.gson.annotations.SerializedName

data class BasePurchasePlan(
    @SerializedName("offers")
    val offers: List<Offers>
)
