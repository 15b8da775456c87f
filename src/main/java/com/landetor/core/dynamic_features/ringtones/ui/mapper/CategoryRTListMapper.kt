/*
 * Maps a plain list of CategoryFullData to CategoryRTItem objects one for one, keeping the input
 * order.
 */
package com.landetor.core.dynamic_features.ringtones.ui.mapper

import com.landetor.core.dynamic_features.ringtones.database.relations.CategoryFullData
import com.landetor.core.dynamic_features.ringtones.ui.data.CategoryRTItem

open class CategoryRTListMapper {

    open suspend fun map(list: List<CategoryFullData>): Collection<CategoryRTItem> {
        // Each item gets the category fields in constructor order, and the unlocked flag is true
        // only when unlockedCategory is non-null; an empty input returns an empty list.
        return list.map { data->
            val item = CategoryRTItem(
                data.catName.category.id,
                data.catName.category.image_url,
                data.catName.category.lock_type,
                data.catName.category.number_of_ringtones,
                data.catName.category.sorting_order,
                data.catName.catName.catName.toString(),
                data.unlockedCategory  != null
            )
            item
        }
    }

}
