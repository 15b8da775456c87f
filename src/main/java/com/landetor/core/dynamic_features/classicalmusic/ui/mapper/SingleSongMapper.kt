package com.landetor.core.dynamic_features.classicalmusic.ui.mapper

import com.landetor.core.dynamic_features.classicalmusic.database.relations.SongFullData
import com.landetor.core.dynamic_features.classicalmusic.ui.data.SongItem

open class SingleSongMapper {
    open suspend fun map(data: SongFullData): SongItem {

        // favorite stays null when the song has no favorites row, so null means nothing is stored
        // rather than false.
        return SongItem(
            id = data.song.id,
            categoryId = data.song.categoryID,
            sortingOrder = data.song.sorting_order,
            author = data.song.author,
            authorUrl = data.song.author_url,
            bio = data.song.bio,
            compositor = data.song.compositor,
            imageUrl = data.song.image_url,
            name = data.song.name,
            licence = data.song.licence,
            licenceUrl = data.song.licence_url,
            songUrl = data.song.song_url,
            favorite = data.songFavorites?.favorite
        )
    }
}
