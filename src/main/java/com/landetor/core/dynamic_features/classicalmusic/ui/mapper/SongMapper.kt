/*
 * Wraps a live list of joined song records in a derived LiveData that re-maps the whole list to UI
 * song items on every emission.
 */
package com.landetor.core.dynamic_features.classicalmusic.ui.mapper

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.landetor.core.dynamic_features.classicalmusic.database.relations.SongFullData
import com.landetor.core.dynamic_features.classicalmusic.ui.data.SongItem

open class SongMapper {
    open suspend fun map(source: LiveData<List<SongFullData>>): LiveData<List<SongItem>> {
        // LiveData.map applies this lambda on the main thread and only once the returned LiveData
        // has an active observer, so each update converts the full list there.
        return source.map { list ->
            list.map {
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
}
