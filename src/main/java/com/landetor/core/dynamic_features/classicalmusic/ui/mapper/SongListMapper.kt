/*
 * Converts a plain list of joined song records into UI song items, keeping input order and
 * applying the same field copying as the single-song mapper.
 */
package com.landetor.core.dynamic_features.classicalmusic.ui.mapper

import com.landetor.core.dynamic_features.classicalmusic.database.relations.SongFullData
import com.landetor.core.dynamic_features.classicalmusic.ui.data.SongItem

open class SongListMapper {
    open suspend fun map(list: List<SongFullData>): List<SongItem> {
        return list.map {
            // A missing songFavorites row leaves favorite null for that item; an empty input list
            // returns an empty list.
            SongItem(
                id = it.song.id,
                categoryID = it.song.categoryID,
                sorting_order = it.song.sorting_order,
                author = it.song.author,
                author_url = it.song.author_url,
                bio = it.song.bio,
                compositor = it.song.compositor,
                image_url = it.song.image_url,
                name = it.song.name,
                licence = it.song.licence,
                licence_url = it.song.licence_url,
                song_url = it.song.song_url,
                favorite = it.songFavorites?.favorite
            )
        }
    }
}
