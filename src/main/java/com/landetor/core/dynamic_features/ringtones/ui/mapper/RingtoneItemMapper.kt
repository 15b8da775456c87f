/*
 * Wraps a LiveData list of RingtoneFullData so that observers receive RingtoneItem lists instead;
 * every list the source emits is mapped element by element through the lifecycle map
 * transformation.
 */
package com.landetor.core.dynamic_features.ringtones.ui.mapper

import com.landetor.core.dynamic_features.ringtones.database.relations.RingtoneFullData
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem

import androidx.lifecycle.map
import androidx.lifecycle.LiveData

open class RingtoneItemMapper {

    open suspend fun map(source: LiveData<List<RingtoneFullData>>): LiveData<List<RingtoneItem>> {
        // Values go to RingtoneItem by position, so their order must match its constructor;
        // favorite comes from the optional ringtoneFavorites relation and is null when that
        // relation is absent. The mapping runs again for each emission and keeps the list order.
        return source.map { list: List<RingtoneFullData> ->
             list.map { data->
                val item = RingtoneItem(
                    data.ringtone.id,
                    data.ringtone.categoryID,
                    data.ringtone.name,
                    data.ringtone.ringtone_url,
                    data.ringtone.image_thumb_url,
                    data.ringtone.image_full_url,
                    data.ringtone.licence,
                    data.ringtone.licence_url,
                    data.ringtone.author,
                    data.ringtone.author_url,
                    data.ringtone.sorting_order,
                    data.ringtoneFavorites?.favorite,
                    data.ringtone.listNumberIndicator
                )
                item
            }

        }
    }

}
