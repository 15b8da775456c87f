package com.landetor.core.dynamic_features.classicalmusic.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row marks a favorite song.
 */
@Entity(tableName = "song_favorite_table")
class SongFavorites(
    @PrimaryKey
    var songId: String = "",
    var favorite: Boolean? = null
)
