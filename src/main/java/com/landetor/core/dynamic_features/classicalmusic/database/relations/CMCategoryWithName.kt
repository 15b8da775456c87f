package com.landetor.core.dynamic_features.classicalmusic.database.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.dynamic_features.classicalmusic.database.entity.SongCategory
import com.landetor.core.dynamic_features.classicalmusic.database.entity.SongCategoryName

/**
 * A category name row with the category whose id is its catNameId.
 */
data class CMCategoryWithName(
    @Embedded
    val catName: SongCategoryName,
    @Relation(parentColumn = "catNameId", entityColumn = "id")
    val category: SongCategory
)
