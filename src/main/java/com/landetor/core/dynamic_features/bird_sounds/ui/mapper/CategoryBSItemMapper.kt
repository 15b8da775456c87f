/*
 * Turns one CategoryFullData relation into a CategoryBSItem for the UI, copying the category row's
 * fields and setting the last flag from whether an unlock record came with the relation.
 */
package com.landetor.core.dynamic_features.bird_sounds.ui.mapper

import com.landetor.core.dynamic_features.bird_sounds.database.relations.CategoryFullData
import com.landetor.core.dynamic_features.bird_sounds.ui.data.CategoryBSItem

open class CategoryBSItemMapper {

    open suspend fun map(input: CategoryFullData): CategoryBSItem {

        // Arguments are positional, so their order must follow the CategoryBSItem constructor; the
        // last argument is true only when unlockedCategory is non-null.
        return CategoryBSItem(
            input.catName.category.id,
            input.catName.category.image_url,
            input.catName.category.lock_type,
            input.catName.category.number_of_songs,
            input.catName.category.category_color,
            input.catName.category.sorting_order,
            input.catName.catName.catName.toString(),
            input.unlockedCategory != null
        )
    }
}
