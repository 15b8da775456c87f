/*
 * Bundles a named category with its unlock record, which may be null, and orders these bundles by
 * the category's sorting_order so lists of them can be sorted.
 */
package com.landetor.core.dynamic_features.bird_sounds.database.relations

import com.landetor.core.dynamic_features.bird_sounds.database.entity.BirdSoundsUnlockedCategories

data class CategoryFullData (
    val catName: BSCategoryWithName,
    val unlockedCategory: BirdSoundsUnlockedCategories?
) : Comparable<CategoryFullData> {
    /**
     * Orders by sorting_order. Equal orders compare as 0.
     */
    override fun compareTo(other: CategoryFullData): Int {
        // Ascending, so sorting_order 1 sorts before 3; the data-class equals still compares all
        // fields, so a result of 0 does not mean equal.
        return this.catName.category.sorting_order.compareTo(other.catName.category.sorting_order)
    }
}
