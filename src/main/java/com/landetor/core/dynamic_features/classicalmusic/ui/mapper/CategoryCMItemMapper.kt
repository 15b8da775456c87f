/*
 * Builds one UI category item from a joined database record, copying the category row's fields and
 * deriving unlock state from whether an unlocked-category record is attached.
 */
package com.landetor.core.dynamic_features.classicalmusic.ui.mapper

import com.landetor.core.dynamic_features.classicalmusic.database.relations.CategoryFullData
import com.landetor.core.dynamic_features.classicalmusic.ui.data.CategoryCMItem

open class CategoryCMItemMapper {
    open suspend fun map(data: CategoryFullData): CategoryCMItem {

        // The song count fills number_of_wallpapers, and unlocked is true only when
        // unlockedCategory is non-null.
        return CategoryCMItem(
            id = data.catName.category.id,
            image_url = data.catName.category.image_url,
            sorting_order = data.catName.category.sorting_order,
            number_of_wallpapers = data.catName.category.number_of_songs,
            category_color = data.catName.category.category_color,
            lock_type = data.catName.category.lock_type,
            name = data.catName.catName.catName.toString(),
            unlocked = data.unlockedCategory != null

        )
    }
}
