/*
 * Converts a plain list of RingtoneFullData into RingtoneItem objects for the UI, one item per
 * entry and in the same order, with the same field mapping that RingtoneItemMapper applies to its
 * LiveData source.
 */
package com.landetor.core.dynamic_features.ringtones.ui.mapper

import com.landetor.core.dynamic_features.ringtones.database.relations.RingtoneFullData
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem

open class RingtoneListItemMapper {

        open suspend fun map(list: List<RingtoneFullData>): Collection<RingtoneItem> {
            // Arguments are passed by position, so they must match RingtoneItem's parameter order;
            // favorite is null when no ringtoneFavorites record is joined, and an empty input list
            // gives an empty result.
            return list.map { data->
                val item =
                    RingtoneItem(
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
