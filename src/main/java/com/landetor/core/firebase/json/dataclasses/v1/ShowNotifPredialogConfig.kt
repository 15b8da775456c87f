package com.landetor.core.firebase.json.dataclasses.v1

import app.annotations.b_2

/**
 * Unlike the other classes here, both properties are var, so instances can change after
 * construction.
 */
data class ShowNotifPredialogConfig(
    @b_2("type")
    var type: String,
    @b_2("reward_category_ids")
    var rewardCategoryIds: List<String>
)
