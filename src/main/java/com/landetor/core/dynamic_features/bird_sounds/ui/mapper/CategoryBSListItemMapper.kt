/*
 * Wraps a LiveData of category relations so that each emitted list becomes a list of
 * CategoryBSItem, built field by field in the same way as CategoryBSItemMapper.
 */
package com.landetor.core.dynamic_features.bird_sounds.ui.mapper

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.landetor.core.dynamic_features.bird_sounds.database.relations.CategoryFullData
import com.landetor.core.dynamic_features.bird_sounds.ui.data.CategoryBSItem

open class CategoryBSListItemMapper {

    /**
     * The function returns at once and maps nothing itself; the conversion runs later, each time
     * the source emits while the result is observed.
     */
    open suspend fun map(input: LiveData<List<CategoryFullData>>): LiveData<List<CategoryBSItem>> {

        // LiveData.map runs this lambda on the main thread, and the list order and size are kept,
        // so an empty list stays empty.
        return input.map { list ->
            list.map { data ->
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
}
