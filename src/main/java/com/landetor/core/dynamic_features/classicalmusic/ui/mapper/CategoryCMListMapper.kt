/*
 * Converts a plain list of joined category records into UI category items in one pass, using the
 * same field copying as the single-item and LiveData category mappers.
 */
package com.landetor.core.dynamic_features.classicalmusic.ui.mapper

import com.landetor.core.dynamic_features.classicalmusic.database.relations.CategoryFullData
import com.landetor.core.dynamic_features.classicalmusic.ui.data.CategoryCMItem

open class CategoryCMListMapper {
    open suspend fun map(list: List<CategoryFullData>): List<CategoryCMItem> {
        return list.map {
            // Each unlocked flag is true only when that record carries an unlockedCategory; empty
            // input gives an empty list.
            CategoryCMItem(
                id = it.catName.category.id,
                image_url = it.catName.category.image_url,
                sorting_order = it.catName.category.sorting_order,
                number_of_wallpapers = it.catName.category.number_of_songs,
                category_color = it.catName.category.category_color,
                lock_type = it.catName.category.lock_type,
                name = it.catName.catName.catName.toString(),
                unlocked = it.unlockedCategory != null
            )
        }
    }
}
