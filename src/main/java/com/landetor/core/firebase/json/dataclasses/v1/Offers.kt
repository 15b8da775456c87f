package com.landetor.core.firebase.json.dataclasses.v1

import com.landetor.core.firebase.json.dataclasses.v3.identifierType
import app.annotations.b_2

/**
 * identifierType comes from the v3 package although this class sits in v1; default, enabled,
 * labeled and discount are separate non-null flags.
 */
data class Offers(
    @b_2("identifier")
    val identifier: identifierType,
    @b_2("default")
    val default: Boolean,
    @b_2("enabled")
    val enabled: Boolean,
    @b_2("product_id")
    val product_id: String,
    @b_2("plan_id")
    val plan_id: String,
    @b_2("offer_id")
    val offer_id: String,
    @b_2("labeled")
    val labeled: Boolean,
    @b_2("discount")
    val discount: Boolean
)
