package com.landetor.core.dynamic_features.bird_sounds.database.relations

import com.landetor.core.dynamic_features.bird_sounds.database.entity.BirdSoundsUnlockedCategories

data class CategoryFullData (
    val catName: BSCategoryWithName,
    val unlockedCategory: BirdSoundsUnlockedCategories?
) : Comparable<CategoryFullData> {
    /**
     * Orders by sorting_order. It never returns 0, so equal orders each compare as greater.
     */
    override fun compareTo(other: CategoryFullData): Int {
        return if (this.catName.category.sorting_order >= other.catName.category.sorting_order) 1 else -1
    }
}
