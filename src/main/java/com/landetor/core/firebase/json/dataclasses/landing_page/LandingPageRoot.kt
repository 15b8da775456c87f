package com.landetor.core.firebase.json.dataclasses.landing_page

import app.annotations.b_2

/**
 * Both properties are non-null, and categories holds one LandingPageCategory per entry.
 */
data class LandingPageRoot(
    @b_2("type")
    val type: String,
    @b_2("categories")
    val categories: List<LandingPageCategory>
)
