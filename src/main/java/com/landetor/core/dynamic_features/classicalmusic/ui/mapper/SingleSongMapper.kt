/*
 * Copies one joined song record into a UI song item, taking every field from the song row and the
 * favorite flag from the optional favorites row.
 */
package com.landetor.core.dynamic_features.classicalmusic.ui.mapper

import com.landetor.core.dynamic_features.classicalmusic.database.relations.SongFullData
import com.landetor.core.dynamic_features.classicalmusic.ui.data.SongItem

open class SingleSongMapper {
    open suspend fun map(data: SongFullData): SongItem {

        // favorite is null, not false, when songFavorites is absent, so consumers see three
        // possible states.
        return SongItem(
            id = data.song.id,
            categoryID = data.song.categoryID,
            sorting_order = data.song.sorting_order,
            author = data.song.author,
            author_url = data.song.author_url,
            bio = data.song.bio,
            compositor = data.song.compositor,
            image_url = data.song.image_url,
            name = data.song.name,
            licence = data.song.licence,
            licence_url = data.song.licence_url,
            song_url = data.song.song_url,
            favorite = data.songFavorites?.favorite
        )
    }
}
