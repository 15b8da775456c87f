package com.landetor.core.firebase.json.dataclasses

/**
 * Ids of the categories that remote config marks premium.
 */
data class PremiumCats(
        val premiumCatIDS: List<String>
)
