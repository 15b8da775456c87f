package com.landetor.core.dynamic_features.unlockedsingleitem.entity

/**
 * The repository fills id and unlocked_item_id with the same value.
 */
class ItemForUnlock(
    var id: String = "",
    var unlocked_item_id : String
)
