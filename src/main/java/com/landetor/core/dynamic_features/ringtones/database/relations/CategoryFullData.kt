package com.landetor.core.dynamic_features.ringtones.database.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.dynamic_features.ringtones.database.entity.CategoryLockState

/**
 * Category name row with its Category and lock state; unlockedCategory is null when no lock-state
 * row has the name row's catId.
 */
data class CategoryFullData(
    @Embedded
    val catName: RTCategoryWithName,
    @Relation(parentColumn = "catId", entityColumn = "catId")
    val unlockedCategory: CategoryLockState?
) : Comparable<CategoryFullData> {
    /**
     * Orders categories by sorting_order, lower values first.
     */
    override fun compareTo(other: CategoryFullData): Int {
        return this.catName.category.sorting_order.compareTo(other.catName.category.sorting_order)
    }
}
