package com.landetor.core.dynamic_features.ringtones.database.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.dynamic_features.ringtones.database.entity.Category
import com.landetor.core.dynamic_features.ringtones.database.entity.CategoryName

/**
 * Pairs each CategoryName with the Category whose cid matches the name row's cat_id.
 */
data class RTCategoryWithName(
    @Embedded
    val catName: CategoryName,
    @Relation(parentColumn = "cat_id", entityColumn = "cid")
    val category: Category
)
