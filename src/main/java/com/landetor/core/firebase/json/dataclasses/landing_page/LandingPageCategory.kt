package com.landetor.core.firebase.json.dataclasses.landing_page

import app.annotations.b_2

/**
 * Every property is non-null, and catname holds a Catname object rather than a plain string.
 */
data class LandingPageCategory(
    @b_2("internal_id")
    val internal_id: String,
    @b_2("catname")
    val catname: Catname,
    @b_2("image_url")
    val image_url: String,
    @b_2("lock_type_id")
    val lock_type_id: Int,
    @b_2("number_of_items")
    val number_of_items: Int,
    @b_2("primary_color")
    val primary_color: String,
    @b_2("order")
    val order: Int
)
