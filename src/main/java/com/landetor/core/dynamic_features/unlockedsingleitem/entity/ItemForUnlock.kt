/*
 * Room entity that stores one unlocked item per row, keyed by its string id.
 */
package com.landetor.core.dynamic_features.unlockedsingleitem.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "unlocked_items_table")
class ItemForUnlock(
    @PrimaryKey
    var id: String = "",
    var unlocked_item_id : String
)
