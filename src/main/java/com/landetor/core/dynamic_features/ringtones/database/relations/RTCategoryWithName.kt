package com.landetor.core.dynamic_features.ringtones.database.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.dynamic_features.ringtones.database.entity.Category
import com.landetor.core.dynamic_features.ringtones.database.entity.CategoryName

/**
 * Pairs each CategoryName with the Category whose id matches the name row's catId.
 */
data class RTCategoryWithName(
    @Embedded
    val catName: CategoryName,
    @Relation(parentColumn = "catId", entityColumn = "id")
    val category: Category
)
