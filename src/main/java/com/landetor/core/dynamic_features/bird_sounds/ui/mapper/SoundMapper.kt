/*
 * Exposes a LiveData of SoundItem lists that follows a LiveData of SoundFullData lists, converting
 * each emitted list with the same field mapping as SoundListMapper.
 */
package com.landetor.core.dynamic_features.bird_sounds.ui.mapper

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.landetor.core.dynamic_features.bird_sounds.database.relations.SoundFullData
import com.landetor.core.dynamic_features.bird_sounds.ui.data.SoundItem

open class SoundMapper {

    /**
     * Nothing is converted during the call itself; the returned LiveData converts each new source
     * list, and only while it has an active observer.
     */
    open suspend fun map(input: LiveData<List<SoundFullData>>): LiveData<List<SoundItem>> {

        // Runs on the main thread for every emission, so the whole list is rebuilt each time the
        // source changes; a null name becomes "" and a missing favorites row gives a null
        // favorite.
        return input.map { list ->
            list.map { data ->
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
}
