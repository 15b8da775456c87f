package com.landetor.core.firebase.json.dataclasses

/**
 * Ids of the categories that remote config puts first, in order.
 */
data class FeaturedCats(
        val featuredCatIDS: List<String>
)
