/*
 * Turns one CategoryFullData relation into a CategoryRTItem for the ringtones UI, copying the
 * category fields and working out an unlocked flag.
 */
package com.landetor.core.dynamic_features.ringtones.ui.mapper

import com.landetor.core.dynamic_features.ringtones.database.relations.CategoryFullData
import com.landetor.core.dynamic_features.ringtones.ui.data.CategoryRTItem

open class CategoryRTItemMapper {

    open suspend fun map(data: CategoryFullData): CategoryRTItem {
        // Arguments are positional, so they must follow CategoryRTItem's parameter order; the last
        // is true only when an unlocked-category record is attached.
        val item = CategoryRTItem(
            data.catName.category.id,
            data.catName.category.image_url,
            data.catName.category.lock_type,
            data.catName.category.number_of_ringtones,
            data.catName.category.sorting_order,
            data.catName.catName.catName.toString(),
            data.unlockedCategory  != null
        )
        return item
    }

}
