/*
 * Gson-bound config holding a type string and reward category ids, both mutable after parsing.
 */
package com.landetor.core.firebase.json.dataclasses.v1

import com.google.gson.annotations.SerializedName

data class ShowNotifPredialogConfig(
    @SerializedName("type")
    var type: String,
    @SerializedName("reward_category_ids")
    var rewardCategoryIds: List<String>
)
