/*
 * Top-level landing-page JSON object: a type string plus its LandingPageCategory list.
 */
package com.landetor.core.firebase.json.dataclasses.landing_page

import com.google.gson.annotations.SerializedName

data class LandingPageRoot(
    @SerializedName("type")
    val type: String,
    @SerializedName("categories")
    val categories: List<LandingPageCategory>
)
