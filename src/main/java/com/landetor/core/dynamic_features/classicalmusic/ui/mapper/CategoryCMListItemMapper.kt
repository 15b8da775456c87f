/*
 * Turns a live stream of joined category records into a live stream of UI category items,
 * rebuilding the whole item list each time the source emits.
 */
package com.landetor.core.dynamic_features.classicalmusic.ui.mapper

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.landetor.core.dynamic_features.classicalmusic.database.relations.CategoryFullData
import com.landetor.core.dynamic_features.classicalmusic.ui.data.CategoryCMItem

open class CategoryCMListItemMapper {
    open suspend fun map(source: LiveData<List<CategoryFullData>>): LiveData<List<CategoryCMItem>> {
        // LiveData.map runs this conversion on the main thread and only while the result is
        // observed; an empty source list yields an empty item list, and order is kept.
        return source.map { list ->
            list.map {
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
}
