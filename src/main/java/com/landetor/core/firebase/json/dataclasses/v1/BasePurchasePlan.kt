package com.landetor.core.firebase.json.dataclasses.v1

import app.annotations.b_2

/**
 * Holds only the offer list; an empty list is still a valid instance.
 */
data class BasePurchasePlan(
    @b_2("offers")
    val offers: List<Offers>
)
