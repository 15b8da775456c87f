/*
 * Converts a list of SoundFullData relations into SoundItem values with the same field mapping as
 * SingleSoundMapper, keeping input order and length.
 */
package com.landetor.core.dynamic_features.bird_sounds.ui.mapper

import com.landetor.core.dynamic_features.bird_sounds.database.relations.SoundFullData
import com.landetor.core.dynamic_features.bird_sounds.ui.data.SoundItem

open class SoundListMapper {
    open suspend fun map(input: List<SoundFullData>): List<SoundItem> {
        // Each element maps on its own: a missing name gives "", and a missing favorites row gives
        // a null favorite rather than false; an empty input gives an empty list.
        return input.map { data ->
            SoundItem(
                data.song.sound.id,
                data.song.sound.categoryID,
                data.song.soundNameDBEntity.soundName ?: "",
                data.song.sound.song_url,
                data.song.sound.image_url,

                data.song.sound.licence,
                data.song.sound.licence_url,
                data.song.sound.author,
                data.song.sound.author_url,
                data.song.sound.bio,
                data.song.sound.sorting_order,
                data.soundFavorites?.favorite
            )
        }
    }
}
