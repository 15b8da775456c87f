package com.landetor.core.dynamic_features.classicalmusic.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A classical-music category. Lock types: 1 free, 2 unlocked by a rewarded video, 3 premium.
 */
@Entity(tableName = "category_table_cm")
class SongCategory(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String = "",
    var image_url: String,
    var lock_type: Int = 0,
    var number_of_songs: Int = 1,
    var category_color: String,
    var sorting_order: Int
)
