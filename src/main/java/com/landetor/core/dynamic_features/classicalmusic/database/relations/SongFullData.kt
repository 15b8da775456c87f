package com.landetor.core.dynamic_features.classicalmusic.database.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.dynamic_features.classicalmusic.database.entity.Song
import com.landetor.core.dynamic_features.classicalmusic.database.entity.SongFavorites

/**
 * A song with its favorites row, null when it is no favorite.
 */
data class SongFullData(
    @Embedded
    val song: Song,
    @Relation(parentColumn = "id", entityColumn = "songId")
    val songFavorites: SongFavorites?
)
