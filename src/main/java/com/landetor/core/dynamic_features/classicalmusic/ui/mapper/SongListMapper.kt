package com.landetor.core.dynamic_features.classicalmusic.ui.mapper

import com.landetor.core.dynamic_features.classicalmusic.database.relations.SongFullData
import com.landetor.core.dynamic_features.classicalmusic.ui.data.SongItem

open class SongListMapper {
    open suspend fun map(list: List<SongFullData>): List<SongItem> {
        // Produces one SongItem per element in input order without re-sorting by sortingOrder. A
        // missing favorites row leaves favorite null.
        return list.map {
            SongItem(
                id = it.song.id,
                categoryId = it.song.categoryID,
                sortingOrder = it.song.sorting_order,
                author = it.song.author,
                authorUrl = it.song.author_url,
                bio = it.song.bio,
                compositor = it.song.compositor,
                imageUrl = it.song.image_url,
                name = it.song.name,
                licence = it.song.licence,
                licenceUrl = it.song.licence_url,
                songUrl = it.song.song_url,
                favorite = it.songFavorites?.favorite
            )
        }
    }
}
