/*
 * Turns a LiveData list of CategoryFullData into a LiveData list of CategoryRTItem, building each
 * item with the same field mapping as CategoryRTItemMapper.
 */
package com.landetor.core.dynamic_features.ringtones.ui.mapper

import com.landetor.core.dynamic_features.ringtones.database.relations.CategoryFullData
import com.landetor.core.dynamic_features.ringtones.ui.data.CategoryRTItem

import androidx.lifecycle.map
import androidx.lifecycle.LiveData

open class CategoryRTListItemMapper {

    open suspend fun map(source: LiveData<List<CategoryFullData>>): LiveData<List<CategoryRTItem>> {
        // The lifecycle map transformation runs this lambda again on every value the source emits,
        // so each emitted list is rebuilt item by item in the same order, and an empty list gives
        // an empty list.
        return source.map { list: List<CategoryFullData> ->
             list.map { data->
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

}
