/*
 * Pairs a SoundCategoryName with its SoundCategory as one read-only value that CategoryFullData
 * wraps.
 */
package com.landetor.core.dynamic_features.bird_sounds.database.relations

import com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundCategory
import com.landetor.core.dynamic_features.bird_sounds.database.entity.SoundCategoryName

data class BSCategoryWithName (
    val catName: SoundCategoryName,
    val category: SoundCategory
)
