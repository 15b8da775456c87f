/*
 * Converts a plain list of category relations into CategoryBSItem values with the same field
 * mapping as CategoryBSItemMapper, eagerly and without LiveData.
 */
package com.landetor.core.dynamic_features.bird_sounds.ui.mapper

import com.landetor.core.dynamic_features.bird_sounds.database.relations.CategoryFullData
import com.landetor.core.dynamic_features.bird_sounds.ui.data.CategoryBSItem

open class CategoryBSListMapper {

    open suspend fun map(input: List<CategoryFullData>): List<CategoryBSItem> {

        // Output keeps input order and length; an empty input gives an empty list, and the
        // unlocked flag is true only when unlockedCategory is non-null.
        return input.map { data ->
            CategoryBSItem(
                data.catName.category.id,
                data.catName.category.image_url,
                data.catName.category.lock_type,
                data.catName.category.number_of_songs,
                data.catName.category.category_color,
                data.catName.category.sorting_order,
                data.catName.catName.catName.toString(),
                data.unlockedCategory != null
            )
        }
    }
}
