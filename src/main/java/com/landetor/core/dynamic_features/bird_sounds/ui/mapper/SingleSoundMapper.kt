/*
 * Builds one SoundItem from a SoundFullData relation, taking most values from the sound row, the
 * name from its name entity and the favorite flag from an optional favorites row.
 */
package com.landetor.core.dynamic_features.bird_sounds.ui.mapper

import com.landetor.core.dynamic_features.bird_sounds.database.relations.SoundFullData
import com.landetor.core.dynamic_features.bird_sounds.ui.data.SoundItem

open class SingleSoundMapper {
    open suspend fun map(input: SoundFullData): SoundItem {
        // A null soundName becomes an empty string, while favorite stays null when the relation
        // has no favorites row, so callers must treat null as not a favorite.
        return SoundItem(
            input.song.sound.id,
            input.song.sound.categoryID,
            input.song.soundNameDBEntity.soundName ?: "",
            input.song.sound.song_url,
            input.song.sound.image_url,

            input.song.sound.licence,
            input.song.sound.licence_url,
            input.song.sound.author,
            input.song.sound.author_url,
            input.song.sound.bio,
            input.song.sound.sorting_order,
            input.soundFavorites?.favorite
        )
    }
}
