package com.landetor.core.dynamic_features.classicalmusic.database.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.dynamic_features.classicalmusic.database.entity.ClassicalMusicUnlockedCategories

/**
 * A category with its name; unlockedCategory is null unless the user unlocked it.
 */
data class CategoryFullData(
    @Embedded
    val catName: CMCategoryWithName,
    @Relation(parentColumn = "catNameId", entityColumn = "unlockedCatId")
    val unlockedCategory: ClassicalMusicUnlockedCategories?
)
